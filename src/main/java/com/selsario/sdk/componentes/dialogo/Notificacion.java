/*
 * Shows a borderless, always-on-top notice near the screen's top-right corner, with an icon, a
 * bold title and a message, and closes it after some seconds. The constructor does all the work:
 * it builds labels at fixed positions and styles them by type. It then sizes and places the
 * window, starts the close timer and shows the dialog. The window never takes focus, so keyboard
 * input stays with the window the user is working in.
 */
package com.selsario.sdk.componentes.dialogo;

import com.selsario.sdk.componentes.iconos.IcoMensajes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class Notificacion extends JDialog {

    /**
     * Codes for tipo; any other value is styled like NOT_DEFAULT.
     */
    public static final int NOT_DEFAULT = 0;
    public static final int NOT_INFO = 1;
    public static final int NOT_ADV = 2;
    public static final int NOT_ERROR = 3;

    private JLabel icono;
    private JLabel mensaje;
    private JLabel titulo;

    /**
     * tiempo is the number of seconds before closing; zero or less closes it right after it is
     * shown.
     */
    public Notificacion(final Frame parent, final boolean modal,
        final Icon icono, final String titulo, final String mensaje,
        final int tiempo, final int tipo) {

        super(parent, modal);
        initComponents();

        // Styling sets the final size, so placement comes after it, because setUbicacion reads
        // getWidth.
        validarTipo(icono, titulo, mensaje, tipo);
        setUbicacion();

        // The timer starts first, because a modal setVisible does not return until the dialog closes.
        timerCierre(tiempo);
        setVisible(true);
    }

    /**
     * Each type gets a 3-pixel line border and a pale background. Info, warning and error put the
     * matching IcoMensajes icon in place of a null icon. The default type keeps a null icon, which
     * gives the layout with no icon.
     */
    private void validarTipo(final Icon icono, final String titulo,
        final String mensaje, final int tipo) {

        switch (tipo) {
            case NOT_INFO:
                this.getRootPane().setBorder(
                    BorderFactory.createLineBorder(Color.BLUE, 3));
                this.getContentPane().setBackground(new Color(204, 204, 255));
                setInformacion(icono == null ? IcoMensajes.ICO_INFO : icono,
                    titulo, mensaje);
            break;
            case NOT_ADV:
                this.getRootPane().setBorder(
                    BorderFactory.createLineBorder(Color.ORANGE, 3));
                this.getContentPane().setBackground(new Color(255, 255, 204));
                setInformacion(icono == null ? IcoMensajes.ICO_ADV : icono,
                    titulo, mensaje);
            break;
            case NOT_ERROR:
                this.getRootPane().setBorder(
                    BorderFactory.createLineBorder(Color.RED, 3));
                this.getContentPane().setBackground(new Color(255, 204, 204));
                setInformacion(icono == null ? IcoMensajes.ICO_ERROR : icono,
                    titulo, mensaje);
            break;
            case NOT_DEFAULT:
            default:
                this.getRootPane().setBorder(
                    BorderFactory.createLineBorder(Color.BLACK, 3));
                this.getContentPane().setBackground(new Color(240, 240, 240));
                setInformacion(icono, titulo, mensaje);
        }
    }

    private void setInformacion(final Icon icono, final String titulo,
        final String mensaje) {

        if (icono != null) {
            this.icono.setIcon(icono);
            // A width of 370 fits the 10-pixel margin, the 48-pixel icon and the 290-pixel text
            // labels that start at x 68.
            this.setSize(370, 80);
        } else {
            // Sin icono, los textos ocupan el espacio del icono
            this.titulo.setLocation(this.titulo.getX() - 58, this.titulo.getY());
            this.mensaje.setLocation(this.mensaje.getX() - 58,
                this.mensaje.getY());
            this.setSize(312, 80);
        }

        this.titulo.setText(titulo);
        // Wrapping the text in html lets the label break long messages over lines inside its 290
        // by 30 bounds.
        this.mensaje.setText("<html>" + mensaje + "</html>");
    }

    private void setUbicacion() {
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The right edge sits 10 pixels from the screen's right edge and the top sits 10 pixels
        // down; a 1920-wide screen and a 370-wide dialog give x 1540.
        this.setLocation((int) screenSize.getWidth() - getWidth() - 10, 10);
    }

    private void timerCierre(final int tiempo) {
        // A plain thread sleeps one second per step, for tiempo steps.
        new Thread() {

            @Override
            public void run() {
                try {
                    for (int i = 0; i < tiempo; i++) {
                        Thread.sleep(1000);
                    }

                    // If the thread is interrupted, dispose is skipped and the dialog stays open.
                    // Queued on the event thread, dispose runs after setVisible has shown the dialog.
                    SwingUtilities.invokeLater(Notificacion.this::dispose);
                } catch (final InterruptedException e) {
                }
            }
        }.start();
    }

    private void initComponents() {
        icono = new JLabel();
        titulo = new JLabel();
        mensaje = new JLabel();

        // Window close requests are ignored; only the timer's dispose closes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setAutoRequestFocus(false);
        setFocusable(false);
        setFocusableWindowState(false);
        setUndecorated(true);
        setResizable(false);
        // With no layout manager, children sit at absolute bounds, which setInformacion can shift.
        getContentPane().setLayout(null);
        getContentPane().add(icono);
        icono.setBounds(10, 11, 48, 48);
        titulo.setFont(new Font("Tahoma", 1, 14));
        titulo.setText("Titulo");
        getContentPane().add(titulo);
        titulo.setBounds(68, 11, 290, 17);
        mensaje.setText("Mensaje");
        mensaje.setVerticalAlignment(SwingConstants.TOP);
        getContentPane().add(mensaje);
        mensaje.setBounds(68, 34, 290, 30);
        pack();
    }
}
