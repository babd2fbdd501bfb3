package com.selsario.sdk.test;

import com.selsario.sdk.configuracion.Configuracion;

import javax.swing.SwingUtilities;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Inicio de la demo: crea el contexto Spring y muestra Form.
 */
public class Principal {

    public static void main(String[] args) {
        new AnnotationConfigApplicationContext(Configuracion.class);
        SwingUtilities.invokeLater(() -> new Form().setVisible(true));
    }
}
