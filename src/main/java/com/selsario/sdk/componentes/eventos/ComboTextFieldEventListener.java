/*
 * Declares a listener whose one method receives ComboTextFieldEventObject notifications.
 */
package com.selsario.sdk.componentes.eventos;

import java.util.EventListener;

public interface ComboTextFieldEventListener extends EventListener {
    
    public void cambioSeleccionItem(ComboTextFieldEventObject evento);
    
}
