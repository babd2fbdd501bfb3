package com.selsario.sdk.utilidades.comunes;

import java.util.Arrays;

/**
 * Helpers for the rows and parameters that go to and come from the queries.
 */
public class Datos {

	/**
	 * Returns a copy of the row where every null value becomes "", so toString can be called on
	 * each of them.
	 */
	public static Object[] cambiarNull(Object[] datos) {
		Object[] resultado = new Object[datos.length];
		for (int i = 0; i < datos.length; i++) {
			resultado[i] = (datos[i] == null) ? "" : datos[i];
		}
		return resultado;
	}

	/**
	 * Builds the parameters of a query: cantidad entries, each holding valor.
	 */
	public static Object[] getParametroCons(int cantidad, String valor) {
		Object[] parametros = new Object[cantidad];
		Arrays.fill(parametros, valor);
		return parametros;
	}
}
