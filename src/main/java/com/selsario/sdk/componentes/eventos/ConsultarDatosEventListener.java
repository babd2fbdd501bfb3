/*
 * Declares a listener whose one method, datoSeleccionado, receives ConsultarDatosEventObject
 * notifications.
 */
package com.selsario.sdk.componentes.eventos;

import java.util.EventListener;

public interface ConsultarDatosEventListener extends EventListener {
    
    public void datoSeleccionado(ConsultarDatosEventObject evento);
    
}
