package com.selsario.sdk.utilidades.comunes;

import com.selsario.sdk.componentes.campos.ComboTextField;
import com.selsario.sdk.componentes.campos.DateTextField;
import com.selsario.sdk.componentes.campos.FormattedTextField;
import com.selsario.sdk.componentes.tablas.ColorRenderer;
import com.selsario.sdk.componentes.tablas.ColumnGroup;
import com.selsario.sdk.componentes.tablas.DecimalFormatRenderer;
import com.selsario.sdk.componentes.tablas.GroupableTableHeader;
import com.selsario.sdk.vistas.Campos;
import com.selsario.sdk.vistas.delegados.IDelegadoConsultas;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Componentes {

	private static IDelegadoConsultas delConsultas;

	@Autowired
	private IDelegadoConsultas delegadoConsultas;



	/**
	 * Copies the injected bean into the static field so the static helpers can use it. They only
	 * work after Spring has created and initialised this component.
	 */
	@PostConstruct
	public void initDelegado() {
		delConsultas = delegadoConsultas;
	}



	/**
	 * Consultar campos relacionados
	 * @param cod Código principal
	 * @param param parámetros de la query
	 * @param namedQuery nombre de la query
	 * @param campos campos a llenar
	 * @param tipos tipo de clase de cada campo
	 */
	public static void consultarExternos(String cod, Object[] param, String namedQuery, JComponent[] campos,
			Campos[] tipos) {

		// cod must not be null. An empty code skips the query and clears every field except the
		// first.
		if (!cod.equals("")) {

			try {
				List<Object[]> data = delConsultas.consultarEntidades(namedQuery, param);

				if (data != null && !data.isEmpty()) {

					// Only the first returned row is used. Its columns are matched by index to
					// campos and tipos, so both arrays need at least as many entries as the row
					// has columns.
					Object[] d = Datos.cambiarNull(data.get(0));

					for (int i = 0; i < d.length; i++) {
						// A null entry in campos leaves that column of the row unused.
						if (campos[i] != null) {
							setDatoCampo(campos[i], tipos[i], d[i].toString());
						}
					}
				} else {
					limpiarExternosMenosCodigo(campos, tipos);
				}
			} catch (Exception ex) {
				Mensajes.errorConsulta(ex);
				limpiarExternosMenosCodigo(campos, tipos);
			}
		} else {
			limpiarExternosMenosCodigo(campos, tipos);
		}
	}


	/**
	 * Consultar campos relacionados
	 * @param cod Código principal
	 * @param param parámetros de la query
	 * @param namedQuery nombre de la query
	 * @param campos campos a llenar
	 * @param tipos tipo de clase de cada campo
	 */	
	public static void consultarExternosSimple(String cod, Object[] param, String namedQuery, JComponent[] campos,
			Campos[] tipos) {
		// Fills only campos[0] with column 0 of the first row. No row, an error or an empty code
		// all set it to "".
		if (!cod.equals("")) {

			try {
				List<Object[]> data = delConsultas.consultarEntidades(namedQuery, param);

				String dato = (data != null && !data.isEmpty())? Datos.cambiarNull(data.get(0))[0].toString() : "";
				setDatoCampo(campos[0], tipos[0], dato);
			} catch (Exception ex) {
				Mensajes.errorConsulta(ex);
				setDatoCampo(campos[0], tipos[0], "");
			}
		} else {
			setDatoCampo(campos[0], tipos[0], "");
		}
	}


	private static void limpiarExternosMenosCodigo(JComponent[] campos, Campos[] tipos) {
		// Starts at index 1, so the first field keeps the value the user typed.
		for (int i = 1; i < campos.length; i++) {
			if (campos[i] != null) {
				setDatoCampo(campos[i], tipos[i], "");
			}
		}
	}
	


	
	/**
	 * Setear dato de acuerdo al tipo de campo
	 * @param campo campo a setear
	 * @param tipo tipo de campo
	 * @param dato dato a ingresar
	 */
	public static void setDatoCampo(JComponent campo, Campos tipo, String dato) {

		// COMBOTEXT and any other type fall to default and are left unchanged.
		switch (tipo) {
		case FORMATTED:
			((FormattedTextField) campo).setText(dato);
			break;
		case DATE:
			((DateTextField) campo).setText(dato);
			break;
		case AREA:
			((JTextArea) campo).setText(dato);
			break;
		case PASSWORD:
			((JPasswordField) campo).setText(dato);
			break;
		case TEXT:
			((JTextField) campo).setText(dato);
			break;
		case COMBO:
			((JComboBox) campo).setSelectedItem(dato);
			break;
		default:
			break;
		}
	}

	/**
	 * Validar si un registro ya se encuentra en la tabla
	 * @param tabla tabla a verificar
	 * @param reg registro a verificar
	 * @param col columnas a validar
	 * @return Fila que contiene el registro, si no se encuentra retorna -1
	 */

	public static int validarRegEnTabla(JTable tabla, String[] reg, int[] col) {
		// The table model must be a DefaultTableModel.
		DefaultTableModel model = (DefaultTableModel) tabla.getModel();

		int rows = model.getRowCount();
		int row = -1;
		String valor;

		// Returns the first row where every listed column equals its value in reg, where reg[j] is
		// compared with column col[j]. Example: with reg {"A","7"} and col {0,2}, a row holding
		// "A" in column 0 and "7" in column 2 matches. An empty table gives -1; an empty col
		// matches row 0 if any row exists.
		for (int i = 0; i < rows; i++) {
			row = i;
			for (int j = 0; j < col.length; j++) {
				// A null cell fails here, so every checked cell must hold a value.
				valor = tabla.getValueAt(i, col[j]).toString();
				if (!reg[j].equals(valor)) {
					row =-1;
					break;
				}
			}
			if(row == i) {
				break;
			}
		}

		return row;
	}


	/**
	 * Agregar una fila en una tabla
	 * @param tabla tabla a ingresar el registro
	 * @param data información a ingresar
	 */

	public static void anadirFila(JTable tabla, Object[] data) {

		DefaultTableModel model = (DefaultTableModel) tabla.getModel();
		// Adds an empty row, then fills it through the table, so data[j] goes to the column shown
		// at position j.
		model.addRow(new Object[] {});

		int row = model.getRowCount() - 1;

		setDatosFila(tabla, data, row);
	}


	/**
	 * Setear datos en una fila
	 * @param tabla tabla
	 * @param data datos a ingresar en la fila
	 * @param row número de la fila
	 */
	public static void setDatosFila(JTable tabla, Object[] data, int row) {
		for (int j = 0; j < data.length; j++) {
			tabla.setValueAt(data[j], row, j);
		}
	}


	/**
	 * Remover una fila de una tabla
	 * @param tabla tabla
	 * @param row número de la fila
	 */
	public static void removerFila(JTable tabla, int row) {
		DefaultTableModel model = (DefaultTableModel) tabla.getModel();
		model.removeRow(row);
	}


	/**
	 * Limpiar información de una tabla
	 * @param tabla tabla a limpiar
	 */
	public static void limpiarTabla(JTable tabla) {
		int rows = tabla.getRowCount();

		// Removes rows from last to first, so the remaining indices stay valid during removal.
		for(int i=rows; i>0; i--) {
			removerFila(tabla, i-1);
		}
	}


	/**
	 * Centrar componente de acuerdo a su padre (únicamente horizontal)
	 * @param padre componente contenedor
	 * @param comp componente a centrar
	 */
	public static void centrarComponentes(JComponent padre, JComponent comp) {
		int wPadre = padre.getBounds().width;
		int wComp = comp.getBounds().width;
		// Example: a parent 400 wide and a child 100 wide give x = 150. The vertical position is
		// always fixed at 20, and a child wider than its parent gets a negative x.
		int x = (wPadre - wComp) / 2;
		comp.setLocation(x, 20);
	}


	/**
	 * Setear anchos de las columnas de una tabla
	 * @param tabla tabla
	 * @param anchos anchos de cada columna
	 */
	public static void setAnchoColumnas(JTable tabla, int[] anchos) {
		TableColumnModel columnModel = tabla.getColumnModel();

		// anchos needs one width per column; extra entries are ignored.
		for (int i = 0; i < columnModel.getColumnCount(); i++) {
			columnModel.getColumn(i).setPreferredWidth(anchos[i]);
		}
	}


	/**
	 * Esconder columnas tabla
	 * @param tabla tabla
	 * @param cols columnas a esconder
	 */
	public static void ocultarColumnas(JTable tabla, int[] cols) {
		TableColumnModel columnModel = tabla.getColumnModel();
		// A table with no header skips the header step.
		TableColumnModel headerModel = (tabla.getTableHeader() == null)? null : tabla.getTableHeader().getColumnModel();

		for (int i = 0; i < cols.length; i++) {
			// Hidden columns stay in the model, so their values remain readable by index.
			columnModel.getColumn(cols[i]).setMaxWidth(0);
			columnModel.getColumn(cols[i]).setMinWidth(0);

			if (headerModel != null) {
				headerModel.getColumn(cols[i]).setMaxWidth(0);
				headerModel.getColumn(cols[i]).setMinWidth(0);
			}
		}
	}	


	/**
	 * Setear anchos de las columnas de una tabla y fijar la cabecera
	 * @param tabla tabla
	 * @param anchos anchos de cada columna
	 */	
	public static void setAnchoColumnasFijarCabecera(JTable tabla, int[] anchos) {
		setAnchoColumnas(tabla, anchos);

		// Reordering and resizing are locked so the widths just set are kept and the columns stay
		// in their set positions.
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.getTableHeader().setResizingAllowed(false);
	}	

	/**
	 * Validar campos vacíos
	 * @param campos campos
	 * @param tipos tipo de campo
	 * @return true si es válido, false si es contrario
	 */
	public static boolean validarCampos(JComponent[] campos, Campos[] tipos) {
		boolean validos = true;
		String text;

		for (int i = 0; i < campos.length; i++) {
			text = "";

			// A COMBO must have a selected item, or this throws. Any type not listed counts as
			// empty, so validation fails.
			switch (tipos[i]) {
			case FORMATTED:
				text = ((FormattedTextField) campos[i]).getText().trim();
				break;
			case DATE:
				text = ((DateTextField) campos[i]).getText().trim();
				break;
			case AREA:
				text = ((JTextArea) campos[i]).getText().trim();
				break;
			case PASSWORD:
				text = ((JPasswordField) campos[i]).getText().trim();
				break;
			case TEXT:
				text = ((JTextField) campos[i]).getText().trim();
				break;
			case COMBO:
				text = ((JComboBox) campos[i]).getSelectedItem().toString().trim();
				break;
			case COMBOTEXT:
				text = ((ComboTextField) campos[i]).getCodigo().trim();
				break;
			default:
				text = "";
			}

			// Stops at the first empty field.
			if (text.equals("")) {
				validos = false;
				break;
			}
		}

		return validos;
	}


	/**
	 * Marcar fondo rojo campos vacíos
	 * @param campos campos
	 * @param tipos tipo de campo
	 */
	public static void marcarCamposVacios(JComponent[] campos, Campos[] tipos) {
		String text;

		for (int i = 0; i < campos.length; i++) {            
			text = "";

			switch (tipos[i]) {
			case FORMATTED:
				text = ((FormattedTextField) campos[i]).getText().trim();
				break;
			case DATE:
				text = ((DateTextField) campos[i]).getText().trim();
				break;
			case AREA:
				text = ((JTextArea) campos[i]).getText().trim();
				break;
			case PASSWORD:
				text = ((JPasswordField) campos[i]).getText().trim();
				break;
			case TEXT:
				text = ((JTextField) campos[i]).getText().trim();
				break;
			case COMBO:
				text = ((JComboBox) campos[i]).getSelectedItem().toString().trim();
				break;
			case COMBOTEXT:
				text = ((ComboTextField) campos[i]).getCodigo().trim();
				break;
			default:
				text = "";
			}

			// Non-empty fields are reset to white and black, so marks from a previous call are
			// cleared.
			if (text.equals("")) {
				campos[i].setBackground(Color.RED);
				campos[i].setForeground(Color.WHITE);
			} else {
				campos[i].setBackground(Color.WHITE);
				campos[i].setForeground(Color.BLACK);
			}
		}
	}


	/**
	 * Obtener cadena con campos vacíos
	 * @param campos campos
	 * @param tipos tipo de campo
	 * @param nombres nombre de cada campo
	 * @return cadena con campos vacíos
	 */
	public static String getCamposVacios(JComponent[] campos, Campos[] tipos, String[] nombres) {

		String vacios = "";
		String text;

		for (int i = 0; i < campos.length; i++) {            
			text = "";

			switch (tipos[i]) {
			case FORMATTED:
				text = ((FormattedTextField) campos[i]).getText().trim();
				break;
			case DATE:
				text = ((DateTextField) campos[i]).getText().trim();
				break;
			case AREA:
				text = ((JTextArea) campos[i]).getText().trim();
				break;
			case PASSWORD:
				text = ((JPasswordField) campos[i]).getText().trim();
				break;
			case TEXT:
				text = ((JTextField) campos[i]).getText().trim();
				break;
			case COMBO:
				text = ((JComboBox) campos[i]).getSelectedItem().toString().trim();
				break;
			case COMBOTEXT:
				text = ((ComboTextField) campos[i]).getCodigo().trim();
				break;
			default:
				text = "";
			}

			if (text.equals("")) {
				// Names are joined with "<br>". Example: empty fields named "Nombre" and "Fecha"
				// give "Nombre<br>Fecha"; no empty fields give "".
				vacios += (vacios.equals(""))? "" : "<br>";
				vacios += nombres[i];
			}
		}

		return vacios;
	}		


	/**
	 * Cargar texto en un tabla (por ejemplo 'no hay registros o datos')
	 * @param tabla tabla
	 * @param scroll scroll de la tabla
	 * @param texto texto a cargar
	 */
	public static void setMensajeTabla(JTable tabla, JScrollPane scroll, String texto) {

		// Replaces the table in the viewport with a label while it has no rows. A later call with
		// rows puts the table back.
		if (tabla.getRowCount() == 0) {

			JLabel mensaje = new JLabel(texto);
			mensaje.setFont(new Font("Tahoma", Font.PLAIN, 18));
			mensaje.setHorizontalAlignment(SwingConstants.CENTER);

			scroll.setViewportView(mensaje);
		} else {
			scroll.setViewportView(tabla);
		}		
	}	


	/**
	 * Obtener valor de celda en mayúscula
	 * @param tabla tabla
	 * @param row posición row
	 * @param col posición col
	 * @param valDefecto valor en caso de que sea cadena vacía
	 * @return valor
	 */
	public static Object getValorCeldaTabla(JTable tabla, int row, int col, Object valDefecto) {

		Object valTabla = tabla.getValueAt(row, col); 
		// Example: "abc" gives "ABC". A null or "" cell returns valDefecto without uppercasing it.
		// The conversion uses the default locale.
		Object valor = (valTabla != null && !valTabla.toString().equals(""))? valTabla.toString().toUpperCase() : valDefecto;

		return valor;
	}	


	/**
	 * Formatear las columnas de una tabla con números
	 * @param tabla tabla
	 * @param cols columnas
	 * @param formato formato númerico
	 * @param alineacion alieación: SwingConstants.LEFT, SwingConstants.CENTER o SwingConstants.RIGHT
	 */
	public static void setFormatoNumericoColumnas(JTable tabla, int[] cols, String formato, int alineacion) {

		// One renderer instance is shared by all the listed columns.
		DecimalFormatRenderer decimalRenderer = new DecimalFormatRenderer(formato, alineacion);

		for (int i = 0; i < cols.length; i++){
			tabla.getColumnModel().getColumn(cols[i]).setCellRenderer(decimalRenderer);
		}
	}	


	/**
	 * Setear alineación columnas tabla
	 * @param tabla tabla
	 * @param cols columnas
	 * @param alineacion alieación: SwingConstants.LEFT, SwingConstants.CENTER o SwingConstants.RIGHT
	 */
	public static void setAlineacionColumnas(JTable tabla, int[] cols, int alineacion) {
		DefaultTableCellRenderer alignmentRenderer = new DefaultTableCellRenderer();
		alignmentRenderer.setHorizontalAlignment(alineacion);

		for (int i = 0; i < cols.length; i++) {
			tabla.getColumnModel().getColumn(cols[i]).setCellRenderer(alignmentRenderer);
		}
	}	


	/**
	 * Setear agrupación de columnas de una tabla
	 * @param tabla tabla
	 * @param colsGrupo columnas que conforman cada grupo
	 * @param grupos nombre de cada grupo
	 */

	public static void setAgrupacionColumnas(JTable tabla, int[][] colsGrupo, String[] grupos) {

		TableColumnModel columnModel = tabla.getColumnModel();
		// The table header must be a GroupableTableHeader, or this cast throws. colsGrupo[i] lists
		// the columns of the group named grupos[i].
		GroupableTableHeader header = (GroupableTableHeader) tabla.getTableHeader();

		for (int i = 0; i < grupos.length; i++) {
			ColumnGroup grupo = new ColumnGroup(grupos[i]);

			for (int j : colsGrupo[i]) {
				grupo.add(columnModel.getColumn(j));
			}

			header.addColumnGroup(grupo);
		}
	}	


	/**
	 * Agregarle un color de fila a las filas de una tabla
	 * @param tabla tabla
	 * @param cols columnas a aplicarle el color
	 * @param color código de color en hexadecimal (#FFFFFF)
	 * @param colorSel código de color, cuando la fila es seleccionada, en hexadecimal (#CFCFCF)
	 */
	public static void setColorColumnas(JTable tabla, int[] cols, String color, String colorSel) {

		ColorRenderer colorRenderer = new ColorRenderer(color, colorSel);

		for (int i = 0; i < cols.length; i++) {
			tabla.getColumnModel().getColumn(cols[i]).setCellRenderer(colorRenderer);
		}
	}	



	/**
	 * Setear formato numérico y color de fila a las columnas de una tabla
	 * @param tabla tabla
	 * @param cols columnas
	 * @param formato formato númerico
	 * @param alineacion alieación: SwingConstants.LEFT, SwingConstants.CENTER o SwingConstants.RIGHT
	 * @param color código de color en hexadecimal (#FFFFFF)
	 * @param colorSel código de color, cuando la fila es seleccionada, en hexadecimal (#CFCFCF)
	 */
	public static void setFormatoNumericoColorColumnas(JTable tabla, int[] cols, String formato, int alineacion, String color, String colorSel) {

		DecimalFormatRenderer decimalRenderer = new DecimalFormatRenderer(formato, alineacion, color, colorSel);

		for (int i = 0; i < cols.length; i++){
			tabla.getColumnModel().getColumn(cols[i]).setCellRenderer(decimalRenderer);
		}
	}


	/**
	 * Seleccionar celda tabla
	 * @param tabla tabla
	 * @param row fila
	 * @param col columna
	 */
	public static void setSeleccionTabla(JTable tabla, int row, int col){
		// Selection is deferred to the event thread after pending events, so row and col must
		// still be valid when it runs.
		SwingUtilities.invokeLater(() -> {
			tabla.setRowSelectionInterval(row, row);
			tabla.setColumnSelectionInterval(col, col);					
		});
	}


	/**
	 * Mapear la tecla ESC de un dialog para cerrarlo
	 * @param dialog dialog
	 */
	public static void dialogCloseKeyEvent(JDialog dialog) {

		// dispose() closes the dialog directly, so the window's windowClosing listeners are not
		// called.
		AbstractAction actionCerrar = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				dialog.dispose();
			}
		};

		// WHEN_IN_FOCUSED_WINDOW makes ESC work whichever child has focus. The key
		// "WINDOW_CLOSING" must match the one removed in removeDialogCloseKeyEvent.
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "WINDOW_CLOSING");
		dialog.getRootPane().getActionMap().put("WINDOW_CLOSING", actionCerrar);	    
	}
	
	
	/**
	 * Remover la tecla ESC de un dialog para cerrarlo
	 * @param dialog dialog
	 */
	public static void removeDialogCloseKeyEvent(JDialog dialog) {
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		dialog.getRootPane().getActionMap().remove("WINDOW_CLOSING");
	}
}
