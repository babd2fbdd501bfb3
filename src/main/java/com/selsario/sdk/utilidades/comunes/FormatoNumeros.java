/*
 * Shared number formats that use '.' for decimals and ',' for grouping whatever the default
 * locale; NUMERO alone keeps the locale's own symbols.
 */
package com.selsario.sdk.utilidades.comunes;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class FormatoNumeros {	
	
	public static final DecimalFormatSymbols SIMBOLOS = new DecimalFormatSymbols();
	static {
    	SIMBOLOS.setDecimalSeparator('.');
    	SIMBOLOS.setGroupingSeparator(',');
    }
	public static final DecimalFormat DECIMAL_2D = 
			new DecimalFormat("###,###.00",SIMBOLOS);
	public static final DecimalFormat DECIMAL_3D = 
			new DecimalFormat("###,###.000",SIMBOLOS);
	public static final DecimalFormat ENTERO = 
			new DecimalFormat("###,###",SIMBOLOS);
	public static final DecimalFormat NUMERO = 
			new DecimalFormat("###");
	
}
