package com.selsario.sdk.componentes.tablas;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints fixed background colours for normal and selected rows, as DecimalFormatRenderer does,
 * without formatting the value.
 */
public class ColorRenderer extends DefaultTableCellRenderer {

    private final String COLOR;
    private final String COLOR_SEL;

    /**
     * The colours are strings for Color.decode, such as "#FFFFFF".
     */
    public ColorRenderer(String color, String colorSel) {
        this.COLOR = color;
        this.COLOR_SEL = colorSel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        c.setBackground(Color.decode(isSelected ? COLOR_SEL : COLOR));
        return c;
    }
}
