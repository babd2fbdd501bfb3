/*
 * Table cell renderer that formats numeric cell values with a DecimalFormat built from the given
 * pattern and FormatoNumeros.SIMBOLOS, applies a fixed horizontal alignment, and can paint one
 * background for normal cells and another for selected ones.
 */
package com.selsario.sdk.componentes.tablas;

import com.selsario.sdk.utilidades.comunes.FormatoNumeros;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DecimalFormatRenderer extends DefaultTableCellRenderer {
    
    private final DecimalFormat FORMATTER;
    private final int ALINEACION;
    /**
     * Color strings are parsed by Color.decode on every render, for example "#FFFFFF"; a string it
     * cannot parse throws NumberFormatException while the table paints.
     */
    private final String COLOR;
    private final String COLOR_SEL;
    
    public DecimalFormatRenderer(String formato, int alineacion) {
        this(formato, alineacion, null, null);
    }
    
    public DecimalFormatRenderer(String formato, int alineacion, String color, String colorSel) {
        this.FORMATTER = new DecimalFormat(formato, FormatoNumeros.SIMBOLOS);
        this.ALINEACION = alineacion;
        this.COLOR = color;
        this.COLOR_SEL = colorSel;
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.setHorizontalAlignment(ALINEACION);
        if (value != null) {
            // Any non-null value must be a Number or the cast throws ClassCastException; null
            // skips formatting and the superclass shows it as empty text.
            value = FORMATTER.format((Number) value);
        }
        Component c =  super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Both colors are required; if either is null, the background the superclass set for the
        // selection state is left as is.
        if (COLOR != null && COLOR_SEL != null) {
            if (isSelected) {
                c.setBackground(Color.decode(COLOR_SEL));
            } else {
                c.setBackground(Color.decode(COLOR));
            }
        }
        return c;
    }    
    
}
