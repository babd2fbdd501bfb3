/*
 * Kinds of input field: text-style entries first, then list-style ones.
 */
package com.selsario.sdk.vistas;

public enum Campos {

	//Textos
	FORMATTED,DATE,AREA,PASSWORD,TEXT,
	//Listas
	COMBO,COMBOTEXT;

}
