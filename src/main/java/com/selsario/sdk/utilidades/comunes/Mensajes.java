/*
 * Builds Spanish texts for error, warning, success and confirmation dialogs and shows them through
 * JOptionPane with icons from IcoMensajes. Each specific helper formats its text and hands it to
 * mostrarError, mostrarAdv or mostrarInfo, which all go through mostrarMensaje. Confirmations go
 * through mostarConfirm. Both wrap the text in an HTML paragraph whose width comes from
 * getAnchoMensaje. Texts mark line breaks with "<br />", which the HTML renders and
 * getAnchoMensaje splits on, so callers should use that exact form.
 */
package com.selsario.sdk.utilidades.comunes;

import com.selsario.sdk.componentes.iconos.IcoMensajes;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Mensajes {

	private static final int MAX_ANCHO_MENSAJE = 450;
	
	public static void errorConsulta(Exception ex) {
		String error = getFullException(ex, ex.getMessage(), "<br />");
		mostrarError("Error",
				"Se ha presentado un error al consultar los datos" + "<br /><br />"
				+ error);
	}
	
	public static void errorActualizar(String modulo, Exception ex) {
		errorBaseDatos(modulo, "actualizar", ex);
	}
	
	public static void errorEliminar(String modulo, Exception ex) {
		errorBaseDatos(modulo, "eliminar", ex);
	}
	
	/**
	 * tipo is placed before modulo, e.g. errorEliminar("cliente", ex) reads "Se ha presentado un
	 * error al eliminar cliente" followed by the exception chain.
	 */
	public static void errorBaseDatos(String modulo, String tipo, Exception ex) {
		String error = getFullException(ex, ex.getMessage(), "<br />");
		String patronMensaje = "Se ha presentado un error al %s %s<br /><br />%s";		
		String mensaje = String.format(patronMensaje, tipo, modulo, error);
		mostrarError("Error", mensaje);
	}
	
	/**
	 * Walks the cause chain recursively, appending each cause's non-null message after separador.
	 * For example, causes "B", then a null message, then "C" turn "A" into "A<br />B<br />C".
	 */
	public static String getFullException(Throwable ex, String error, String separador) {
		Throwable innerEx = ex.getCause();
		if (innerEx != null) {
			String mensaje = innerEx.getMessage();
			if (mensaje != null) {
				error += separador+mensaje;
			}
			error = getFullException(innerEx, error, separador);
		}
		return error;
	}
	
	//Metodos para errores
	public static void mostrarError(String titulo, String mensaje) {
		mostrarMensaje(JOptionPane.ERROR_MESSAGE, titulo, mensaje, IcoMensajes.ICO_ERROR);
	}
	
	// Metodos para campos vacios
	public static void camposVacios() {
		mostrarAdv("Advertencia",
				"Ha dejado campos vacíos. Por favor verifique los campos");
	}
	
	public static void camposVaciosDetalle(String campos) {
		String patronMensaje = "Ha dejado campos vacíos. "
				+ "Por favor verifique los siguientes campos:<br /><br />%s";
		String mensaje = String.format(patronMensaje, campos);
		mostrarAdv("Advertencia", mensaje);
	}

	public static void camposVacios(String modulo) {
		String patronMensaje= "Ha dejado campos vacíos para %s. Por favor verifique los campos";
		String mensaje = String.format(patronMensaje, modulo);
		mostrarAdv("Advertencia", mensaje);
	}
	
	public static void camposVaciosDetalle(String modulo, String campos) {
		String patronMensaje = "Ha dejado campos vacíos para %s. "
				+ "Por favor verifique los siguientes campos:<br /><br />%s";
		String mensaje = String.format(patronMensaje, modulo, campos);
		mostrarAdv("Advertencia", mensaje);
	}

	// Metodos para advertencias
	public static void mostrarAdv(String titulo, String mensaje) {
		mostrarMensaje(JOptionPane.WARNING_MESSAGE, titulo, mensaje, IcoMensajes.ICO_ADV);
	}
	
	// Metodos para actualizaciones
	public static void infoActualizar(String modulo) {
		infoBaseDatos(modulo, "actualizado", "Guardado");
	}
	
	// Metodos para eliminaciones
	public static void infoEliminar(String modulo) {
		infoBaseDatos(modulo, "eliminado", "Eliminado");
	}
	
	// Metodos para base de datos
	public static void infoBaseDatos(String modulo, String tipo, String titulo) {
		String patronMensaje = "Ha %s correctamente %s";
		String mensaje = String.format(patronMensaje, tipo, modulo);
		mostrarInfo(titulo, mensaje);
	}

	// Metodos para info
	public static void mostrarInfo(String titulo, String mensaje) {
		mostrarMensaje(JOptionPane.INFORMATION_MESSAGE, titulo, mensaje, IcoMensajes.ICO_INFO);
	}
		
	/**
	 * The dialog has no parent component and blocks until the user closes it.
	 */
	public static void mostrarMensaje(int tipo, String titulo, String mensaje,
			Icon icono) {
		String ancho=getAnchoMensaje(mensaje);
		String patronMensaje = "<html><body><p style='width:%s'>%s</p></body></html>";
		String mensajeHtml= String.format(patronMensaje, ancho, mensaje);
		JOptionPane.showMessageDialog(null, mensajeHtml, titulo, tipo, icono);
	}

	//Dialogos de confirmación
	public static int confirmaLimpiar() {
		return mostarConfirm("Confirmar",
                "¿Está seguro que desea limpiar los campos?");			
	}

	public static int confirmaEliminar() {
		return mostarConfirm("Confirmar",
                "¿Está seguro que desea eliminar el registro?");			
	}
	
	public static int confirmaEliminarItem(String item) {
		return mostarConfirm("Confirmar",
                "¿Está seguro que desea eliminar " + item + "?");			
	}

	/**
	 * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION if the dialog is closed
	 * without a choice.
	 */
	public static int mostarConfirm(String titulo, String mensaje) {
		String ancho=getAnchoMensaje(mensaje);
		String patronMensaje = "<html><body><p style='width:%s'>%s</p></body></html>";
		String mensajeHtml= String.format(patronMensaje, ancho, mensaje);
		int respuesta = JOptionPane.showConfirmDialog(null, mensajeHtml, titulo,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, IcoMensajes.ICO_PREG);
		return respuesta;
	}
	
	/**
	 * Returns the index of the chosen entry in opciones, or CLOSED_OPTION, and defecto is the
	 * button selected first.
	 */
	public static int mostarConfirm(String titulo, String mensaje, Object[] opciones, Object defecto) {
		String ancho=getAnchoMensaje(mensaje);
		String patronMensaje = "<html><body><p style='width:%s'>%s</p></body></html>";
		String mensajeHtml= String.format(patronMensaje, ancho, mensaje);
		int respuesta = JOptionPane.showOptionDialog(null, mensajeHtml, titulo,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, IcoMensajes.ICO_PREG,
				opciones, defecto);
		return respuesta;
		
	}
	
	/**
	 * Measures each "<br />"-separated line with a JLabel. If any line is wider than 450 pixels,
	 * the paragraph gets a fixed 450px width so the text wraps. Otherwise it gets 100%. The
	 * trailing semicolon is part of the CSS value inserted into the style attribute.
	 */
	public static String getAnchoMensaje(String mensaje) {
		boolean anchoValido=true;
		String[] lineasMensaje=mensaje.split("<br />");
		for (String linea : lineasMensaje) {
			JLabel label=new JLabel(linea);
			if (label.getPreferredSize().width > MAX_ANCHO_MENSAJE) {
				anchoValido=false;
				break;
			}
		}
		if (!anchoValido) {
			return MAX_ANCHO_MENSAJE+"px;";
		}
		return "100%;";
	}
	
}
