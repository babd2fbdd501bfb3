/*
 * Exercises the static helpers of Componentes on real Swing components and on data reached through
 * the shared test context. The tests fill related fields from a lookup, validate and highlight
 * empty form fields, add, edit, remove and select table rows, and set column widths, formats,
 * colours and header groups. They also center a component and bind Esc to close a dialog. When a
 * helper's effect is queued on the event dispatch thread, the test runs an empty enEdt task before
 * asserting, and it reads renderer state through leerEnEdt. Calls that open an error dialog go
 * through despues, and the test answers the dialog with responder.
 */
package com.selsario.sdk.utilidades.comunes;

import static com.selsario.sdk.Pruebas.despues;
import static com.selsario.sdk.Pruebas.enEdt;
import static com.selsario.sdk.Pruebas.enTransaccion;
import static com.selsario.sdk.Pruebas.leerEnEdt;
import static com.selsario.sdk.Pruebas.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.sdk.Pruebas;
import com.selsario.sdk.componentes.campos.DateTextField;
import com.selsario.sdk.componentes.campos.FormattedTextField;
import com.selsario.sdk.componentes.tablas.GroupableTableHeader;
import com.selsario.sdk.logica.ILogicaAbstract;
import com.selsario.sdk.vistas.Campos;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class ComponentesTest {

    @Test
    void consultarExternosLlenaLosCamposRelacionados() throws Exception {
        // The first call prepares the shared context; the same context supplies the logic bean
        // used below for the insert and delete.
        Pruebas.contexto();
        ILogicaAbstract logica = Pruebas.contexto().getBean(ILogicaAbstract.class);
        JTextField cod = new JTextField("446");
        JTextArea desc = new JTextArea();
        JComponent[] campos = {cod, desc};
        Campos[] tipos = {Campos.TEXT, Campos.AREA};

        // Code 446 exists in the CCosto lookup, so the description field receives "Bodega" while
        // the code field, the first entry, keeps its text.
        Componentes.consultarExternos("446", new Object[]{"446"}, "CCosto", campos, tipos);
        assertEquals("Bodega", desc.getText());
        // An unknown code empties the related description but leaves the code field as typed.
        Componentes.consultarExternos("999", new Object[]{"999"}, "CCosto", campos, tipos);
        assertEquals("", desc.getText());
        assertEquals("446", cod.getText());

        // A row with a NULL description is inserted in its own transaction, and the finally block
        // deletes it so later lookups and tests do not see it.
        enTransaccion(() -> logica.ejecutarSentencia("INSERT INTO AFCCostos VALUES ('560', NULL)"));
        try {
            desc.setText("antes");
            // A NULL column arrives as empty text, overwriting the "antes" placed there first.
            Componentes.consultarExternos("560", new Object[]{"560"}, "CCosto", campos, tipos);
            assertEquals("", desc.getText());
        } finally {
            enTransaccion(() -> logica.ejecutarSentencia("DELETE FROM AFCCostos WHERE CodCCosto = '560'"));
        }

        desc.setText("antes");
        // An unknown query name makes the lookup fail with an error dialog; despues lets the test
        // answer that dialog through responder.
        despues(() -> Componentes.consultarExternos("446", new Object[]{"446"}, "NoExiste", campos, tipos));
        assertTrue(responder("Error").contains("Se ha presentado un error al consultar los datos"));
        // The empty EDT task waits for updates queued before it, so the cleared description is
        // visible to the assertion.
        enEdt(() -> { });
        assertEquals("", desc.getText());

        JTextField solo = new JTextField("x");
        // With a single field, consultarExternosSimple puts the key itself into it, so "550"
        // replaces "x"; an empty key empties the field.
        Componentes.consultarExternosSimple("550", new Object[]{"550"}, "CCosto", new JComponent[]{solo}, new Campos[]{Campos.TEXT});
        assertEquals("550", solo.getText());
        Componentes.consultarExternosSimple("", new Object[]{""}, "CCosto", new JComponent[]{solo}, new Campos[]{Campos.TEXT});
        assertEquals("", solo.getText());
    }

    @Test
    void validaMarcaYNombraLosCamposVacios() {
        FormattedTextField formatted = new FormattedTextField();
        DateTextField fecha = new DateTextField();
        JTextArea area = new JTextArea();
        JPasswordField clave = new JPasswordField();
        JTextField texto = new JTextField();
        JComboBox<String> combo = new JComboBox<>(new String[]{"", "Uno"});
        JComponent[] campos = {formatted, fecha, area, clave, texto, combo};
        Campos[] tipos = {Campos.FORMATTED, Campos.DATE, Campos.AREA, Campos.PASSWORD, Campos.TEXT, Campos.COMBO};
        String[] nombres = {"Codigo", "Fecha", "Notas", "Clave", "Nombre", "Tipo"};

        // Only the date, the whitespace-only area and the text field end up empty, so validation
        // fails and the names come back in array order joined by "<br>":
        // "Fecha<br>Notas<br>Nombre".
        Componentes.setDatoCampo(formatted, Campos.FORMATTED, "A1");
        Componentes.setDatoCampo(fecha, Campos.DATE, "");
        Componentes.setDatoCampo(area, Campos.AREA, "  ");
        Componentes.setDatoCampo(clave, Campos.PASSWORD, "secreta");
        Componentes.setDatoCampo(texto, Campos.TEXT, "");
        Componentes.setDatoCampo(combo, Campos.COMBO, "Uno");
        assertFalse(Componentes.validarCampos(campos, tipos));
        assertEquals("Fecha<br>Notas<br>Nombre", Componentes.getCamposVacios(campos, tipos, nombres));
        // Marking paints each empty field red and each filled one white.
        Componentes.marcarCamposVacios(campos, tipos);
        assertEquals(Color.RED, area.getBackground());
        assertEquals(Color.WHITE, formatted.getBackground());

        Componentes.setDatoCampo(fecha, Campos.DATE, "01/01/2024");
        Componentes.setDatoCampo(area, Campos.AREA, "nota");
        Componentes.setDatoCampo(texto, Campos.TEXT, "Ana");
        // Once every field has a value, validation passes, no names are listed, the area turns
        // white again and the combo keeps its selected item.
        assertTrue(Componentes.validarCampos(campos, tipos));
        assertEquals("", Componentes.getCamposVacios(campos, tipos, nombres));
        Componentes.marcarCamposVacios(campos, tipos);
        assertEquals(Color.WHITE, area.getBackground());
        assertEquals("Uno", combo.getSelectedItem());
    }

    @Test
    void manejaLasFilasDeUnaTabla() throws Exception {
        JTable tabla = new JTable(new DefaultTableModel(new Object[]{"Cod", "Nombre", "Valor"}, 0));
        JScrollPane scroll = new JScrollPane();
        // With no rows, setMensajeTabla puts a label with the message into the viewport in place
        // of the table.
        Componentes.setMensajeTabla(tabla, scroll, "Sin datos");
        assertEquals("Sin datos", ((JLabel) scroll.getViewport().getView()).getText());

        Componentes.anadirFila(tabla, new Object[]{"A", "ana", 7});
        Componentes.anadirFila(tabla, new Object[]{"B", "", 7});
        Componentes.anadirFila(tabla, new Object[]{"C", "carla", 9});
        // Only the first two cells of row 1 are replaced, so the 7 in column 2 stays.
        Componentes.setDatosFila(tabla, new Object[]{"B", "beto"}, 1);
        // Values are compared against the listed columns only; "B" in column 0 and "7" against the
        // Integer 7 in column 2 match row 1, while "C" with 7 matches no row and gives -1.
        assertEquals(1, Componentes.validarRegEnTabla(tabla, new String[]{"B", "7"}, new int[]{0, 2}));
        assertEquals(-1, Componentes.validarRegEnTabla(tabla, new String[]{"C", "7"}, new int[]{0, 2}));
        // The cell holds "beto" but comes back upper-cased; once the cell is empty, the default
        // "x" is returned instead.
        assertEquals("BETO", Componentes.getValorCeldaTabla(tabla, 1, 1, "x"));
        tabla.setValueAt("", 1, 1);
        assertEquals("x", Componentes.getValorCeldaTabla(tabla, 1, 1, "x"));

        // Removing row 0 shifts "B" up to row 0.
        Componentes.removerFila(tabla, 0);
        assertEquals("B", tabla.getValueAt(0, 0));
        // Now that the table has rows, the same call puts the table itself back into the viewport.
        Componentes.setMensajeTabla(tabla, scroll, "Sin datos");
        assertSame(tabla, scroll.getViewport().getView());
        // The selection is applied on the EDT, so the empty task runs first to let it land before
        // reading row 1, column 2.
        Componentes.setSeleccionTabla(tabla, 1, 2);
        enEdt(() -> { });
        assertEquals(1, tabla.getSelectedRow());
        assertEquals(2, tabla.getSelectedColumn());
        Componentes.limpiarTabla(tabla);
        assertEquals(0, tabla.getRowCount());
    }

    @Test
    void daFormatoAnchoYGruposALasColumnas() throws Exception {
        // The anonymous subclass installs a GroupableTableHeader, which setAgrupacionColumnas
        // needs later to attach header groups.
        JTable tabla = new JTable(new DefaultTableModel(new Object[][]{{1234.5, "a", 3}}, new Object[]{"Valor", "Texto", "Oculta"})) {
            @Override
            protected javax.swing.table.JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
        };
        // Widths are given in column order, and the header is locked against reordering and
        // resizing.
        Componentes.setAnchoColumnasFijarCabecera(tabla, new int[]{80, 120, 30});
        assertEquals(120, tabla.getColumnModel().getColumn(1).getPreferredWidth());
        assertFalse(tabla.getTableHeader().getReorderingAllowed());
        assertFalse(tabla.getTableHeader().getResizingAllowed());
        // A hidden column keeps its place in the model, but its maximum width drops to 0.
        Componentes.ocultarColumnas(tabla, new int[]{2});
        assertEquals(0, tabla.getColumnModel().getColumn(2).getMaxWidth());

        // The pattern "###,###.00" turns 1234.5 into "1,234.50", right aligned.
        Componentes.setFormatoNumericoColumnas(tabla, new int[]{0}, "###,###.00", SwingConstants.RIGHT);
        DefaultTableCellRenderer celda = celda(tabla, 0, 0);
        assertEquals("1,234.50", celda.getText());
        assertEquals(SwingConstants.RIGHT, celda.getHorizontalAlignment());
        Componentes.setAlineacionColumnas(tabla, new int[]{1}, SwingConstants.CENTER);
        assertEquals(SwingConstants.CENTER, celda(tabla, 0, 1).getHorizontalAlignment());

        // The first colour is used for unselected rows and the second for selected ones: white
        // before row 0 is selected, #CFCFCF after.
        Componentes.setColorColumnas(tabla, new int[]{1}, "#FFFFFF", "#CFCFCF");
        assertEquals(Color.WHITE, celda(tabla, 0, 1).getBackground());
        tabla.setRowSelectionInterval(0, 0);
        assertEquals(Color.decode("#CFCFCF"), celda(tabla, 0, 1).getBackground());
        assertEquals("a", celda(tabla, 0, 1).getText());
        // Only the first four characters are checked, so the test relies just on "1234" leading
        // the text; row 0 is still selected, so the selection colour #0078D7 shows.
        Componentes.setFormatoNumericoColorColumnas(tabla, new int[]{0}, "###", SwingConstants.LEFT, "#FFFFFF", "#0078D7");
        assertEquals("1234", celda(tabla, 0, 0).getText().substring(0, 4));
        assertEquals(Color.decode("#0078D7"), celda(tabla, 0, 0).getBackground());

        // One group named "Datos" spans columns 0 and 1, so column 2 is left without a group.
        Componentes.setAgrupacionColumnas(tabla, new int[][]{{0, 1}}, new String[]{"Datos"});
        GroupableTableHeader header = (GroupableTableHeader) tabla.getTableHeader();
        assertEquals("Datos", header.getColumnGroup(tabla.getColumnModel().getColumn(1)).getNombre());
        assertNull(header.getColumnGroup(tabla.getColumnModel().getColumn(2)));
    }

    /**
     * Runs prepareRenderer on the EDT and returns the configured renderer, so its text, alignment
     * and background match what a paint of that cell would use.
     */
    private static DefaultTableCellRenderer celda(JTable tabla, int fila, int columna) throws Exception {
        return leerEnEdt(() -> (DefaultTableCellRenderer) tabla.prepareRenderer(tabla.getCellRenderer(fila, columna), fila, columna));
    }

    @Test
    void centraYCierraDialogosConEsc() throws Exception {
        JPanel padre = new JPanel(null);
        padre.setBounds(0, 0, 400, 300);
        JLabel hijo = new JLabel();
        hijo.setBounds(0, 0, 100, 20);
        // Parent 400x300 and child 100x20 give a horizontal offset of (400-100)/2 = 150; the test
        // expects the vertical position at 20.
        Componentes.centrarComponentes(padre, hijo);
        assertEquals(150, hijo.getX());
        assertEquals(20, hijo.getY());

        JDialog dialogo = leerEnEdt(JDialog::new);
        enEdt(() -> {
            dialogo.setVisible(true);
            // Binds Esc and then fires the bound action directly; the dialog stops being
            // displayable, which shows the action disposed it.
            Componentes.dialogCloseKeyEvent(dialogo);
            esc(dialogo).actionPerformed(new ActionEvent(dialogo, ActionEvent.ACTION_PERFORMED, null));
        });
        assertFalse(dialogo.isDisplayable());

        Componentes.removeDialogCloseKeyEvent(dialogo);
        // After removal, Esc no longer resolves to an action.
        assertNull(esc(dialogo));
    }

    /**
     * Looks up Esc in the root pane's WHEN_IN_FOCUSED_WINDOW input map and resolves the action
     * name through the action map, returning null when the key is unbound.
     */
    private static Action esc(JDialog dialogo) {
        Object nombre = dialogo.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        return nombre == null ? null : dialogo.getRootPane().getActionMap().get(nombre);
    }
}
