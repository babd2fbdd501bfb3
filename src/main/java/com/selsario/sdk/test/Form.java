/*
 * Builds a demo window that sets the SDK's custom fields, a lookup dialog, an email form, a
 * grouped-header table and timed notifications side by side. The constructor first calls
 * initComponents to create and lay out every widget. It then configures those widgets, wires
 * listeners and starts a background thread that raises a notification every 8 seconds. The
 * cost-center lookup has two entry points, leaving codCCosto with an accepted value or choosing a
 * row in the ConsultarDatos dialog, and both end in consultarCCosto. Sending mail reads the email
 * fields, hands them to Correo and reports the result in a message box.
 */
package com.selsario.sdk.test;

import com.selsario.sdk.componentes.busqueda.ConsultarDatos;
import com.selsario.sdk.componentes.campos.ComboTextField;
import com.selsario.sdk.componentes.campos.DateTextField;
import com.selsario.sdk.componentes.campos.FormattedTextField;
import com.selsario.sdk.componentes.dialogo.Notificacion;
import com.selsario.sdk.componentes.eventos.ComboTextFieldEventObject;
import com.selsario.sdk.componentes.eventos.ConsultarDatosEventObject;
import com.selsario.sdk.componentes.tablas.GroupableTableHeader;
import com.selsario.sdk.componentes.tablas.Table;
import com.selsario.sdk.componentes.tablas.TableCellListener;
import com.selsario.sdk.correo.Correo;
import com.selsario.sdk.utilidades.comunes.Componentes;
import com.selsario.sdk.utilidades.comunes.Datos;
import com.selsario.sdk.utilidades.comunes.Mensajes;
import com.selsario.sdk.vistas.Campos;
import com.selsario.sdk.vistas.delegados.IDelegadoConsultas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;

@Configurable(preConstruction = true)
public class Form extends JFrame {

    /**
     * Query delegate, used only by consultarCCosto. Its calls sit inside a catch of Exception
     * there, so a failing query, or a null delegate, ends as a line on standard error and never
     * reaches the focus or dialog handler.
     */
    @Autowired
    private IDelegadoConsultas delegadoConsultas;

    /**
     * Order matters here: initComponents must run first because every widget field is null until
     * it assigns them, and each configuration call below dereferences one of those fields. The
     * notification thread is started last, once all components exist.
     */
    public Form() {
        initComponents();

        // Each of the four formatted fields receives the same first argument, 10, and a distinct
        // type constant from FormattedTextField. These calls must come after initComponents, which
        // creates the fields.
        this.numerico.setDocument(10, FormattedTextField.NUMERICO);
        this.alfabetico.setDocument(10, FormattedTextField.ALFABETICO);
        this.alfanumerico.setDocument(10, FormattedTextField.ALFANUMERICO);
        this.decimal.setDocument(10, FormattedTextField.DECIMAL);

        this.fechaEdit.setVisibleTime(false);
        this.fechaRO.setVisibleTime(true);
        // The two widths 50 and 210 add up to 260, the fixed preferred width the combo panel's
        // layout gives lista. The method reference cambioLista is registered as the combo's event
        // listener.
        this.lista.setParametros(new int[]{50, 210}, "CCostoLista", new Object[0]);
        this.lista.addComboTextFieldEventListener(this::cambioLista);

        // Header bands by position: column indices 1 and 2 go under "Name", 3, 4 and 5 under
        // "Language", and column 0 has no band. The index arrays and the title array are matched
        // by position, so a new band needs an entry in both. grupoHeader's header is the
        // GroupableTableHeader made by the createDefaultTableHeader override in initComponents.
        Componentes.setAgrupacionColumnas(grupoHeader, new int[][]{{1, 2}, {3, 4, 5}}, new String[]{"Name", "Language"});
        // Column 0 gets the grouping pattern ###,### right-aligned, plus two hex color strings. In
        // java.text.DecimalFormat notation that pattern shows 1234 as 1,234. Columns 4 and 5 below
        // get the same grouping with two and three decimal places.
        Componentes.setFormatoNumericoColorColumnas(grupoHeader, new int[]{0}, "###,###", SwingConstants.RIGHT, "#FF88FF", "#0078D7");
        Componentes.setFormatoNumericoColumnas(grupoHeader, new int[]{4}, "###,###.00", SwingConstants.RIGHT);
        Componentes.setFormatoNumericoColumnas(grupoHeader, new int[]{5}, "###,###.000", SwingConstants.RIGHT);
        // Action handed to the TableCellListener created below. It casts the event source back to
        // TableCellListener, so it depends on that listener being the ActionEvent's source. It
        // reads row, column, old and new value from it and only prints them to standard output.
        Action action = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                TableCellListener tcl = (TableCellListener) e.getSource();
                System.out.println("Row   : " + tcl.getRow());
                System.out.println("Column: " + tcl.getColumn());
                System.out.println("Old   : " + tcl.getOldValue());
                System.out.println("New   : " + tcl.getNewValue());
            }
        };

        // The listener is not stored in any field, and nothing else in this class refers to it
        // after construction.
        new TableCellListener(grupoHeader, action);

        // Runs after the table setup so the window is fully built before the first notification is
        // queued.
        notificacionTimer();

    }

    /**
     * Creates every widget first, then builds one GroupLayout per titled JLayeredPane, and finally
     * the content-pane layout that places those panes. Every component has to exist before a
     * layout refers to it, which is why all the constructions come first. The pack call at the end
     * sizes the frame from the finished layouts.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        formatted = new JLayeredPane();
        labDecimal = new JLabel();
        decimal = new FormattedTextField();
        numerico = new FormattedTextField();
        labNumerico = new JLabel();
        labAlfabetico = new JLabel();
        alfabetico = new FormattedTextField();
        labAlfanumerico = new JLabel();
        alfanumerico = new FormattedTextField();
        date = new JLayeredPane();
        labFechaEdit = new JLabel();
        fechaEdit = new DateTextField();
        labFechaRO = new JLabel();
        fechaRO = new DateTextField();
        combo = new JLayeredPane();
        lista = new ComboTextField();
        busqueda = new JLayeredPane();
        codCCosto = new FormattedTextField();
        descCCosto = new FormattedTextField();
        buscar = new JButton();
        correo = new JLayeredPane();
        labServidor = new JLabel();
        servidor = new JTextField();
        labDe = new JLabel();
        de = new JTextField();
        labPara = new JLabel();
        para = new JTextField();
        labCopia = new JLabel();
        copia = new JTextField();
        labOculto = new JLabel();
        oculto = new JTextField();
        labAsunto = new JLabel();
        asunto = new JTextField();
        enviar = new JButton();
        scrollContenido = new JScrollPane();
        contenido = new JTextArea();
        tablas = new JLayeredPane();
        scrollGrupoHeader = new JScrollPane();
        // Anonymous Table subclass. JTable calls createDefaultTableHeader while it initializes, so
        // this override gives the table a GroupableTableHeader from the start. columnModel is
        // JTable's protected column-model field, which is already set when the header is created.
        grupoHeader = new Table() {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
        };
        notificacionDef = new JButton();
        notificacionInf = new JButton();
        notificacionAdv = new JButton();
        notificacionErr = new JButton();

        // EXIT_ON_CLOSE ends the JVM when the window closes. That also stops the endless
        // notification thread started in the constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Demo");

        // Every panel uses the same titled-border form: a null base border, the panel title, and
        // 11-point Tahoma with style constant 1, which is Font.BOLD.
        formatted.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FormattedTextField", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        labDecimal.setText("Decimal");

        // Overrides the default focus traversal, so tabbing out of numerico moves focus straight
        // to lista in the combo panel.
        numerico.setNextFocusableComponent(lista);

        labNumerico.setText("Numerico");

        labAlfabetico.setText("Alfabetico");

        labAlfanumerico.setText("Alfanumerico");

        // All children go on the default layer, so these layered panes act as plain containers;
        // the GroupLayout, not layer order, decides placement.
        formatted.setLayer(labDecimal, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(decimal, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(numerico, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(labNumerico, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(labAlfabetico, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(alfabetico, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(labAlfanumerico, javax.swing.JLayeredPane.DEFAULT_LAYER);
        formatted.setLayer(alfanumerico, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout formattedLayout = new GroupLayout(formatted);
        formatted.setLayout(formattedLayout);
        // Horizontal axis: a column of labels, then a flexible gap that prefers 37 pixels and may
        // grow without limit, then a right-aligned column of fields fixed at 105 pixels, then an
        // 18-pixel margin. Extra width therefore goes into the gap, and the fields stay at the
        // right edge.
        formattedLayout.setHorizontalGroup(
                formattedLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formattedLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(labDecimal)
                                .addComponent(labAlfanumerico)
                                .addComponent(labAlfabetico)
                                .addComponent(labNumerico))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 37, Short.MAX_VALUE)
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(decimal, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addComponent(alfanumerico, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addComponent(alfabetico, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addComponent(numerico, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)));
        // The vertical axis fixes the visible row order: numerico, alfabetico, alfanumerico,
        // decimal. The listing order inside the horizontal parallel groups has no effect on that.
        // Each row is baseline-aligned so label and field text line up, and the growing bottom gap
        // keeps the rows at the top.
        formattedLayout.setVerticalGroup(
                formattedLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formattedLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(numerico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labNumerico))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(alfabetico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labAlfabetico))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(alfanumerico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labAlfanumerico))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formattedLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(decimal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labDecimal))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        date.setBorder(BorderFactory.createTitledBorder(null, "DateTextField", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        labFechaEdit.setText("Fecha Edit");

        fechaEdit.setText("");
        // A double click on fechaEdit opens its calendar; fechaEditMouseClicked ignores every
        // other click count.
        fechaEdit.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                fechaEditMouseClicked(evt);
            }
        });

        labFechaRO.setText("Fecha Read Only");

        // Typing into fechaRO is disabled, but mouse listeners still fire on a non-editable field.
        // A double click therefore still opens the calendar through fechaROMouseClicked.
        fechaRO.setEditable(false);
        fechaRO.setText("");
        fechaRO.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                fechaROMouseClicked(evt);
            }
        });

        date.setLayer(labFechaEdit, JLayeredPane.DEFAULT_LAYER);
        date.setLayer(fechaEdit, JLayeredPane.DEFAULT_LAYER);
        date.setLayer(labFechaRO, JLayeredPane.DEFAULT_LAYER);
        date.setLayer(fechaRO, JLayeredPane.DEFAULT_LAYER);

        GroupLayout dateLayout = new GroupLayout(date);
        date.setLayout(dateLayout);
        // The leading gap can grow, pushing both rows to the right. The inner parallel group is
        // non-resizable, so it takes the preferred width of the wider row. When the read-only row
        // is wider, as its longer label suggests, the edit row's flexible gap stretches while the
        // read-only row keeps its fixed 18-pixel gap. Both 105-pixel fields then end at the same x
        // position, 25 pixels from the right edge.
        dateLayout.setHorizontalGroup(
                dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(dateLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(dateLayout.createSequentialGroup()
                                        .addComponent(labFechaEdit)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(fechaEdit, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))
                                .addGroup(dateLayout.createSequentialGroup()
                                        .addComponent(labFechaRO)
                                        .addGap(18, 18, 18)
                                        .addComponent(fechaRO, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                        .addGap(25, 25, 25)));
        // The rows are anchored to the bottom: the flexible container gap sits above them, and the
        // sequence is aligned TRAILING in the parallel group.
        dateLayout.setVerticalGroup(
                dateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, dateLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(fechaEdit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labFechaEdit))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(dateLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(fechaRO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labFechaRO))
                        .addContainerGap()));

        combo.setBorder(BorderFactory.createTitledBorder(null, "ComboTextField", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        combo.setLayer(lista, JLayeredPane.DEFAULT_LAYER);

        GroupLayout comboLayout = new GroupLayout(combo);
        combo.setLayout(comboLayout);
        // lista is held at exactly 260 pixels, matching 50 + 210 from the constructor; the
        // trailing container gap absorbs any extra width.
        comboLayout.setHorizontalGroup(
                comboLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(comboLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lista, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        comboLayout.setVerticalGroup(
                comboLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(comboLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lista, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        busqueda.setBorder(BorderFactory.createTitledBorder(null, "Busqueda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        // Focus loss runs the lookup only when codCCosto's own validity check passes; see
        // codCCostoFocusLost.
        codCCosto.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                codCCostoFocusLost(evt);
            }
        });

        // descCCosto cannot be typed into. consultarCCosto passes it together with codCCosto to
        // Componentes.consultarExternos.
        descCCosto.setEditable(false);

        buscar.setText("Buscar");
        buscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buscarActionPerformed(evt);
            }
        });

        busqueda.setLayer(codCCosto, JLayeredPane.DEFAULT_LAYER);
        busqueda.setLayer(descCCosto, JLayeredPane.DEFAULT_LAYER);
        busqueda.setLayer(buscar, JLayeredPane.DEFAULT_LAYER);

        GroupLayout busquedaLayout = new GroupLayout(busqueda);
        busqueda.setLayout(busquedaLayout);
        // Aligned TRAILING with a leading gap of at least 16 pixels that can grow. The 48-pixel
        // code field, the 154-pixel description field and the button therefore stay against the
        // right edge.
        busquedaLayout.setHorizontalGroup(
                busquedaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, busquedaLayout.createSequentialGroup()
                        .addContainerGap(16, Short.MAX_VALUE)
                        .addComponent(codCCosto, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(descCCosto, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buscar)
                        .addContainerGap()));
        busquedaLayout.setVerticalGroup(
                busquedaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(busquedaLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(busquedaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(codCCosto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(descCCosto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(buscar))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        correo.setBorder(BorderFactory.createTitledBorder(null, "Correo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        labServidor.setText("Servidor");

        // These six calls chain keyboard focus through the email form in reading order: servidor,
        // de, para, copia, oculto, asunto, then the content area.
        servidor.setNextFocusableComponent(de);

        labDe.setText("De");

        de.setNextFocusableComponent(para);

        labPara.setText("Para");

        para.setNextFocusableComponent(copia);

        labCopia.setText("Copia");

        copia.setNextFocusableComponent(oculto);

        labOculto.setText("Oculto");

        oculto.setNextFocusableComponent(asunto);

        labAsunto.setText("Asunto");

        asunto.setNextFocusableComponent(contenido);

        enviar.setText("Enviar");
        enviar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                enviarActionPerformed(evt);
            }
        });

        // Twenty columns by five rows sets only the preferred size. The scroll pane handles text
        // that grows beyond it.
        contenido.setColumns(20);
        contenido.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        contenido.setRows(5);
        scrollContenido.setViewportView(contenido);

        correo.setLayer(labServidor, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(servidor, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(labDe, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(de, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(labPara, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(para, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(labCopia, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(copia, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(labOculto, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(oculto, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(labAsunto, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(asunto, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(enviar, JLayeredPane.DEFAULT_LAYER);
        correo.setLayer(scrollContenido, JLayeredPane.DEFAULT_LAYER);

        GroupLayout correoLayout = new GroupLayout(correo);
        correo.setLayout(correoLayout);
        // Three horizontal columns: first the labels for servidor, de, para, copia and oculto;
        // then their 150-pixel fields after an 18-pixel gap; then a column holding the asunto row
        // with enviar and, beneath it, the content scroll pane. labAsunto is missing from the
        // label column because it sits inline in the third column.
        correoLayout.setHorizontalGroup(
                correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(correoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(labServidor)
                                .addComponent(labOculto)
                                .addComponent(labDe)
                                .addComponent(labPara)
                                .addComponent(labCopia))
                        .addGap(18, 18, 18)
                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(de, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(para, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(copia, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(oculto, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(servidor, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(correoLayout.createSequentialGroup()
                                        .addComponent(labAsunto)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(asunto)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(enviar))
                                .addComponent(scrollContenido))
                        .addContainerGap()));
        // Top row: enviar is aligned by its top edge beside a baseline group of servidor and
        // asunto. Below, the content pane runs alongside the de, para, copia and oculto rows.
        // Because the parallel group stretches the row sequence to the scroll pane's height, the
        // zero-to-unbounded gap above those rows grows and pushes them to its bottom.
        correoLayout.setVerticalGroup(
                correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(correoLayout.createSequentialGroup()
                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(enviar)
                                .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(labServidor)
                                        .addComponent(servidor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(labAsunto)
                                        .addComponent(asunto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(scrollContenido)
                                .addGroup(correoLayout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(labDe)
                                                .addComponent(de, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGap(8, 8, 8)
                                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(labPara)
                                                .addComponent(para, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(labCopia)
                                                .addComponent(copia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(correoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(labOculto)
                                                .addComponent(oculto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap()));

        tablas.setBorder(BorderFactory.createTitledBorder(null, "Tablas", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N

        // Two sample rows of six values match the six column names. The name "2" appears twice, so
        // this table's columns are told apart by index, not by name.
        grupoHeader.setModel(new DefaultTableModel(
                new Object[][]{
                    {911, "foo", "bar", "ja", 20.80, 19.8763},
                    {112, "bar", "foo", "en", 22.50, 192.3450}
                },
                new String[]{
                    "SNo.", "1", "2", "Native", "2", "3"
                }
        ) {
            // Column classes by index: Integer for column 0, Double for columns 4 and 5, Object
            // for the text columns. JTable chooses renderers and editors from these classes, so
            // columns 0, 4 and 5 get number handling.
            Class[] types = new Class[]{
                Integer.class, Object.class, Object.class, Object.class, Double.class, Double.class
            };
            // Only column 3, "Native", is read-only; every other cell accepts edits.
            boolean[] canEdit = new boolean[]{
                true, true, true, false, true, true
            };

            // Both overrides index the arrays directly, which covers indices 0 to 5, the six
            // columns of this model. A seventh column would need an entry in both arrays.
            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // With auto-resize off, columns keep their own widths. The scroll pane shows a horizontal
        // scrollbar when they exceed its width, instead of squeezing them.
        grupoHeader.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollGrupoHeader.setViewportView(grupoHeader);

        tablas.setLayer(scrollGrupoHeader, JLayeredPane.DEFAULT_LAYER);

        GroupLayout tablasLayout = new GroupLayout(tablas);
        tablas.setLayout(tablasLayout);
        tablasLayout.setHorizontalGroup(
                tablasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tablasLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(scrollGrupoHeader, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The table's scroll pane keeps its default preferred width but is fixed at a height of
        // 130 pixels.
        tablasLayout.setVerticalGroup(
                tablasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tablasLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(scrollGrupoHeader, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        notificacionDef.setText("Notificacion Defecto");
        notificacionDef.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                notificacionDefActionPerformed(evt);
            }
        });

        notificacionInf.setText("Notificacion Info");
        notificacionInf.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                notificacionInfActionPerformed(evt);
            }
        });

        notificacionAdv.setText("Notificacion Adv");
        notificacionAdv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                notificacionAdvActionPerformed(evt);
            }
        });

        notificacionErr.setText("Notificacion Error");
        notificacionErr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                notificacionErrActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Top block: formatted above date in the left column, with date fixed at 244 pixels. On
        // the right, combo and busqueda sit side by side after a 9-pixel gap, with correo below
        // them. Bottom block: tablas, then the notification buttons. Their parallel group is
        // non-resizable while each button may grow without limit, so all four stretch to the
        // widest button's width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(tablas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(notificacionDef, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(notificacionInf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(notificacionAdv, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(notificacionErr, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(formatted, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(date, GroupLayout.PREFERRED_SIZE, 244, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(9, 9, 9)
                                                        .addComponent(combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(busqueda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(0, 0, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(correo)))))
                        .addContainerGap()));
        // The upper area places formatted above date beside the right-hand stack of combo or
        // busqueda, then correo; busqueda is fixed at 65 pixels high. The four buttons are stacked
        // with related gaps beside tablas, and the bottom gap absorbs extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(formatted, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(date, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(busqueda, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(correo)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(tablas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(notificacionDef)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(notificacionInf)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(notificacionAdv)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(notificacionErr)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // pack sizes the frame to the preferred size the layouts above produce, so it must follow
        // all of them.
        pack();
    }

    /**
     * Only a click count of exactly 2 opens the calendar. A triple click reports count 3 and does
     * nothing.
     */
    private void fechaEditMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            fechaEdit.showCalendarDialog();
        }
    }

    /**
     * Sets up the lookup dialog. The data rows are the two column titles, their widths 40 and 400,
     * and two name strings passed unchanged. consultaDatoSeleccionado acts only on events whose
     * query type is 1, the same number passed here as setParametros' second argument.
     */
    private void buscarActionPerformed(ActionEvent evt) {
        Object[][] data = new Object[][]{
            {"Código", "Descripción"},
            {40, 400},
            {"CCostos"},
            {"ConsCCostos"}
        };

        // getParametroCons(2, "") supplies the array; only its first slot is overwritten, with the
        // literal "445", and the remaining slots keep what getParametroCons put there.
        Object[] param = Datos.getParametroCons(2, "");
        param[0] = "445";

        ConsultarDatos consulta = new ConsultarDatos(null, true);
        // The listener and the parameters are set before setVisible, so the dialog is fully
        // configured before it appears and a selection reaches consultaDatoSeleccionado.
        consulta.addConsultaDatosEventListener(this::consultaDatoSeleccionado);
        consulta.setParametros(data, 1, param);
        consulta.setTamano(900, 600);
        consulta.setLocationRelativeTo(null);
        consulta.setVisible(true);
    }

    /**
     * Same double-click rule as fechaEditMouseClicked, applied to the read-only date field.
     */
    private void fechaROMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            fechaRO.showCalendarDialog();
        }
    }

    /**
     * The lookup runs only when isValidoConsulta returns true. A value that check rejects leaves
     * descCCosto untouched and queries nothing.
     */
    private void codCCostoFocusLost(FocusEvent evt) {
        if (codCCosto.isValidoConsulta()) {
            consultarCCosto();
        }
    }

    /**
     * Runs enviarCorreo on the Swing event thread, so the window stays unresponsive for as long as
     * the Correo call takes.
     */
    private void enviarActionPerformed(ActionEvent evt) {
        enviarCorreo();
    }

    /**
     * The four notification buttons differ only in the notice type; title, text and
     * the value 10 are the same for all four. No reference to the notification is kept.
     */
    private void notificacionDefActionPerformed(ActionEvent evt) {
        new Notificacion(null, false, null, "Pedidos Pendientes", "Tiene 4 pedidos pendientes por facturar. Por favor realice la gestión respectiva con ellos", 10, Notificacion.NOT_DEFAULT);
    }

    private void notificacionInfActionPerformed(ActionEvent evt) {
        new Notificacion(null, false, null, "Pedidos Pendientes", "Tiene 4 pedidos pendientes por facturar. Por favor realice la gestión respectiva con ellos", 10, Notificacion.NOT_INFO);
    }

    private void notificacionAdvActionPerformed(ActionEvent evt) {
        new Notificacion(null, false, null, "Pedidos Pendientes", "Tiene 4 pedidos pendientes por facturar. Por favor realice la gestión respectiva con ellos", 10, Notificacion.NOT_ADV);
    }

    private void notificacionErrActionPerformed(ActionEvent evt) {
        new Notificacion(null, false, null, "Pedidos Pendientes", "Tiene 4 pedidos pendientes por facturar. Por favor realice la gestión respectiva con ellos", 10, Notificacion.NOT_ERROR);
    }

    /**
     * Runs an endless loop on a plain worker thread. Each pass uses invokeLater to queue a new
     * notification on the Swing event thread rather than building it on this thread, then sleeps
     * 8000 ms, so one appears about every 8 seconds. Any exception, including an interrupt during
     * sleep, goes to Mensajes.errorConsulta and the loop carries on. The thread lasts until the
     * JVM exits.
     */
    private void notificacionTimer() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        SwingUtilities.invokeLater(() -> new Notificacion(null, false, null, "Notificacion", "Prueba de notificacion con tiempo", 5, Notificacion.NOT_INFO));
                        Thread.sleep(8000);
                    } catch (Exception ex) {
                        Mensajes.errorConsulta(ex);
                    }
                }
            }
        }.start();
    }

    /**
     * Uppercases the typed code, so "ab1" becomes "AB1", and passes it both as the key and as the
     * single query parameter to Componentes.consultarExternos under the name "CCosto". comp and
     * tipoComp are parallel arrays: entry i of tipoComp describes entry i of comp, and both hold
     * two entries, for codCCosto and descCCosto.
     */
    private void consultarCCosto() {
        String cod = codCCosto.getText().toUpperCase();
        JComponent[] comp = new JComponent[]{codCCosto, descCCosto};
        Campos[] tipoComp = new Campos[]{Campos.FORMATTED, Campos.FORMATTED};
        Componentes.consultarExternos(cod, new Object[]{cod}, "CCosto", comp, tipoComp);

        // The delegate queries that follow use fixed SQL text, and their results are only printed
        // to standard error; nothing from them is written back to the form. Any exception is
        // caught and only its message is printed.
        try {
            List<Object[]> data = delegadoConsultas.consultarEntidades("select * from AFCCostos where CodCCosto = '443'");

            if (data.isEmpty()) {
                System.err.println("No se encontraron registros para el Query");
            } else {
                // The first row's first two values are printed, so this needs a row with at least
                // two columns. A shorter row throws ArrayIndexOutOfBoundsException, which the
                // catch below absorbs.
                Object[] d = data.get(0);
                System.err.println("El registro es " + d[0] + " - " + d[1]);
            }

            // The list of column-name maps is printed whole via toString, one map per returned
            // row.
            List<Map<String, Object>> dataMap = delegadoConsultas.consultarColumnasDatos("select * from AFCCostos");

            System.err.println(dataMap.toString());

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Creates a new Correo on every send, using whatever server name servidor holds at that
     * moment. The sender and the subject are read as-is.
     */
    private void enviarCorreo() {
        Correo cor = new Correo(servidor.getText());

        String rem = de.getText();

        // para, copia and oculto each contribute at most one address. A field adds its text only
        // when that text is not exactly empty, so spaces alone still add an entry, and an empty
        // field yields an empty list.
        List<String> listaPara = new ArrayList<>();
        if (!para.getText().equals("")) {
            listaPara.add(para.getText());
        }

        List<String> listaCopia = new ArrayList<>();
        if (!copia.getText().equals("")) {
            listaCopia.add(copia.getText());
        }

        List<String> listaOculto = new ArrayList<>();
        if (!oculto.getText().equals("")) {
            listaOculto.add(oculto.getText());
        }

        String asun = asunto.getText();
        String cont = contenido.getText();

        // The result string is compared with the literal "enviado". Any other returned text is
        // appended to the error message, so the user sees what Correo reported.
        String res = cor.enviarCorreo(rem, listaPara, listaCopia, listaOculto, asun, cont, null);

        if (res.equals("enviado")) {
            Mensajes.mostrarInfo("Enviado", "Correo enviado satisfactoriamente !!!");
        } else {
            Mensajes.mostrarError("Error", "Se ha presentado un error al enviar el correo. " + res);
        }
    }

    /**
     * Handler for the combo event registered in the constructor; it shows the chosen code and
     * description in an info box.
     */
    private void cambioLista(ComboTextFieldEventObject evt) {
        Mensajes.mostrarInfo("Info", "Seleccionado " + evt.getCodigo() + " - " + evt.getDescripcion());
    }

    /**
     * Called by the lookup dialog when a row is chosen. getData's first element goes straight to
     * setText, so it holds a String. For query type 1 the code goes into codCCosto and
     * consultarCCosto runs directly, skipping the isValidoConsulta check that guards the
     * focus-loss path. Other query types are only printed.
     */
    private void consultaDatoSeleccionado(ConsultarDatosEventObject evt) {
        System.err.println("Llego aqui al evento");
        System.err.println("Data " + Arrays.toString(evt.getData()));
        System.err.println("Tipo " + evt.getTipoConsulta());

        if (evt.getTipoConsulta() == 1) {
            codCCosto.setText(evt.getData()[0]);
            consultarCCosto();
        }
    }

    private FormattedTextField alfabetico;
    private FormattedTextField alfanumerico;
    private JTextField asunto;
    private JButton buscar;
    private JLayeredPane busqueda;
    /**
     * Code half of the cost-center pair: consultaDatoSeleccionado writes it, and consultarCCosto
     * reads and uppercases it.
     */
    private FormattedTextField codCCosto;
    private JLayeredPane combo;
    private JTextArea contenido;
    private JTextField copia;
    private JLayeredPane correo;
    private JLayeredPane date;
    private JTextField de;
    private FormattedTextField decimal;
    /**
     * Description half of the cost-center pair; it is not editable and is passed with codCCosto to
     * the lookup helper.
     */
    private FormattedTextField descCCosto;
    private JButton enviar;
    private DateTextField fechaEdit;
    private DateTextField fechaRO;
    private JLayeredPane formatted;
    /**
     * Declared as JTable but holds the anonymous Table subclass with the grouped header. The
     * constructor's Componentes calls and the TableCellListener all reach the table through this
     * field.
     */
    private JTable grupoHeader;
    private JLabel labAlfabetico;
    private JLabel labAlfanumerico;
    private JLabel labAsunto;
    private JLabel labCopia;
    private JLabel labDe;
    private JLabel labDecimal;
    private JLabel labFechaEdit;
    private JLabel labFechaRO;
    private JLabel labNumerico;
    private JLabel labOculto;
    private JLabel labPara;
    private JLabel labServidor;
    /**
     * Combo with two display widths, 50 and 210; its selection event is handled by cambioLista.
     */
    private ComboTextField lista;
    private JButton notificacionAdv;
    private JButton notificacionDef;
    private JButton notificacionErr;
    private JButton notificacionInf;
    private FormattedTextField numerico;
    private JTextField oculto;
    private JTextField para;
    private JScrollPane scrollContenido;
    private JScrollPane scrollGrupoHeader;
    /**
     * Server name read by enviarCorreo on each click to build that send's Correo.
     */
    private JTextField servidor;
    private JLayeredPane tablas;
}
