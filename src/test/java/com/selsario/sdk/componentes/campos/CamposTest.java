/*
 * Checks three Swing field components on the event thread. FormattedTextField rejects, as a whole,
 * any inserted text that breaks its type or its length. A ComboTextField whose query returns no
 * rows ends with an empty code and a null description. A DateChooser moves by month and year,
 * applies the chosen day and hour, and returns null when its window is closed. Each component is
 * built through leerEnEdt and driven through enEdt, so the asserts read state left by calls
 * already made on the event thread.
 */
package com.selsario.sdk.componentes.campos;

import static com.selsario.sdk.Pruebas.buscar;
import static com.selsario.sdk.Pruebas.despues;
import static com.selsario.sdk.Pruebas.enEdt;
import static com.selsario.sdk.Pruebas.esperar;
import static com.selsario.sdk.Pruebas.leerEnEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.selsario.sdk.Pruebas;

import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class CamposTest {

    @Test
    void unTextoQueRompeLaReglaSeRechazaEntero() throws Exception {
        FormattedTextField numerico = leerEnEdt(FormattedTextField::new);
        FormattedTextField decimal = leerEnEdt(FormattedTextField::new);
        enEdt(() -> {
            // With a limit of 5 and NUMERICO, "12a" is refused whole rather than trimmed to "12".
            // "123" is taken. "456" would give six characters and is refused. "45" brings the text
            // to exactly five, which gives "12345".
            numerico.setDocument(5, FormattedTextField.NUMERICO);
            numerico.replaceSelection("12a");
            numerico.replaceSelection("123");
            numerico.replaceSelection("456");
            numerico.replaceSelection("45");
            // selectAll makes the next insert replace whatever text the field holds. "1,5-" is
            // refused whole because of the minus sign. "9,876.5" fits within 10 characters, so the
            // thousands comma and the decimal point are both allowed in DECIMAL.
            decimal.setDocument(10, FormattedTextField.DECIMAL);
            decimal.selectAll();
            decimal.replaceSelection("1,5-");
            decimal.replaceSelection("9,876.5");
        });
        assertEquals("12345", numerico.getText());
        assertEquals("9,876.5", decimal.getText());
    }

    @Test
    void elComboSinFilasNoTieneCodigoNiDescripcion() throws Exception {
        // The application context is started before the combo runs its "CCosto" query with code
        // "999". That code matches no row, so getCodigo gives an empty string while getDescripcion
        // stays null.
        Pruebas.contexto();
        ComboTextField combo = leerEnEdt(ComboTextField::new);
        enEdt(() -> combo.setParametros(new int[]{50, 210}, "CCosto", new Object[]{"999"}));
        assertEquals("", combo.getCodigo());
        assertNull(combo.getDescripcion());
    }

    @Test
    void elCalendarioCambiaDeMesYAnoYDevuelveNullAlCerrarse() throws Exception {
        DateChooser calendario = leerEnEdt(() -> new DateChooser((JFrame) null, "Seleccione la Fecha"));
        enEdt(() -> calendario.setVisibleHour(true));
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // select is started through despues, with its result kept in a future. The test then
        // drives the open dialog from this thread and reads the returned date only after Aceptar.
        CompletableFuture<Date> elegida = new CompletableFuture<>();
        despues(() -> elegida.complete(calendario.select(formato.parse("31/01/2024 08:30", new java.text.ParsePosition(0)))));
        esperar(DateChooser.class, d -> d == calendario);
        assertEquals("enero 2024", buscar(calendario, JLabel.class, l -> l.getText().endsWith("2024")).getText());
        // Starting from 31/01/2024 08:30, the clicks lead to 10/02/2025, and the spinner sets the
        // hour to 17. The minutes stay at 30, which gives "10/02/2025 17:30".
        pulsar(calendario, ">");
        pulsar(calendario, ">>");
        pulsar(calendario, "10");
        enEdt(() -> buscar(calendario, JSpinner.class, s -> true).setValue(17));
        pulsar(calendario, "Aceptar");
        // Un mes despues del 31/01/2024 es el 29/02/2024, y un ano despues febrero de 2025.
        assertEquals("10/02/2025 17:30", formato.format(elegida.get()));

        // Passed null, the chooser opens on the current month, whose Spanish "MMMM yyyy" label is
        // compared below. Closing the window without Aceptar completes the future with null.
        CompletableFuture<Date> cerrada = new CompletableFuture<>();
        despues(() -> cerrada.complete(calendario.select(null)));
        esperar(DateChooser.class, d -> d == calendario);
        assertEquals(new SimpleDateFormat("MMMM yyyy", new java.util.Locale("es")).format(new Date()),
                buscar(calendario, JLabel.class, l -> l.getText().contains(" ")).getText());
        enEdt(() -> calendario.dispatchEvent(new WindowEvent(calendario, WindowEvent.WINDOW_CLOSING)));
        assertNull(cerrada.get());
    }

    private static void pulsar(DateChooser calendario, String texto) throws Exception {
        enEdt(() -> buscar(calendario, JButton.class, b -> texto.equals(b.getText())).doClick());
    }
}
