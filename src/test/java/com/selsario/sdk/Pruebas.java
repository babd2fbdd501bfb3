package com.selsario.sdk;

import com.selsario.sdk.configuracion.Configuracion;
import com.selsario.sdk.logica.ILogicaAbstract;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Apoyo de las pruebas: el contexto del SDK sobre H2 en memoria, el hilo de Swing y los dialogos
 * modales, que se responden desde el hilo de la prueba.
 */
public final class Pruebas {

    private static AnnotationConfigApplicationContext contexto;

    /**
     * El contexto de la demo, una vez por JVM, con los centros de costo 443 a 446 y 550.
     */
    public static synchronized AnnotationConfigApplicationContext contexto() {
        if (contexto == null) {
            contexto = new AnnotationConfigApplicationContext(Configuracion.class);
            ILogicaAbstract logica = contexto.getBean(ILogicaAbstract.class);
            enTransaccion(() -> logica.ejecutarSentencia("INSERT INTO AFCCostos VALUES ('443', 'Administracion'), "
                    + "('444', 'Ventas'), ('445', 'Produccion'), ('446', 'Bodega'), ('550', 'Mantenimiento')"));
        }
        return contexto;
    }

    public static <T> T enTransaccion(Callable<T> trabajo) {
        TransactionTemplate tx = new TransactionTemplate(contexto().getBean(PlatformTransactionManager.class));
        return tx.execute(estado -> {
            try {
                return trabajo.call();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    /** Corre en el hilo de Swing y espera el resultado. */
    public static <T> T leerEnEdt(Callable<T> trabajo) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(trabajo.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return resultado.get();
    }

    public static void enEdt(Tarea trabajo) throws Exception {
        leerEnEdt(() -> {
            trabajo.run();
            return null;
        });
    }

    public interface Tarea {
        void run() throws Exception;
    }

    /** Para lo que abre un dialogo modal: no espera. */
    public static void despues(Runnable trabajo) {
        SwingUtilities.invokeLater(trabajo);
    }

    /** Espera hasta 10 s una ventana visible del tipo dado que cumpla la condicion. */
    public static <T extends Window> T esperar(Class<T> tipo, Predicate<T> condicion) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            T ventana = leerEnEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (tipo.isInstance(w) && w.isShowing() && condicion.test(tipo.cast(w))) {
                        return tipo.cast(w);
                    }
                }
                return null;
            });
            if (ventana != null) {
                return ventana;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No aparecio una ventana " + tipo.getSimpleName());
    }

    /** Espera el dialogo de JOptionPane con ese titulo, lo responde y devuelve su mensaje. */
    public static String responder(String titulo, Object respuesta) throws Exception {
        JDialog dialogo = esperar(JDialog.class, d -> titulo.equals(d.getTitle())
                && buscar(d, JOptionPane.class, p -> true) != null);
        JOptionPane panel = buscar(dialogo, JOptionPane.class, p -> true);
        String mensaje = String.valueOf(panel.getMessage());
        enEdt(() -> panel.setValue(respuesta));
        return mensaje;
    }

    public static String responder(String titulo) throws Exception {
        return responder(titulo, JOptionPane.OK_OPTION);
    }

    /** El primer componente del tipo dado, dentro del contenedor, que cumpla la condicion. */
    public static <T extends Component> T buscar(Container contenedor, Class<T> tipo, Predicate<T> condicion) {
        for (Component c : contenedor.getComponents()) {
            if (tipo.isInstance(c) && condicion.test(tipo.cast(c))) {
                return tipo.cast(c);
            }
            if (c instanceof Container) {
                T encontrado = buscar((Container) c, tipo, condicion);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** Lee un campo privado, como los componentes de Form. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nombre) throws Exception {
        Field field = objeto.getClass().getDeclaredField(nombre);
        field.setAccessible(true);
        return (T) field.get(objeto);
    }

    /** Escribe como el teclado, caracter por caracter. */
    public static void escribir(JFormattedTextField campo, String texto) {
        for (char c : texto.toCharArray()) {
            campo.replaceSelection(String.valueOf(c));
        }
    }

    /** Lo que Swing hace al tomar el foco: avisa a los FocusListener. */
    public static void entrar(JComponent campo) {
        for (FocusListener l : campo.getFocusListeners()) {
            l.focusGained(new FocusEvent(campo, FocusEvent.FOCUS_GAINED));
        }
    }

    /**
     * Lo que Swing hace al dejar el campo: avisa a los FocusListener y, en un JFormattedTextField,
     * confirma el texto con su formateador.
     */
    public static void salir(JComponent campo) {
        for (FocusListener l : campo.getFocusListeners()) {
            l.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
        }
        if (campo instanceof JFormattedTextField) {
            JFormattedTextField f = (JFormattedTextField) campo;
            try {
                f.commitEdit();
            } catch (java.text.ParseException ex) {
                // Como COMMIT_OR_REVERT: vuelve al valor anterior.
            }
            f.setValue(f.getValue());
        }
    }
}
