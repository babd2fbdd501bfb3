/*
 * Holds four shared message icons loaded once, when the class initializes, from PNG resources on
 * the classpath. If a path does not resolve, getResource returns null and the ImageIcon
 * constructor throws, failing class initialization.
 */
package com.selsario.sdk.componentes.iconos;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IcoMensajes {
    
    public static final Icon ICO_INFO  = new ImageIcon(IcoMensajes.class.getResource("/com/selsario/sdk/componentes/iconos/png/ico_msj_informacion.png"));
    public static final Icon ICO_ADV   = new ImageIcon(IcoMensajes.class.getResource("/com/selsario/sdk/componentes/iconos/png/ico_msj_advertencia.png"));
    public static final Icon ICO_ERROR = new ImageIcon(IcoMensajes.class.getResource("/com/selsario/sdk/componentes/iconos/png/ico_msj_error.png"));
    public static final Icon ICO_PREG  = new ImageIcon(IcoMensajes.class.getResource("/com/selsario/sdk/componentes/iconos/png/ico_msj_pregunta.png"));
    
}
