/*
 * Carries a code and its description along with the event's source; the constructor sets both once
 * and the getters only read them.
 */
package com.selsario.sdk.componentes.eventos;

import java.util.EventObject;

public class ComboTextFieldEventObject extends EventObject {
    
    private String codigo;
    private String descripcion;
        
    public ComboTextFieldEventObject(Object source, String codigo, String descripcion) {
        // EventObject throws IllegalArgumentException for a null source, so every event has one.
        super(source);
        this.codigo = codigo;
        this.descripcion = descripcion;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }
    
}
