/*
 * Modal calendar dialog that returns the date and time the user picks. select loads the given date
 * into the shared calendario and the hour spinners, then clears resultado and draws the month. It
 * then blocks in setVisible(true) until aceptar or Cancelar hides the dialog. The navigation
 * buttons and the day buttons only change calendario and call mostrarMes to redraw. aceptar copies
 * the spinner hour and minute into calendario and stores the result that select returns.
 */
package com.selsario.sdk.componentes.campos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modal calendar dialog. select shows the month of a date with that day marked; the user moves
 * between months and years, picks a day and, when the hour is visible, an hour and a minute.
 */
public class DateChooser extends JDialog {

    /**
     * Monday-first headers; this order must match the blank count computed in mostrarMes, which
     * puts Monday in column 0.
     */
    private static final String[] DIAS = {"Lu", "Ma", "Mi", "Ju", "Vi", "Sa", "Do"};
    private static final Color COLOR_SELECCION = new Color(102, 153, 255);
    private static final Insets MARGEN = new Insets(2, 2, 2, 2);

    /**
     * Holds the shown month and the selected day. Every navigation or day button mutates it, and
     * aceptar reads it.
     */
    private final Calendar calendario = Calendar.getInstance();
    private final SimpleDateFormat formatoMes = new SimpleDateFormat("MMMM yyyy", new Locale("es"));
    private final JLabel mes = new JLabel("", SwingConstants.CENTER);
    /**
     * Seven header cells plus 42 day cells (six weeks) fill exactly 7x7. mostrarMes pads every
     * month to 42 so the grid never changes shape.
     */
    private final JPanel dias = new JPanel(new GridLayout(7, 7));
    private final JPanel hora = new JPanel(new FlowLayout());
    private final JSpinner horas = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
    private final JSpinner minutos = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
    /**
     * Stays null unless aceptar runs during the current select call.
     */
    private Date resultado;

    public DateChooser(JFrame parent, String titulo) {
        super(parent, titulo, true);
        initComponents();
    }

    /**
     * Shows or hides the hour and minute of the choice.
     */
    public void setVisibleHour(boolean visible) {
        hora.setVisible(visible);
        // pack resizes the dialog to gain or drop the hour row.
        pack();
    }

    /**
     * Shows the month of fecha, today when it is null, and waits for the user's choice.
     *
     * @return the chosen date when accepted, null when cancelled or closed
     */
    public Date select(Date fecha) {
        calendario.setTime(fecha == null ? new Date() : fecha);
        // The spinners start at the given time, so accepting without touching them keeps that hour
        // and minute, even when the hour row is hidden.
        horas.setValue(calendario.get(Calendar.HOUR_OF_DAY));
        minutos.setValue(calendario.get(Calendar.MINUTE));
        // Cleared so that cancelling after an earlier accept returns null, not the old date.
        resultado = null;
        mostrarMes();
        // Modal, so this call returns only after the dialog is hidden.
        setVisible(true);
        return resultado;
    }

    private void initComponents() {
        // Closing only hides the dialog: resultado stays null, so select returns null, and the
        // dialog can be shown again.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setResizable(false);

        mes.setFont(mes.getFont().deriveFont(Font.BOLD));
        JPanel navegacion = new JPanel(new BorderLayout());
        JPanel anteriores = new JPanel(new GridLayout(1, 2));
        anteriores.add(boton("<<", Calendar.YEAR, -1));
        anteriores.add(boton("<", Calendar.MONTH, -1));
        JPanel siguientes = new JPanel(new GridLayout(1, 2));
        siguientes.add(boton(">", Calendar.MONTH, 1));
        siguientes.add(boton(">>", Calendar.YEAR, 1));
        navegacion.add(anteriores, BorderLayout.WEST);
        navegacion.add(mes, BorderLayout.CENTER);
        navegacion.add(siguientes, BorderLayout.EAST);

        hora.add(new JLabel("Hora"));
        hora.add(horas);
        hora.add(new JLabel(":"));
        hora.add(minutos);

        JButton aceptar = new JButton("Aceptar");
        aceptar.addActionListener(evt -> aceptar());
        JButton cancelar = new JButton("Cancelar");
        // Hides without touching resultado, so select returns null.
        cancelar.addActionListener(evt -> setVisible(false));
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(aceptar);
        botones.add(cancelar);

        JPanel inferior = new JPanel(new BorderLayout());
        inferior.add(hora, BorderLayout.NORTH);
        inferior.add(botones, BorderLayout.SOUTH);

        getContentPane().add(navegacion, BorderLayout.NORTH);
        getContentPane().add(dias, BorderLayout.CENTER);
        getContentPane().add(inferior, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(aceptar);
        // Fills the grid before pack so the first size already includes a full month.
        mostrarMes();
        pack();
    }

    private JButton boton(String texto, int campo, int cantidad) {
        JButton boton = new JButton(texto);
        boton.setMargin(MARGEN);
        boton.addActionListener(evt -> {
            // Calendar.add clamps the day when the new month is shorter: 31 March with "<" becomes
            // 28 or 29 February.
            calendario.add(campo, cantidad);
            mostrarMes();
        });
        return boton;
    }

    /**
     * Fills the grid with the month in calendario, from Monday, and marks its selected day.
     */
    private void mostrarMes() {
        mes.setText(formatoMes.format(calendario.getTime()));
        dias.removeAll();
        for (String dia : DIAS) {
            dias.add(new JLabel(dia, SwingConstants.CENTER));
        }

        // The clone lets the day be set to 1 without losing the selected day in calendario.
        Calendar primero = (Calendar) calendario.clone();
        primero.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so Monday gives (2+5)%7=0 blanks and Sunday
        // gives 6. A month starting on Wednesday (4) gets (4+5)%7=2 blanks.
        int blancos = (primero.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < blancos; i++) {
            dias.add(new JLabel());
        }

        int seleccionado = calendario.get(Calendar.DAY_OF_MONTH);
        for (int dia = 1; dia <= calendario.getActualMaximum(Calendar.DAY_OF_MONTH); dia++) {
            final int d = dia;
            JButton boton = new JButton(String.valueOf(dia));
            boton.setMargin(MARGEN);
            if (dia == seleccionado) {
                boton.setBackground(COLOR_SELECCION);
            }
            boton.addActionListener(evt -> {
                // Picking a day only moves the selection and redraws; it does not accept or close.
                calendario.set(Calendar.DAY_OF_MONTH, d);
                mostrarMes();
            });
            dias.add(boton);
        }
        // Pads the cells up to 42. For example, 6 blanks plus 31 days gives 37, so 5 labels are
        // added. The most is 6+31=37, so the count never goes past 42.
        for (int i = blancos + calendario.getActualMaximum(Calendar.DAY_OF_MONTH); i < 42; i++) {
            dias.add(new JLabel());
        }
        // Needed after removeAll/add on a shown panel, or the old buttons stay on screen.
        dias.revalidate();
        dias.repaint();
    }

    private void aceptar() {
        calendario.set(Calendar.HOUR_OF_DAY, (Integer) horas.getValue());
        calendario.set(Calendar.MINUTE, (Integer) minutos.getValue());
        // Seconds and milliseconds are zeroed, so the result falls exactly on the chosen minute.
        calendario.set(Calendar.SECOND, 0);
        calendario.set(Calendar.MILLISECOND, 0);
        resultado = calendario.getTime();
        setVisible(false);
    }
}
