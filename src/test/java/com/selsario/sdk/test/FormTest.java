/*
 * Drives the demo Form end to end through its named fields. The Form is created and shown once for
 * all tests, so each test reads or changes state that the others share. Modal dialogs and
 * calendars are opened through despues and then found with esperar, so that the test thread can
 * click or answer them. Console output from the form is captured by swapping System.out or
 * System.err and restoring it in finally.
 */
package com.selsario.sdk.test;

import static com.selsario.sdk.Pruebas.buscar;
import static com.selsario.sdk.Pruebas.campo;
import static com.selsario.sdk.Pruebas.despues;
import static com.selsario.sdk.Pruebas.enEdt;
import static com.selsario.sdk.Pruebas.entrar;
import static com.selsario.sdk.Pruebas.escribir;
import static com.selsario.sdk.Pruebas.leerEnEdt;
import static com.selsario.sdk.Pruebas.esperar;
import static com.selsario.sdk.Pruebas.responder;
import static com.selsario.sdk.Pruebas.salir;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.sdk.Pruebas;
import com.selsario.sdk.componentes.busqueda.ConsultarDatos;
import com.selsario.sdk.componentes.campos.ComboTextField;
import com.selsario.sdk.componentes.campos.DateChooser;
import com.selsario.sdk.componentes.campos.DateTextField;
import com.selsario.sdk.componentes.campos.FormattedTextField;
import com.selsario.sdk.componentes.dialogo.Notificacion;
import com.selsario.sdk.componentes.tablas.GroupableTableHeader;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Los trabajos de la demo, sobre una Form creada como la crea Principal.
 */
class FormTest {

    /**
     * One instance shared by every test. A test that changes a field, such as codCCosto or
     * fechaEdit, leaves that value for the tests after it.
     */
    private static Form form;

    @BeforeAll
    static void abrir() throws Exception {
        // The context is started before the Form is built on the event thread.
        Pruebas.contexto();
        form = leerEnEdt(() -> {
            Form f = new Form();
            f.setVisible(true);
            return f;
        });
    }

    @Test
    void abreConCadaPanelYUnaNotificacionCada8Segundos() throws Exception {
        // Starting state of the form: the combo is preset to 443 with five items, the decimal
        // field shows "0.00" and fechaRO is not editable.
        ComboTextField lista = campo(form, "lista");
        assertEquals("443", lista.getCodigo());
        assertEquals("Administracion", lista.getDescripcion());
        assertEquals(5, ((JComboBox<?>) campo(lista, "lista")).getItemCount());
        assertEquals("0.00", ((FormattedTextField) campo(form, "decimal")).getText());
        assertFalse(((DateTextField) campo(form, "fechaRO")).isEditable());

        List<Notificacion> vistas = new ArrayList<>();
        List<Long> momentos = new ArrayList<>();
        // The poll runs for at most 20 seconds, every 100 ms. It scans all windows for a showing
        // Notificacion titled "Notificacion" that it has not already seen.
        long fin = System.currentTimeMillis() + 20000;
        // The one already showing appeared at an unknown time: only new ones are timed.
        boolean primera = true;
        // A window found on the first pass stays in vistas, so it is never timed again. Its moment
        // is thrown away, and the two moments that remain come from windows that appeared while
        // polling.
        while (momentos.size() < 2 && System.currentTimeMillis() < fin) {
            Notificacion n = leerEnEdt(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof Notificacion && w.isShowing() && !vistas.contains(w)
                            && buscar((Notificacion) w, JLabel.class, l -> "Notificacion".equals(l.getText())) != null) {
                        return (Notificacion) w;
                    }
                }
                return null;
            });
            if (n != null) {
                vistas.add(n);
                momentos.add(System.currentTimeMillis());
            }
            if (primera) {
                momentos.clear();
                primera = false;
            }
            Thread.sleep(100);
        }
        assertEquals(2, momentos.size());
        long intervalo = momentos.get(1) - momentos.get(0);
        // The 100 ms poll step plus scheduling delay means the 8-second interval is accepted
        // between 7000 and 9500 ms.
        assertTrue(intervalo > 7000 && intervalo < 9500, "intervalo " + intervalo);
    }

    @Test
    void elComboAvisaElCentroElegido() throws Exception {
        JComboBox<?> combo = campo(campo(form, "lista"), "lista");
        // Selecting index 1 shows a modal message. responder reads its text for "Info" and answers
        // it. The combo's code then reads 444.
        despues(() -> combo.setSelectedIndex(1));
        assertTrue(responder("Info").contains("Seleccionado 444 - Ventas"));
        assertEquals("444", ((ComboTextField) campo(form, "lista")).getCodigo());
    }

    @Test
    void laBusquedaLlenaLaDescripcionDelCodigo() throws Exception {
        FormattedTextField cod = campo(form, "codCCosto");
        FormattedTextField desc = campo(form, "descCCosto");
        PrintStream err = System.err;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // The lookups print to standard error, so that stream is captured and is always restored
        // even when an assert fails.
        System.setErr(new PrintStream(salida, true));
        try {
            // entrar, setText and salir mimic typing a code and leaving the field. Leaving with
            // 444 fills in "Ventas", and leaving with 999, which has no row, empties the
            // description.
            enEdt(() -> {
                entrar(cod);
                cod.setText("444");
                salir(cod);
            });
            assertEquals("Ventas", desc.getText());
            enEdt(() -> {
                entrar(cod);
                cod.setText("999");
                salir(cod);
            });
            assertEquals("", desc.getText());
        } finally {
            System.setErr(err);
        }
        assertTrue(salida.toString().contains("El registro es 443 - Administracion"));
        assertTrue(salida.toString().contains("{CODCCOSTO=550, DESCRIPCION=Mantenimiento}"));
    }

    @Test
    void buscarPoneElCentroElegidoEnLaForma() throws Exception {
        JButton buscar = campo(form, "buscar");
        // The click opens a modal ConsultarDatos, so it goes through despues while esperar waits
        // for the dialog. The dialog lists one row, 445, and Aceptar closes it and copies code and
        // description into the form.
        despues(buscar::doClick);
        ConsultarDatos dialogo = esperar(ConsultarDatos.class, d -> true);
        assertEquals("Buscar CCostos", dialogo.getTitle());
        JTable resultados = campo(dialogo, "resultados");
        assertEquals(1, resultados.getRowCount());
        assertEquals("445", resultados.getValueAt(0, 0));

        enEdt(() -> ((JButton) campo(dialogo, "aceptar")).doClick());
        assertFalse(dialogo.isVisible());
        assertEquals("445", ((FormattedTextField) campo(form, "codCCosto")).getText());
        assertEquals("Produccion", ((FormattedTextField) campo(form, "descCCosto")).getText());
    }

    @Test
    void correoConDireccionMalFormadaMuestraElError() throws Exception {
        // "ana@@ejemplo" fails before any mail is sent. The error dialog appends Correo's cause to
        // its fixed message.
        enEdt(() -> {
            ((JTextField) campo(form, "servidor")).setText("localhost");
            ((JTextField) campo(form, "de")).setText("demo@selsario.com");
            ((JTextField) campo(form, "para")).setText("ana@@ejemplo");
            ((JTextField) campo(form, "asunto")).setText("Prueba");
            ((JTextArea) campo(form, "contenido")).setText("Hola");
        });
        JButton enviar = campo(form, "enviar");
        despues(enviar::doClick);
        String mensaje = responder("Error");
        assertTrue(mensaje.contains("Se ha presentado un error al enviar el correo. Domain contains illegal character"), mensaje);
    }

    @Test
    void losCuatroBotonesMuestranSuNotificacion() throws Exception {
        String[] botones = {"notificacionDef", "notificacionInf", "notificacionAdv", "notificacionErr"};
        // Expected background of each notification type, in the same order as botones. Only the
        // first button, index 0, gives a notification without an icon, so its empty-text label has
        // no icon.
        Color[] fondos = {new Color(240, 240, 240), new Color(204, 204, 255), new Color(255, 255, 204), new Color(255, 204, 204)};
        for (int i = 0; i < botones.length; i++) {
            JButton boton = campo(form, botones[i]);
            enEdt(() -> { boton.doClick(); });
            Color fondo = fondos[i];
            Notificacion n = esperar(Notificacion.class, w -> fondo.equals(w.getContentPane().getBackground())
                    && buscar(w, JLabel.class, l -> "Pedidos Pendientes".equals(l.getText())) != null);
            JLabel icono = buscar(n, JLabel.class, l -> l.getText() == null || l.getText().isEmpty());
            assertEquals(i == 0, icono.getIcon() == null, botones[i]);
        }
    }

    @Test
    void laTablaAgrupaLasColumnasYAvisaCadaEdicion() throws Exception {
        JTable tabla = campo(form, "grupoHeader");
        GroupableTableHeader header = (GroupableTableHeader) tabla.getTableHeader();
        TableColumnModel columnas = tabla.getColumnModel();
        // Column 0 is outside every group, columns 2 and 5 fall in "Name" and "Language", and
        // column 3 is not editable.
        assertNull(header.getColumnGroup(columnas.getColumn(0)));
        assertEquals("Name", header.getColumnGroup(columnas.getColumn(2)).getNombre());
        assertEquals("Language", header.getColumnGroup(columnas.getColumn(5)).getNombre());
        assertEquals("911", texto(tabla, 0, 0));
        // The renderer is prepared on the event thread and read there, since its colour and text
        // hold only for the cell just prepared.
        assertEquals(Color.decode("#FF88FF"), leerEnEdt(() -> tabla.prepareRenderer(tabla.getCellRenderer(1, 0), 1, 0).getBackground()));
        assertEquals("22.50", texto(tabla, 1, 4));
        assertEquals("192.345", texto(tabla, 1, 5));
        assertFalse(tabla.isCellEditable(0, 3));

        PrintStream out = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // The table's edit listener prints to System.out. Committing "baz" over "foo" at (0,1)
        // prints the row, column, old and new values that are checked below.
        System.setOut(new PrintStream(salida, true));
        try {
            enEdt(() -> { tabla.editCellAt(0, 1); });
            enEdt(() -> {
                ((JTextField) tabla.getEditorComponent()).setText("baz");
                tabla.getCellEditor().stopCellEditing();
            });
        } finally {
            System.setOut(out);
        }
        String impreso = salida.toString();
        assertTrue(impreso.contains("Row   : 0") && impreso.contains("Column: 1")
                && impreso.contains("Old   : foo") && impreso.contains("New   : baz"), impreso);
    }

    /**
     * Returns the text a cell would show after formatting, read from the prepared
     * DefaultTableCellRenderer rather than from the model.
     */
    private static String texto(JTable tabla, int fila, int columna) throws Exception {
        return leerEnEdt(() -> ((DefaultTableCellRenderer) tabla.prepareRenderer(
                tabla.getCellRenderer(fila, columna), fila, columna)).getText());
    }

    @Test
    void cadaCampoFormateadoTomaSoloLoDeSuTipo() throws Exception {
        FormattedTextField numerico = campo(form, "numerico");
        FormattedTextField alfabetico = campo(form, "alfabetico");
        FormattedTextField alfanumerico = campo(form, "alfanumerico");
        FormattedTextField decimal = campo(form, "decimal");
        // Trace: numerico drops the letters of "12ab34567890123", leaving 13 digits, and keeps
        // only its first ten, "1234567890". The other fields keep only letters, or letters and
        // digits. The decimal is replaced by "1234.5" and shown as "1,234.50" on leaving.
        enEdt(() -> {
            entrar(numerico);
            escribir(numerico, "12ab34567890123");
            salir(numerico);
            escribir(alfabetico, "abc12de");
            escribir(alfanumerico, "ab-12 c");
            decimal.selectAll();
            escribir(decimal, "1234.5");
            salir(decimal);
        });
        assertEquals("1234567890", numerico.getText());
        assertTrue(numerico.isValidoConsulta());
        assertEquals("abcde", alfabetico.getText());
        assertEquals("ab12c", alfanumerico.getText());
        assertEquals("1,234.50", decimal.getText());

        // Entering and leaving numerico again without typing turns isValidoConsulta false,
        // although the text is unchanged.
        enEdt(() -> {
            entrar(numerico);
            salir(numerico);
        });
        assertFalse(numerico.isValidoConsulta());
    }

    @Test
    void lasFechasSeEscribenOSeEligenEnElCalendario() throws Exception {
        DateTextField fechaEdit = campo(form, "fechaEdit");
        DateTextField fechaRO = campo(form, "fechaRO");
        enEdt(() -> {
            fechaEdit.setText("15/03/2024");
            salir(fechaEdit);
        });
        assertEquals("15/03/2024", fechaEdit.getText());
        enEdt(() -> {
            // Text that is not a date is replaced by today's date on leaving. The field is then
            // reset to 15/03/2024 so that the calendar opens on March 2024.
            fechaEdit.setText("no es fecha");
            salir(fechaEdit);
        });
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), fechaEdit.getText());
        enEdt(() -> fechaEdit.setText("15/03/2024"));
        enEdt(() -> salir(fechaEdit));

        // fechaEdit's calendar hides the hour spinner. Picking 20 with Aceptar writes 20/03/2024,
        // while picking 5 with Cancelar leaves the field as it was.
        DateChooser calendario = dobleClic(fechaEdit);
        assertFalse(buscar(calendario, JSpinner.class, s -> true).isShowing());
        pulsar(calendario, "20");
        pulsar(calendario, "Aceptar");
        assertEquals("20/03/2024", fechaEdit.getText());

        calendario = dobleClic(fechaEdit);
        pulsar(calendario, "5");
        pulsar(calendario, "Cancelar");
        assertEquals("20/03/2024", fechaEdit.getText());

        // With the time shown, a date typed without hours keeps its day.
        enEdt(() -> {
            fechaRO.setText("15/03/2024");
            salir(fechaRO);
        });
        // fechaRO shows the time after two spaces, so a date typed alone becomes midnight. After
        // Aceptar only the pattern is checked, because the hour comes from the calendar.
        assertEquals("15/03/2024  00:00", fechaRO.getText());
        calendario = dobleClic(fechaRO);
        assertTrue(buscar(calendario, JSpinner.class, s -> true).isShowing());
        pulsar(calendario, "Aceptar");
        assertTrue(fechaRO.getText().matches("\\d\\d/\\d\\d/\\d{4}  \\d\\d:\\d\\d"), fechaRO.getText());
    }

    /**
     * Sends a single MOUSE_CLICKED event with click count 2 at (5,5) through despues, because the
     * calendar it opens is modal. Then waits for that DateChooser.
     */
    private static DateChooser dobleClic(JComponent campo) throws Exception {
        despues(() -> campo.dispatchEvent(new MouseEvent(campo, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        return esperar(DateChooser.class, d -> true);
    }

    private static void pulsar(DateChooser calendario, String texto) throws Exception {
        enEdt(() -> buscar(calendario, JButton.class, b -> texto.equals(b.getText())).doClick());
        // Al cerrarse el calendario, DateTextField sigue en el evento que lo abrio.
        enEdt(() -> { });
    }
}
