/*
 * Static helpers that convert between text, dates and numbers for display and fixed-width output.
 * Each date call builds a new SimpleDateFormat from the caller's pattern. A parse failure in
 * getFechaDeCadena shows a Mensajes error dialog and is not thrown. Number text is formatted with
 * the shared FormatoNumeros.SIMBOLOS, so '.' is the decimal separator.
 */
package com.selsario.sdk.utilidades.comunes;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

import org.apache.fop.render.afp.tools.StringUtils;

public class Formateadores {

	/**
	 * Empty text gives empty text. Anything else is parsed as a long, so non-digit text throws
	 * NumberFormatException, and is zero-padded to ceros digits, e.g. ("42", 5) gives "00042".
	 */
	public static String completarCerosIzquierda(String valor, int ceros) {
		if (valor.equals("")) {
			return "";
		}
		Formatter fmt = new Formatter();
		fmt.format("%0"+ceros+"d",Long.parseLong(valor));	
		return fmt.toString();
	}

	public static boolean isFechaValida(Object sFecha,
			String cadFormato) {
		DateFormat formato = new SimpleDateFormat(cadFormato);
		try {
			formato.parse(sFecha.toString());
		} catch (ParseException ex) {
			return false;
		}
		return true;
	}

	public static Date getFechaDeCadena(Object sFecha,
			String cadFormato) {
		// Null or empty input returns null with no dialog, and a failed parse shows an error
		// dialog and also returns null.
		if (sFecha == null || sFecha.equals("")) {
			return null;
		}
		DateFormat formato = new SimpleDateFormat(cadFormato);
		Date fecha = null;
		try {
			fecha = formato.parse(sFecha.toString());
		} catch (ParseException ex) {
			Mensajes.mostrarError("Error",
					"Error al converir la cadena a fecha<br /><br />"
							+ ex.getMessage());
		}
		return fecha;
	}

	public static String getCadenaDeFecha(Date fecha, String formato) {
		if (fecha == null) {
			return "";
		}
		DateFormat format = new SimpleDateFormat(formato);
		return format.format(fecha);
	}

	/**
	 * Non-numeric text comes back unchanged, and numbers get two decimals and no grouping, e.g.
	 * "1234.5" becomes "1234.50".
	 */
	public static String getFormatoNumerico(String valor) {
		if (valor.equals("")) {
			return "";
		}
		if (!esNumero(valor)) {
			return valor;
		}
		DecimalFormatSymbols simbolo = FormatoNumeros.SIMBOLOS;
		DecimalFormat format = new DecimalFormat("0.00", simbolo);
		double num = Double.parseDouble(valor);
		return format.format(num);
	}

	public static boolean esNumero(String valor) {
		try {
			Double.parseDouble(valor);
		} catch (NumberFormatException ex) {
			return false;
		}
		return true;
	}

	/**
	 * Rounds to the nearest multiple of factor: 1234 with factor 100 gives 12.34, rounded to 12,
	 * times 100 = 1200.
	 */
	public static double redondearNumero(double numero, int factor) {
		double res = Math.round(numero / factor) * factor;
		return res;

	}

	/**
	 * Rounds only the fractional part: 2.456 with 2 decimals splits into 2 and about 0.456, scales
	 * to 45.6, rounds to 46 and rebuilds 2.46.
	 */
	public static double redondearDecimales(double numero, int decimales) {
		double resultado = numero;

		// tomando en la parte entera
		double parteEntera = Math.floor(resultado);

		// obtener los decimales
		resultado = (resultado - parteEntera) * (Math.pow(10, decimales));

		// redondear el número
		resultado = Math.round(resultado);

		// dividir entre el múltiplo de 10
		resultado = (resultado / Math.pow(10, decimales)) + parteEntera;

		return resultado;
	}

	public static String completarTimestamp(String fecha) {

		// Each handled length is padded to 24 characters, e.g. a 20-character value gains ".000".
		// Any other length is returned unchanged.
		switch (fecha.length()) {
		case 17:
			fecha += ":00.000";
			break;
		case 20:
			fecha += ".000";
			break;
		case 21:
			fecha += "000";
			break;
		case 22:
			fecha += "00";
			break;
		case 23:
			fecha += "0";
			break;
		}
		return fecha;
	}

	/**
	 * campo is a Calendar field constant, and a negative cantidad moves the date back.
	 */
	public static Date adicionarFecha(Date fecha, int campo, int cantidad) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		calendar.add(campo, cantidad);
		return calendar.getTime();
	}

	public static String completarLinea(String linea, int tamano,
			char orientacion, char caracter) {
		int carLinea = linea.length();
		String lineaCompleta;
		// Lines of tamano characters or more are cut to exactly tamano, whatever the orientation.
		if (carLinea >= tamano) {
			lineaCompleta = linea.substring(0, tamano);
		} else {
			switch (orientacion) {
			case 'D':
				lineaCompleta = StringUtils.rpad(linea, caracter, tamano);
				break;
			case 'I':
				lineaCompleta = StringUtils.lpad(linea, caracter, tamano);
				break;
			default:
				lineaCompleta = linea;
				break;
			}
		}

		return lineaCompleta;
	}
}
