/*
 * Pairs a read-only code box with a combo box of descriptions, both filled from rows fetched
 * through the query delegate. setParametros must run first: it sizes the two columns and loads the
 * rows. Element 0 of each row is the code and element 1 is the description shown. The combo's item
 * indexes match the row list, so the selected index finds the code. When the combo's action
 * handler runs, it updates the code and then tells the registered listeners, passing the code and
 * description.
 */
package com.selsario.sdk.componentes.campos;

import com.selsario.sdk.componentes.eventos.ComboTextFieldEventListener;
import com.selsario.sdk.componentes.eventos.ComboTextFieldEventObject;
import com.selsario.sdk.utilidades.comunes.Mensajes;
import com.selsario.sdk.vistas.delegados.IDelegadoConsultas;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;

/**
 * delegadoConsultas is injected by Spring, and with preConstruction it is set before the
 * constructor body runs.
 */
@Configurable(preConstruction = true)
public class ComboTextField extends JPanel {

    @Autowired
    private IDelegadoConsultas delegadoConsultas;

    /**
     * Raw list of ComboTextFieldEventListener objects; dispararEvento casts each one back and
     * notifies them in the order they were added.
     */
    private ArrayList listeners;
    /**
     * Rows from the last query, null until setParametros runs; combo item i shows
     * registros.get(i)[1].
     */
    private List<Object[]> registros;

    private JTextField codigo;
    private JComboBox lista;

    /**
     * The components are built before the listener list exists; the combo has no items yet, so no
     * action event can reach dispararEvento in between.
     */
    public ComboTextField() {
        initComponents();
        listeners = new ArrayList();
    }

    public void addComboTextFieldEventListener(
        final ComboTextFieldEventListener listener) {
        listeners.add(listener);
    }

    /**
     * anchos needs at least two entries: anchos[0] is the code box width and anchos[1] the combo
     * width, each 20 pixels high, and the array also becomes the layout's column widths; for
     * example {60, 200}.
     */
    public void setParametros(final int[] anchos, final String query,
        final Object[] paramQuery) {

        // Reuses the GridBagLayout set in initComponents; the cast throws if another layout has
        // been installed since.
        final GridBagLayout layout = (GridBagLayout) getLayout();

        layout.columnWidths = anchos;
        setLayout(layout);

        this.codigo.setPreferredSize(new Dimension(anchos[0], 20));
        this.lista.setPreferredSize(new Dimension(anchos[1], 20));

        consultarDatos(query, paramQuery);
    }

    /**
     * Any exception, from the query or from reading rows, goes to Mensajes.errorConsulta and
     * leaves the combo as it stood when the failure happened.
     */
    private void consultarDatos(final String query, final Object[] paramQuery) {
        try {
            registros = delegadoConsultas.consultarEntidades(query,
                paramQuery);

            // Old items go first so combo indexes line up with the new registros.
            this.lista.removeAllItems();

            for (final Object[] registro : registros)
                this.lista.addItem(registro[1]);

            // Brings the code box in line with whatever the combo selected after filling, or
            // empties it when no row came back.
            setCodigoItem();

        } catch (final Exception ex) {
            Mensajes.errorConsulta(ex);
        }
    }

    private void initComponents() {
        codigo = new JTextField();
        lista = new JComboBox();

        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(final FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new GridBagLayout());

        // The code box is display-only and skipped by focus traversal, so the combo is the only
        // input.
        this.codigo.setEditable(false);
        this.codigo.setFocusable(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(this.codigo, gridBagConstraints);

        this.lista.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                listaActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(this.lista, gridBagConstraints);
    }

    /**
     * The code is set before listeners run, so the event carries the new code.
     */
    private void listaActionPerformed(final ActionEvent evt) {
        setCodigoItem();
        dispararEvento();
    }

    private void formFocusGained(final FocusEvent evt) {
        this.lista.requestFocus();
    }

    /**
     * For example, selected index 2 shows registros.get(2)[0]; with no selection (-1) the box is
     * emptied.
     */
    private void setCodigoItem() {
        final int index = this.lista.getSelectedIndex();

        if (index != -1) {
            final String cod = registros.get(index)[0].toString();
            this.codigo.setText(cod);
        } else
            this.codigo.setText("");
    }

    /**
     * Each listener gets its own event object holding the same code and description.
     */
    private void dispararEvento() {
        final String cod = this.codigo.getText();
        final String desc = this.lista.getSelectedItem() == null ? null
            : this.lista.getSelectedItem().toString();

        final ListIterator li = listeners.listIterator();
        while (li.hasNext()) {
            final ComboTextFieldEventListener listener = (ComboTextFieldEventListener) li
                .next();

            final ComboTextFieldEventObject comboEvtObj = new ComboTextFieldEventObject(
                this, cod, desc);
            listener.cambioSeleccionItem(comboEvtObj);
        }
    }

    /**
     * Takes the first row whose element 0 equals cod and selects it by its description. If no row
     * matches, only the code box is emptied and the combo keeps its selection. Needs registros
     * loaded.
     */
    public void setItemPorCodigo(final String cod) {
        final List<Object[]> reg = registros.stream().filter(x -> x[0].equals(cod))
            .collect(Collectors.toList());

        if (!reg.isEmpty())
            setItemPorTexto(reg.get(0)[1].toString());
        else
            this.codigo.setText("");
    }

    /**
     * A non-editable JComboBox ignores text that matches no item, so the code box then shows the
     * code of the selection that is still in place.
     */
    public void setItemPorTexto(final String texto) {
        this.lista.setSelectedItem(texto);
        setCodigoItem();
    }

    public String getCodigo() {
        return this.codigo.getText();
    }

    public String getDescripcion() {
        return this.lista.getSelectedItem() == null ? null
            : this.lista.getSelectedItem().toString();
    }

    /**
     * Only the combo is toggled; the code box stays non-editable either way.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        this.lista.setEnabled(enabled);
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
        this.lista.requestFocus();
    }
}
