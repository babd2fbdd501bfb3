/*
 * A modal search dialog: the caller passes column captions, widths, a title word, a query and
 * starting parameter values through setParametros, and the dialog runs the query at once through
 * the injected IDelegadoConsultas and shows the rows. A one-row parameter table holds one filter
 * value per column. Editing a cell or picking another match option rebuilds the parameter array in
 * generarCondicion and runs the query again. Columns with width zero are hidden in both tables,
 * but their values still go into the query and the chosen row. Enter, a double click or Aceptar
 * hides the dialog and sends the selected row as strings to the registered
 * ConsultarDatosEventListener objects.
 */
package com.selsario.sdk.componentes.busqueda;

import com.selsario.sdk.componentes.eventos.ConsultarDatosEventListener;
import com.selsario.sdk.componentes.eventos.ConsultarDatosEventObject;
import com.selsario.sdk.componentes.tablas.Table;
import com.selsario.sdk.utilidades.comunes.Componentes;
import com.selsario.sdk.utilidades.comunes.Formateadores;
import com.selsario.sdk.utilidades.comunes.Mensajes;
import com.selsario.sdk.vistas.delegados.IDelegadoConsultas;

import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;

/**
 *
 * Componente de busqueda sobre diferentes tipos de datos.
 */
@Configurable(preConstruction = true)
public class ConsultarDatos extends javax.swing.JDialog {

    /**
     * Injected by Spring because the class is Configurable; preConstruction asks for injection
     * before the constructor body runs, and consultarDatos is its only user here.
     */
    @Autowired
    private IDelegadoConsultas delegadoConsultas;
    
    /**
     * Raw list holding ConsultarDatosEventListener objects, notified by dispararEvento in the
     * order they were added.
     */
    private ArrayList listeners;
    /**
     * Captions from data[0]; their count sets cantCols and the column count of both tables.
     */
    private String[] labelColumnas;
    /**
     * Preferred widths from data[1] by column index; a zero hides that column.
     */
    private Integer[] anchoColumnas;
    private boolean[] canEdit;
    /**
     * Starting value per column; generarCondicion copies it fresh on every search, so a new search
     * never builds on the previous one's values.
     */
    private Object[] paramQuery;
    /**
     * Word shown after "Buscar " in the window title and in the heading label.
     */
    private String modulo;
    private JLabel mensaje;
    private int cantCols;
    /**
     * Query text handed unchanged to the delegate together with each parameter array.
     */
    private String query;
    /**
     * Copied into every event object sent to listeners.
     */
    private int tipoConsulta;
    /**
     * Indexes of zero-width columns, e.g. widths {0, 120, 0, 200} give {0, 2}.
     */
    private int[] columnasAnchoCero;
    /**
     * When false, a column whose starting value is non-empty keeps that value and whatever the
     * user types there is ignored.
     */
    private boolean cambiarParametros;
    /**
     * False only while setDatosParametros writes the starting values, so loading them does not
     * start one search per cell.
     */
    private boolean cargadoParam;
    /**
     * Records that resultados already carries the double-click listener; the JTable itself
     * survives each model swap, so the listener stays attached.
     */
    private boolean mouseListenerAgregado;
    
    /** Creates new form Busqueda
     * @param parent
     * @param modal
     */
    public ConsultarDatos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        listeners = new ArrayList();
        // Parameter edits start searches by default; only setDatosParametros switches this off for
        // its own writes.
        cargadoParam = true;
        Componentes.dialogCloseKeyEvent(this);
    }
    
    /**
     * No check for null or duplicates; the same listener added twice is notified twice.
     */
    public void addConsultaDatosEventListener(ConsultarDatosEventListener listener){
        listeners.add(listener);
    }
    
    /** Define el tamaño de la ventana
     * @param ancho
     * @param alto
     */
    public void setTamano(int ancho, int alto){
        this.setSize(ancho, alto);
    }
    
    /** Define el valor de los parametros
     * @param data
     * @param tc
     * @param param
     */
    public void setParametros(Object[][] data, int tc, Object[] param){
        // Same as the four-argument form with cambiarParam true, so every filled parameter cell
        // replaces its starting value.
        setParametros(data, tc, param, true);
    }
    
    /** Define el valor de los parametros
     * @param data
     * @param tc
     * @param param
     * @param cambiarParam
     */
    public void setParametros(Object[][] data, int tc, Object[] param, boolean cambiarParam){
        // data must hold captions in row 0, widths in row 1, the title word at [2][0] and the
        // query at [3][0]; copying into String[] and Integer[] throws ArrayStoreException if an
        // element has another type.
        labelColumnas = Arrays.copyOf(data[0], data[0].length, String[].class);
        anchoColumnas = Arrays.copyOf(data[1], data[1].length, Integer[].class);
        modulo = data[2][0].toString();
        query = data[3][0].toString();
        
        // Collects the zero-width indexes, then unboxes them into an int array for
        // Componentes.ocultarColumnas.
        List<Integer> colAnCero = new ArrayList<Integer>();
        for(int i = 0; i < anchoColumnas.length; i++){
            if(anchoColumnas[i] == 0){
                colAnCero.add(i);
            }
        }
        columnasAnchoCero = new int[colAnCero.size()];
        for(int i = 0; i < colAnCero.size(); i++){
            columnasAnchoCero[i] = colAnCero.get(i);
        }
        tipoConsulta = tc;
        this.cantCols = labelColumnas.length;
        // Every column starts non-editable; the results model reads this array, so result cells
        // cannot be edited.
        this.canEdit = new boolean[cantCols];
        for(int i = 0; i < canEdit.length; i++){
            canEdit[i] = false;
        }
        // param needs at least one entry per caption, because generarCondicion and
        // setDatosParametros index it by column.
        this.paramQuery = Arrays.copyOf(param, param.length, Object[].class);
        this.cambiarParametros = cambiarParam;
        // Order matters: widgets and starting values are set up first, then the first search runs
        // with the unmodified starting parameters, without any % markers.
        acomodarComponentes();
        consultarDatos(paramQuery);
    }
    
    /** Prepara el mensaje inicial, la tabla de parametros y el titulo de la ventana
     */
    private void acomodarComponentes(){
        // Placeholder shown in place of the results table until a search returns rows.
        mensaje = new JLabel("No ha realizado ninguna búsqueda");
        mensaje.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 18));
        mensaje.setHorizontalAlignment(SwingConstants.CENTER);
        scrollResultados.setViewportView(mensaje);
        
        // The results table has no header; captions appear only on the parameter table above it,
        // which gets the same widths.
        resultados.setTableHeader(null);
        
        // One empty row with one cell per caption, the captions serving as column names.
        parametros.setModel(new DefaultTableModel(new Object[1][cantCols], labelColumnas));
        // Registered on each new model, so every cell edit, including setDatosParametros' own
        // writes, reaches parametrosTableChanged.
        parametros.getModel().addTableModelListener((TableModelEvent evt) -> {
            parametrosTableChanged(evt);
        });
        
        setFormatoColumnasParametros();
        // Runs after the listener is added, which is why cargadoParam has to block the events
        // these writes raise.
        setDatosParametros();
        
        this.setTitle("Buscar " + modulo);
        labTitulo.setText("Buscar " + modulo);
        // Aceptar stays off until consultarDatos finds at least one row.
        this.aceptar.setEnabled(false);
        
        // On the first call the results table has no rows yet, so focus goes to parameter cell
        // (0,0).
        seleccionarTabla();
    }
    
    /** Elimina toda la informacion de la tabla de resultados de busqueda
     */
    public void limpiarTabla(){
        // The new model holds one all-null row padded to the caption count, which consultarDatos
        // removes before adding results; the override makes editability follow canEdit.
        resultados.setModel(new DefaultTableModel(new Object[][]{new Object[0]}, labelColumnas){
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex){
                return canEdit [columnIndex];
            }
        });
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        opciones = new javax.swing.ButtonGroup();
        labTitulo = new javax.swing.JLabel();
        contParametro = new javax.swing.JLayeredPane();
        rbExacto = new javax.swing.JRadioButton();
        rbComienza = new javax.swing.JRadioButton();
        rbTermina = new javax.swing.JRadioButton();
        rbContiene = new javax.swing.JRadioButton();
        cerrar = new javax.swing.JButton();
        aceptar = new javax.swing.JButton();
        scrollResultados = new javax.swing.JScrollPane();
        resultados = new javax.swing.JTable();
        scrollParametros = new javax.swing.JScrollPane();
        parametros = new Table();

        // The window's close control disposes the dialog, while Cerrar only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        labTitulo.setFont(new java.awt.Font("Tahoma", 3, 16)); // NOI18N
        labTitulo.setText("Titulo");

        contParametro.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Parámetro de Consulta", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12))); // NOI18N
        contParametro.setLayout(new java.awt.GridLayout());

        // The four options share one ButtonGroup, so only one is selected at a time, which
        // generarCondicion relies on when choosing markers.
        opciones.add(rbExacto);
        rbExacto.setText("Exacto");
        rbExacto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rbExacto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbExactoActionPerformed(evt);
            }
        });
        contParametro.add(rbExacto);

        opciones.add(rbComienza);
        rbComienza.setText("Comienza con...");
        rbComienza.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rbComienza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbComienzaActionPerformed(evt);
            }
        });
        contParametro.add(rbComienza);

        opciones.add(rbTermina);
        rbTermina.setText("Termina con...");
        rbTermina.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rbTermina.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerminaActionPerformed(evt);
            }
        });
        contParametro.add(rbTermina);

        opciones.add(rbContiene);
        // Contiene is the default, so a typed value is sent wrapped in % on both sides until
        // another option is picked.
        rbContiene.setSelected(true);
        rbContiene.setText("Contiene");
        rbContiene.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rbContiene.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbContieneActionPerformed(evt);
            }
        });
        contParametro.add(rbContiene);

        cerrar.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        cerrar.setText("Cerrar");
        cerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cerrarActionPerformed(evt);
            }
        });

        aceptar.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        aceptar.setText("Aceptar");
        aceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aceptarActionPerformed(evt);
            }
        });

        // Empty placeholder model; limpiarTabla replaces it once a search returns rows.
        resultados.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        resultados.setSelectionBackground(new java.awt.Color(102, 102, 102));
        resultados.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                resultadosKeyPressed(evt);
            }
        });
        scrollResultados.setViewportView(resultados);

        // Replaced in acomodarComponentes by the one-row parameter model.
        parametros.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        parametros.setColumnSelectionAllowed(true);
        parametros.setSelectionBackground(new java.awt.Color(102, 102, 102));
        scrollParametros.setViewportView(parametros);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(scrollResultados, javax.swing.GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(aceptar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cerrar))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(labTitulo, javax.swing.GroupLayout.PREFERRED_SIZE, 521, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(contParametro)
                            .addComponent(scrollParametros))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(labTitulo)
                .addGap(11, 11, 11)
                .addComponent(contParametro, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(scrollParametros, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollResultados, javax.swing.GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cerrar)
                    .addComponent(aceptar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void parametrosTableChanged(TableModelEvent evt) {          
        // Every model change runs a new search unless setDatosParametros is loading values.
        if(cargadoParam){
            generarCondicion();
        }          
    }
    
    private void rbExactoActionPerformed(final java.awt.event.ActionEvent evt) {                                         
        // Each option click, even on the option already selected, re-runs the search with that
        // option's markers over the current parameter row.
        generarCondicion();
    }                                        

    private void rbComienzaActionPerformed(final java.awt.event.ActionEvent evt) {                                           
        generarCondicion();
    }                                          

    private void rbTerminaActionPerformed(final java.awt.event.ActionEvent evt) {                                          
        generarCondicion();
    }                                         

    private void rbContieneActionPerformed(final java.awt.event.ActionEvent evt) {                                           
        generarCondicion();
    }                                          

    private void aceptarActionPerformed(final java.awt.event.ActionEvent evt) {                                        
        visualizarRegistro();
    }                                       

    private void cerrarActionPerformed(final java.awt.event.ActionEvent evt) {                                       
        // Hides without disposing and fires no event, so the caller can show the same dialog again
        // with its state.
        setVisible(false);
    }                                      

    private void resultadosKeyPressed(final java.awt.event.KeyEvent evt) {                                      
        int row = resultados.getSelectedRow();
        int col = resultados.getSelectedColumn();
        
        // Enter picks the row only when a cell is selected; other keys keep the table's own
        // handling.
        if(row != -1 && col != -1 && evt.getKeyCode() == KeyEvent.VK_ENTER){
            visualizarRegistro();
        }
    }                                     

    private void resultadoMouseClicked(MouseEvent me){
        // Only a double click picks a row; a single click just selects it.
        if(me.getClickCount() == 2){
            visualizarRegistro();
        }
    }
    
    /**
     * Copies every column of the selected row, including hidden ones, as strings. A null cell
     * gives "".
     */
    private void visualizarRegistro(){
        int row = resultados.getSelectedRow();
        
        // With no selected row an error is shown and the dialog stays open.
        if(row != -1){
            String[] data = new String[labelColumnas.length];
            for (int i = 0; i < data.length; i++) {
                data[i] = Objects.toString(resultados.getValueAt(row, i), "");
            }
            // The dialog is hidden before listeners run, so they already see it closed.
            setVisible(false);
            dispararEvento(data);
        } else {
            Mensajes.mostrarError("Error", "Debe seleccionar primero una columna");
        }
    }
    
    /** Dispara el evento indicando el registro seleccionado
     * @param data
     */
    private void dispararEvento(String[] data){
        // Each listener gets its own event object carrying this dialog, the row values and
        // tipoConsulta; an exception thrown by one listener stops the loop before the rest.
        ListIterator li = listeners.listIterator();
        
        ConsultarDatosEventListener listener;
        ConsultarDatosEventObject consEvtObj;

        while (li.hasNext()) {
            listener = (ConsultarDatosEventListener) li.next();
            consEvtObj = new ConsultarDatosEventObject(this, data, tipoConsulta);
            
            listener.datoSeleccionado(consEvtObj);
        }
    }
    
    /** Crea la condicion para consulta
     */
    private void generarCondicion(){
        String comIni = "";
        String comFin = "";
        
        // Markers by option: Exacto none, Comienza after, Termina before, Contiene both; typing
        // ana gives ANA, ANA%, %ANA or %ANA%.
        if(rbComienza.isSelected()){
            comFin = "%";
        }
        if(rbTermina.isSelected()){
            comIni = "%";
        }
        if(rbContiene.isSelected()){
            comIni = "%";
            comFin = "%";
        }
        
        // After acomodarComponentes the parameter model has one row, so row is 0; a table with no
        // rows skips the search.
        int row = (parametros.getRowCount() == 0) ? -1 : 0;
        if(row != -1){
            // Starts from the starting values every time, so locked columns go out exactly as
            // first given.
            Object[] param = Arrays.copyOf(paramQuery, paramQuery.length, Object[].class);
            
            for(int i = 0; i < cantCols; i++){                
                boolean cambiar = true;
                // A column is locked only when cambiarParametros is false and its starting value
                // is non-empty; columns that started empty stay editable either way.
                if(!cambiarParametros && !param[i].equals("")){
                    cambiar = false;
                }
                
                if(cambiar){
                    Object valor = parametros.getValueAt(row, i);
                    // Text is upper-cased; a value Formateadores.isFechaValida accepts as
                    // dd/MM/yyyy is sent without markers, anything else gets them, and a null or
                    // empty cell sends an empty string.
                    if(valor != null && !valor.equals("")){
                        String v = valor.toString().toUpperCase();
                        if(Formateadores.isFechaValida(v, "dd/MM/yyyy")){
                            param[i] = v;
                        } else {
                            param[i] = comIni + v + comFin;
                        }
                    }else{
                        param[i] = "";
                    }
                }
            }
            
            consultarDatos(param);
        }
    }
    
    /** Pide los datos al delegado de consultas y los carga en la tabla de datos resultado
     * @param param
     */
    private void consultarDatos(Object[] param){
        try {
            // An exception from the delegate or while filling the table is reported through
            // Mensajes.errorConsulta, and focus is still set afterwards.
            List<Object[]> data = delegadoConsultas.consultarEntidades(query, param);
            
            // No rows: the placeholder replaces the table in the scroll pane and Aceptar is
            // disabled.
            if(data.isEmpty()){
                mensaje = new JLabel("No se encontraron registros con los datos ingresados");
                mensaje.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 18));
                mensaje.setHorizontalAlignment(SwingConstants.CENTER);
                
                scrollResultados.setViewportView(mensaje);
                // The earlier rows are dropped, so focus goes back to the parameter table.
                ((DefaultTableModel) resultados.getModel()).setRowCount(0);
                aceptar.setEnabled(false);
            } else {
                // Fresh model with one null row, removed next, so the model holds only the new
                // results.
                limpiarTabla();
                DefaultTableModel model = (DefaultTableModel) resultados.getModel();
                model.removeRow(0);
                
                for(int i = 0; i < data.size(); i++){
                    Object[] singleRow = data.get(i);
                    // addRow pads the empty array with nulls to the caption count and cells are
                    // then set one by one, so a result row may not have more values than captions,
                    // and a shorter one leaves trailing nulls that visualizarRegistro turns into
                    // "".
                    model.addRow(new Object[0]);
                    
                    for(int j = 0; j < singleRow.length; j++){
                        resultados.setValueAt(singleRow[j], i, j);
                    }
                }
                
                // Widths are reapplied because setting the new model makes the table create a
                // fresh column model.
                setFormatoColumnasResultados();
                // El listener se registra una sola vez para no disparar el evento repetido
                if(!mouseListenerAgregado){
                    resultados.addMouseListener(new MouseAdapter() {
                        @Override
                        public void mouseClicked(MouseEvent evt) {
                            resultadoMouseClicked(evt);
                        }
                        
                    });
                    mouseListenerAgregado = true;
                }
                // Puts the table back in the scroll pane in case the placeholder label was
                // showing.
                scrollResultados.setViewportView(resultados);
                aceptar.setEnabled(true);
            }
        } catch (Exception ex) {
            Mensajes.errorConsulta(ex);
        }
        
        // Runs after success, an empty result or a failure, so focus always follows the current
        // row count.
        seleccionarTabla();
    }
    
    /** Posiciona el foco en la tabla de parametros o de resultados segun los resultados de la consulta
     */
    private void seleccionarTabla(){
        // No rows: selects the first parameter cell and queues the focus request to run after the
        // current event; with rows the first result row is selected and focused, and the parameter
        // selection is cleared later on the same queue.
        if(resultados.getRowCount() == 0){
            parametros.changeSelection(0, 0, false, false);
            SwingUtilities.invokeLater(parametros::requestFocus);
        } else {
            SwingUtilities.invokeLater(parametros::clearSelection);
            resultados.changeSelection(0, 0, false, false);
            SwingUtilities.invokeLater(resultados::requestFocus);
        }
    }
    
    /** Aplica los anchos de columna a la tabla de resultados y oculta las de ancho cero
     */
    public void setFormatoColumnasResultados(){
        TableColumnModel columnModel = resultados.getColumnModel();
        // Expects no more widths than columns; an extra width makes getColumn throw.
        for(int i = 0; i < anchoColumnas.length; i++){
            columnModel.getColumn(i).setPreferredWidth(anchoColumnas[i]);
        }
        
        Componentes.ocultarColumnas(resultados, columnasAnchoCero);
    }
    
    /** Aplica los anchos de columna a la tabla de parametros y oculta las de ancho cero
     */
    public void setFormatoColumnasParametros(){
        TableColumnModel columnModel = parametros.getColumnModel();
        for(int i = 0; i < anchoColumnas.length; i++){
            columnModel.getColumn(i).setPreferredWidth(anchoColumnas[i]);
        }
        
        // Users cannot drag or resize the parameter columns, so the widths from anchoColumnas stay
        // as set.
        parametros.getTableHeader().setReorderingAllowed(false);
        parametros.getTableHeader().setResizingAllowed(false);
        
        Componentes.ocultarColumnas(parametros, columnasAnchoCero);
    }
    
    /** Pone los datos ingresados en el modelo de datos de Parametros
     */
    public void setDatosParametros(){
        // Turned off while writing so that each setValueAt does not start a search, then back on
        // for user edits.
        cargadoParam = false;
        // Loops over the table's column count, so paramQuery must have at least that many entries.
        for(int i = 0; i < parametros.getColumnCount(); i++){
            parametros.setValueAt(paramQuery[i], 0, i);
        }
        cargadoParam = true;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton aceptar;
    private javax.swing.JButton cerrar;
    private javax.swing.JLayeredPane contParametro;
    private javax.swing.JLabel labTitulo;
    private javax.swing.ButtonGroup opciones;
    /**
     * One-row table of filter values, one cell per caption, edited by the user to narrow the
     * search.
     */
    private javax.swing.JTable parametros;
    private javax.swing.JRadioButton rbComienza;
    private javax.swing.JRadioButton rbContiene;
    private javax.swing.JRadioButton rbExacto;
    private javax.swing.JRadioButton rbTermina;
    /**
     * Shows the query rows; swapped out of the scroll pane for a message label when a search finds
     * nothing.
     */
    private javax.swing.JTable resultados;
    private javax.swing.JScrollPane scrollParametros;
    private javax.swing.JScrollPane scrollResultados;
    // End of variables declaration//GEN-END:variables
    
}
