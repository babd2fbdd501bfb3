/*
 * Loads a properties file once at construction and answers key lookups. A read failure shows an
 * error dialog and leaves the object unloaded.
 */
package com.selsario.sdk.utilidades.comunes;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class Propiedades {

    Properties propiedades;
    boolean cargado;

    public Propiedades(String archivo) {
        try {
            propiedades = new Properties();
            // try-with-resources closes the stream whether or not load succeeds.
            try ( FileInputStream file = new FileInputStream(archivo)) {
                propiedades.load(file);
            }
            cargado = true;
        } catch (IOException ex) {
            Mensajes.mostrarError("Error", "Se ha presentado un error al leer el archivo.<br /><br />" + ex.getMessage());
            cargado = false;
        }

    }

    public String getPropiedad(String propiedad) {
        // Returns null when loading failed as well as when the key is absent.
        return (cargado) ? propiedades.getProperty(propiedad) : null;
    }

}
