package com.selsario.sdk.componentes.tablas;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Watches the edits of a table's cells. Once an edit changes a cell's value, the action is called
 * with this listener as the event's source, so it can read the row, the column and both values.
 * An edit that is cancelled or leaves the value as it was calls nothing. Row and column are model
 * indexes.
 */
public class TableCellListener implements PropertyChangeListener {

    private final JTable tabla;
    private final Action accion;

    private boolean editando;
    private int row;
    private int column;
    private Object oldValue;
    private Object newValue;

    public TableCellListener(JTable tabla, Action accion) {
        this.tabla = tabla;
        this.accion = accion;
        this.tabla.addPropertyChangeListener("tableCellEditor", this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if (tabla.isEditing()) {
            // JTable sets the editing row and column only after it announces the editor.
            SwingUtilities.invokeLater(this::inicioEdicion);
        } else {
            finEdicion();
        }
    }

    private void inicioEdicion() {
        if (tabla.getEditingRow() == -1) {
            return;
        }
        row = tabla.convertRowIndexToModel(tabla.getEditingRow());
        column = tabla.convertColumnIndexToModel(tabla.getEditingColumn());
        oldValue = tabla.getModel().getValueAt(row, column);
        editando = true;
    }

    private void finEdicion() {
        if (!editando) {
            return;
        }
        editando = false;
        newValue = tabla.getModel().getValueAt(row, column);
        if (!Objects.equals(oldValue, newValue)) {
            accion.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
        }
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
