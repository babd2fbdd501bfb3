/*
 * Checks the message dialogs of Mensajes, a notification that closes by itself, the text, number
 * and date helpers of Formateadores and FormatoNumeros, and reading a properties file with
 * Propiedades. Each call that opens a dialog is passed to despues, and the test then finds the
 * dialog by title with esperar or answers it with responder. When such a call also returns a
 * value, a CompletableFuture captures it, and the test reads it after the dialog has been
 * answered.
 */
package com.selsario.sdk.utilidades.comunes;

import static com.selsario.sdk.Pruebas.despues;
import static com.selsario.sdk.Pruebas.esperar;
import static com.selsario.sdk.Pruebas.buscar;
import static com.selsario.sdk.Pruebas.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.sdk.componentes.dialogo.Notificacion;
import com.selsario.sdk.componentes.iconos.IcoMensajes;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/**
 * Dialogos de Mensajes, formateadores y lectura de propiedades.
 */
class UtilidadesTest {

    @Test
    void losDialogosMuestranSuTipoYDevuelvenLaRespuesta() throws Exception {
        // The dialog titled "Error" carries ICO_ERROR, and its text joins the entity name with the
        // exception message and its cause, separated by "<br />".
        despues(() -> Mensajes.errorActualizar("Clientes", new Exception("fallo", new Exception("causa"))));
        JDialog dialogo = esperar(JDialog.class, d -> "Error".equals(d.getTitle()));
        assertSame(IcoMensajes.ICO_ERROR, buscar(dialogo, JOptionPane.class, p -> true).getIcon());
        assertTrue(responder("Error").contains("Se ha presentado un error al actualizar Clientes<br /><br />fallo<br />causa"));

        despues(() -> Mensajes.camposVaciosDetalle("Clientes", "Nombre"));
        assertTrue(responder("Advertencia").contains("Ha dejado campos vacíos para Clientes. Por favor verifique los siguientes campos:<br /><br />Nombre"));
        despues(() -> Mensajes.infoEliminar("el cliente"));
        assertTrue(responder("Eliminado").contains("Ha eliminado correctamente el cliente"));

        CompletableFuture<Integer> respuesta = new CompletableFuture<>();
        // The future receives what confirmaEliminar returns once the dialog is answered with
        // NO_OPTION.
        despues(() -> respuesta.complete(Mensajes.confirmaEliminar()));
        assertTrue(responder("Confirmar", JOptionPane.NO_OPTION).contains("¿Está seguro que desea eliminar el registro?"));
        assertEquals(JOptionPane.NO_OPTION, respuesta.get());

        CompletableFuture<Integer> opcion = new CompletableFuture<>();
        // Custom options are given, and choosing "Luego" returns its index, 2.
        despues(() -> opcion.complete(Mensajes.mostarConfirm("Guardar", "¿Guardar?", new Object[]{"Si", "No", "Luego"}, "Si")));
        responder("Guardar", "Luego");
        assertEquals(2, opcion.get());
    }

    @Test
    void unaNotificacionModalTambienSeCierraSola() throws Exception {
        despues(() -> new Notificacion(null, true, null, "Modal", "Se cierra sola", 1, Notificacion.NOT_INFO));
        // The notification is found by the JLabel showing its title text.
        Notificacion aviso = esperar(Notificacion.class, n -> buscar(n, JLabel.class, l -> "Modal".equals(l.getText())) != null);
        // Polls every 100 ms for at most five seconds, so a notification that never closes fails
        // the test instead of hanging it.
        long fin = System.currentTimeMillis() + 5000;
        while (aviso.isShowing() && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
        }
        assertFalse(aviso.isShowing());
    }

    @Test
    void getFullExceptionUneLasCausasConMensaje() {
        Exception ex = new Exception("A", new RuntimeException(new IllegalStateException("C")));
        // The middle RuntimeException was built from a cause only, so its message is that cause's
        // toString; with the top message "A" and the innermost "C", the parts join with "; " into
        // "A; java.lang.IllegalStateException: C; C".
        assertEquals("A; java.lang.IllegalStateException: C; C", Mensajes.getFullException(ex, "A", "; "));
        // A short message gets width "100%;", while a 200-character one is capped at "450px;".
        assertEquals("100%;", Mensajes.getAnchoMensaje("corto<br />corto"));
        assertEquals("450px;", Mensajes.getAnchoMensaje("x".repeat(200)));
    }

    @Test
    void formateaLineasNumerosYFechas() {
        // 'D' pads on the right and 'I' on the left, any other side letter returns the text as is,
        // and text longer than the length is cut to 3 characters.
        assertEquals("ab***", Formateadores.completarLinea("ab", 5, 'D', '*'));
        assertEquals("***ab", Formateadores.completarLinea("ab", 5, 'I', '*'));
        assertEquals("ab", Formateadores.completarLinea("ab", 5, 'X', '*'));
        assertEquals("abc", Formateadores.completarLinea("abcdef", 3, 'D', '*'));
        assertEquals("00042", Formateadores.completarCerosIzquierda("42", 5));
        // A numeric string gains two decimals, while a non-numeric one is returned unchanged.
        assertEquals("1234.50", Formateadores.getFormatoNumerico("1234.5"));
        assertEquals("n/a", Formateadores.getFormatoNumerico("n/a"));
        assertEquals(3.46, Formateadores.redondearDecimales(3.456, 2), 1e-9);
        // Rounds to the nearest multiple of 100: 1520 becomes 1500, and 4,999,999,970 becomes
        // 5,000,000,000, which lies beyond the int range.
        assertEquals(1500, Formateadores.redondearNumero(1520, 100), 1e-9);
        assertEquals(5_000_000_000.0, Formateadores.redondearNumero(4_999_999_970.0, 100), 1e-9);
        // Missing seconds and milliseconds are appended as ":00.000".
        assertEquals("02/01/2024  10:20:00.000", Formateadores.completarTimestamp("02/01/2024  10:20"));
        assertTrue(Formateadores.isFechaValida("15/03/2024", "dd/MM/yyyy"));
        assertFalse(Formateadores.isFechaValida("marzo", "dd/MM/yyyy"));
        assertEquals("15/03/2024", Formateadores.getCadenaDeFecha(
                Formateadores.getFechaDeCadena("2024-03-15", "yyyy-MM-dd"), "dd/MM/yyyy"));
        assertEquals("1,234.50", FormatoNumeros.DECIMAL_2D.format(1234.5));
        // DECIMAL_2D prints no leading zero, so 0.5 becomes ".50".
        assertEquals(".50", FormatoNumeros.DECIMAL_2D.format(0.5));
        assertEquals("19.876", FormatoNumeros.DECIMAL_3D.format(19.8763));
        assertEquals("1,234", FormatoNumeros.ENTERO.format(1234));
    }

    @Test
    void unaFechaIlegibleMuestraElErrorYDaNull() throws Exception {
        CompletableFuture<Object> fecha = new CompletableFuture<>();
        // An unparsable date shows an error dialog, and the call then returns null.
        despues(() -> fecha.complete(Formateadores.getFechaDeCadena("marzo", "dd/MM/yyyy")));
        assertTrue(responder("Error").contains("Error al converir la cadena a fecha"));
        assertNull(fecha.get());
    }

    @Test
    void propiedadesLeeElArchivoOMuestraElError() throws Exception {
        File archivo = File.createTempFile("sdk", ".properties");
        Files.writeString(archivo.toPath(), "servidor=smtp.local\n");
        Propiedades propiedades = new Propiedades(archivo.getPath());
        assertEquals("smtp.local", propiedades.getPropiedad("servidor"));
        assertNull(propiedades.getPropiedad("puerto"));
        // The file is deleted here, so the second Propiedades on the same path has nothing to
        // read.
        archivo.delete();

        CompletableFuture<Propiedades> faltante = new CompletableFuture<>();
        despues(() -> faltante.complete(new Propiedades(archivo.getPath())));
        assertTrue(responder("Error").contains("Se ha presentado un error al leer el archivo."));
        // After the read error, the object still exists and answers null instead of throwing.
        assertNull(faltante.get().getPropiedad("servidor"));
    }
}
