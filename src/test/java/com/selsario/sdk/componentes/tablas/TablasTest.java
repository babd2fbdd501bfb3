/*
 * Checks two table helpers. TableCellListener calls its action only when an edit is committed with
 * a value different from the old one. GroupableTableHeader grows by one header row once a column
 * group is added. Edits go through editar, which opens the editor and then commits or cancels it,
 * in two event-thread steps.
 */
package com.selsario.sdk.componentes.tablas;

import static com.selsario.sdk.Pruebas.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

class TablasTest {

    @Test
    void soloUnaEdicionQueCambiaElValorLlamaLaAccion() throws Exception {
        JTable tabla = new Table();
        tabla.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{"foo", "bar"}}, new Object[]{"A", "B"}));
        List<String> llamadas = new ArrayList<>();
        new TableCellListener(tabla, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TableCellListener tcl = (TableCellListener) e.getSource();
                llamadas.add(tcl.getRow() + "," + tcl.getColumn() + " " + tcl.getOldValue() + ">" + tcl.getNewValue());
            }
        });

        // Trace of the three edits on cell (0,1), whose value is "bar". Cancelling "otro" does not
        // commit. Committing "foo" over "foo" in column 0 leaves the value unchanged. Neither
        // reaches the action. Committing "baz" calls it once, with row 0, column 1, old "bar" and
        // new "baz".
        editar(tabla, 1, "otro", false);
        editar(tabla, 0, "foo", true);
        assertTrue(llamadas.isEmpty());
        editar(tabla, 1, "baz", true);
        assertEquals(List.of("0,1 bar>baz"), llamadas);
    }

    /**
     * The editor is opened in one enEdt call and filled in the next, so that getEditorComponent
     * already returns the text field of that cell.
     */
    private static void editar(JTable tabla, int columna, String valor, boolean aceptar) throws Exception {
        enEdt(() -> { tabla.editCellAt(0, columna); });
        enEdt(() -> {
            ((JTextField) tabla.getEditorComponent()).setText(valor);
            if (aceptar) {
                tabla.getCellEditor().stopCellEditing();
            } else {
                tabla.getCellEditor().cancelCellEditing();
            }
        });
    }

    @Test
    void losGruposAnadenUnaFilaALaCabecera() throws Exception {
        JTable tabla = new JTable(1, 3);
        // A plain JTableHeader on the same column model gives the height of one row. With no
        // groups the grouped header matches it, and with one group it is exactly twice that
        // height.
        int alto = new JTableHeader(tabla.getColumnModel()).getPreferredSize().height;
        GroupableTableHeader header = new GroupableTableHeader(tabla.getColumnModel());
        assertEquals(alto, header.getPreferredSize().height);
        ColumnGroup grupo = new ColumnGroup("Grupo");
        grupo.add(tabla.getColumnModel().getColumn(1));
        header.addColumnGroup(grupo);
        assertEquals(2 * alto, header.getPreferredSize().height);
    }
}
