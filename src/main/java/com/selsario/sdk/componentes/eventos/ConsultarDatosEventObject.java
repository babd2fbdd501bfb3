/*
 * Event carrying its source, a String array of data and an int query type; both stay mutable
 * through setters after construction, and the array is stored as passed, without copying.
 */
package com.selsario.sdk.componentes.eventos;

import java.util.EventObject;

public class ConsultarDatosEventObject extends EventObject {
    
    private String[] data;
    private int tipoConsulta;
        
    public ConsultarDatosEventObject(Object source, String[] data, int tipoConsulta) {
        super(source);
        this.data = data;
        this.tipoConsulta = tipoConsulta;
    }

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public int getTipoConsulta() { return tipoConsulta; }

    public void setTipoConsulta(int tipoConsulta) { this.tipoConsulta = tipoConsulta; }
    
}
