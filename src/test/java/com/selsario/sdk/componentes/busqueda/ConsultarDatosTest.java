/*
 * Tests for the search dialog, driven through its private fields read by reflection. Before each
 * test, the shared context with the five seeded cost centres is started. The dialog is then built
 * on the Swing thread, and a listener collects every chosen row into elegidos. The dialog is
 * opened later on the Swing thread, because its modal setVisible blocks, and the test thread waits
 * until it is showing. Each test then fills parameter cells, clicks radio buttons or buttons, and
 * reads the result table.
 */
package com.selsario.sdk.componentes.busqueda;

import static com.selsario.sdk.Pruebas.campo;
import static com.selsario.sdk.Pruebas.despues;
import static com.selsario.sdk.Pruebas.enEdt;
import static com.selsario.sdk.Pruebas.esperar;
import static com.selsario.sdk.Pruebas.leerEnEdt;
import static com.selsario.sdk.Pruebas.responder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.sdk.Pruebas;
import com.selsario.sdk.componentes.eventos.ConsultarDatosEventObject;
import com.selsario.sdk.logica.ILogicaAbstract;
import com.selsario.sdk.utilidades.comunes.Datos;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * El dialogo de busqueda de centros de costo, armado como lo arma Form.
 */
class ConsultarDatosTest {

    /**
     * JUnit creates a new instance per test, so each test starts with an empty list.
     */
    private final List<ConsultarDatosEventObject> elegidos = new ArrayList<>();
    private ConsultarDatos dialogo;

    @BeforeEach
    void abrir() throws Exception {
        Pruebas.contexto();
        Object[][] data = {{"Código", "Descripción"}, {40, 400}, {"CCostos"}, {"ConsCCostos"}};
        dialogo = leerEnEdt(() -> new ConsultarDatos(null, true));
        dialogo.addConsultaDatosEventListener(elegidos::add);
        // setVisible on a modal dialog does not return while it is open, so it cannot run inside
        // enEdt.
        despues(() -> {
            // Two empty parameters, so the first query matches every row.
            dialogo.setParametros(data, 1, Datos.getParametroCons(2, ""));
            dialogo.setVisible(true);
        });
        esperar(ConsultarDatos.class, d -> d == dialogo);
    }

    @Test
    void filtraCadaColumnaSegunElModo() throws Exception {
        assertEquals(List.of("443", "444", "445", "446", "550"), codigos());

        // "4" in the code column matches 443 to 446 but not 550. With rbTermina only 444 ends in
        // 4, and rbComienza brings the four back.
        parametro("4", 0);
        assertEquals(List.of("443", "444", "445", "446"), codigos());
        modo("rbTermina");
        assertEquals(List.of("444"), codigos());
        modo("rbComienza");
        assertEquals(List.of("443", "444", "445", "446"), codigos());

        // The code filter is cleared first, so only "prod" in the description column applies and
        // Produccion (445) remains.
        parametro("", 0);
        parametro("prod", 1);
        assertEquals(List.of("445"), codigos());

        // An exact match on "prod" finds nothing. The table view is then swapped for a message
        // label, and aceptar is disabled.
        modo("rbExacto");
        JScrollPane scroll = campo(dialogo, "scrollResultados");
        assertEquals("No se encontraron registros con los datos ingresados",
                ((JLabel) scroll.getViewport().getView()).getText());
        assertFalse(((JButton) campo(dialogo, "aceptar")).isEnabled());
    }

    @Test
    void enterODobleClicEligenLaFila() throws Exception {
        JTable resultados = campo(dialogo, "resultados");
        enEdt(() -> {
            // Row 1 of the order checked in the first test is 444.
            resultados.changeSelection(1, 0, false, false);
            KeyEvent enter = new KeyEvent(resultados, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            // The listeners are called directly, so the table does not need keyboard focus.
            for (KeyListener l : resultados.getKeyListeners()) {
                l.keyPressed(enter);
            }
        });
        assertFalse(dialogo.isVisible());
        assertArrayEquals(new String[]{"444", "Ventas"}, elegidos.get(0).getData());
        assertEquals(1, elegidos.get(0).getTipoConsulta());

        // The same dialog is reopened; row 3 is 446.
        despues(() -> dialogo.setVisible(true));
        esperar(ConsultarDatos.class, d -> d == dialogo);
        enEdt(() -> {
            resultados.changeSelection(3, 0, false, false);
            // MOUSE_CLICKED with a click count of 2. dispatchEvent delivers it to the table's
            // mouse listeners within this Swing-thread call.
            resultados.dispatchEvent(new MouseEvent(resultados, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 50, 2, false));
        });
        assertEquals(2, elegidos.size());
        assertEquals("446", elegidos.get(1).getData()[0]);
    }

    @Test
    void unaCeldaNulaLlegaVacia() throws Exception {
        ILogicaAbstract logica = Pruebas.contexto().getBean(ILogicaAbstract.class);
        // The row with a NULL description is committed in its own transaction so the dialog's
        // query sees it. The finally block deletes it, so the shared context keeps five rows for
        // the other tests.
        Pruebas.enTransaccion(() -> logica.ejecutarSentencia("INSERT INTO AFCCostos VALUES ('447', NULL)"));
        try {
            parametro("447", 0);
            enEdt(() -> ((JButton) campo(dialogo, "aceptar")).doClick());
            // The NULL description arrives as an empty string.
            assertArrayEquals(new String[]{"447", ""}, elegidos.get(0).getData());
        } finally {
            Pruebas.enTransaccion(() -> logica.ejecutarSentencia("DELETE FROM AFCCostos WHERE CodCCosto = '447'"));
        }
    }

    @Test
    void aceptarSinFilaMuestraElError() throws Exception {
        JTable resultados = campo(dialogo, "resultados");
        JButton aceptar = campo(dialogo, "aceptar");
        enEdt(resultados::clearSelection);
        // The click opens a modal error dialog, so it is queued. responder waits for the "Error"
        // dialog, answers it and returns its message.
        despues(aceptar::doClick);
        assertTrue(responder("Error").contains("Debe seleccionar primero una columna"));
        assertTrue(dialogo.isVisible());
        assertTrue(elegidos.isEmpty());

        // cerrar hides the dialog without a chosen row.
        enEdt(() -> ((JButton) campo(dialogo, "cerrar")).doClick());
        assertFalse(dialogo.isVisible());
    }

    private void parametro(String valor, int columna) throws Exception {
        JTable parametros = campo(dialogo, "parametros");
        // The assertions read the results right after this call returns, so the dialog must
        // refilter within this edit.
        enEdt(() -> parametros.setValueAt(valor, 0, columna));
    }

    private void modo(String boton) throws Exception {
        JRadioButton radio = campo(dialogo, boton);
        enEdt(radio::doClick);
    }

    private List<String> codigos() throws Exception {
        JTable resultados = campo(dialogo, "resultados");
        return leerEnEdt(() -> {
            List<String> lista = new ArrayList<>();
            for (int i = 0; i < resultados.getRowCount(); i++) {
                // Column 0 holds the code.
                lista.add(resultados.getValueAt(i, 0).toString());
            }
            return lista;
        });
    }
}
