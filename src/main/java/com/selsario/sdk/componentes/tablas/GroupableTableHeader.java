package com.selsario.sdk.componentes.tablas;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header of two rows: the upper one shows the name of each ColumnGroup in one cell across
 * its columns, the lower one the columns' own names. A column in no group has its name across
 * both rows. Columns cannot be dragged out of their group.
 */
public class GroupableTableHeader extends JTableHeader {

    private final List<ColumnGroup> grupos = new ArrayList<>();

    public GroupableTableHeader(TableColumnModel modelo) {
        super(modelo);
        setReorderingAllowed(false);
    }

    @Override
    public void updateUI() {
        setUI(new GroupableTableHeaderUI());
    }

    public void addColumnGroup(ColumnGroup grupo) {
        grupos.add(grupo);
        resizeAndRepaint();
    }

    /**
     * Returns the group that holds the column, or null when it is in none.
     */
    public ColumnGroup getColumnGroup(TableColumn columna) {
        for (ColumnGroup grupo : grupos) {
            if (grupo.contiene(columna)) {
                return grupo;
            }
        }
        return null;
    }

    private class GroupableTableHeaderUI extends BasicTableHeaderUI {

        @Override
        public Dimension getPreferredSize(JComponent c) {
            Dimension tamano = super.getPreferredSize(c);
            // With groups, every cell keeps its own height and the group row is added on top.
            if (!grupos.isEmpty()) {
                tamano.height *= 2;
            }
            return tamano;
        }

        @Override
        public void paint(Graphics g, JComponent c) {
            TableColumnModel columnas = getColumnModel();
            int alto = getHeight();
            int altoGrupo = grupos.isEmpty() ? 0 : alto / 2;
            Rectangle clip = g.getClipBounds();

            for (int i = 0; i < columnas.getColumnCount(); i++) {
                Rectangle celda = getHeaderRect(i);
                if (clip != null && !celda.intersects(clip)) {
                    continue;
                }
                TableColumn columna = columnas.getColumn(i);
                ColumnGroup grupo = getColumnGroup(columna);

                if (grupo == null) {
                    pintarCelda(g, columna.getHeaderValue(), i, celda);
                } else {
                    // The group cell is painted once, from the first of its adjoining columns.
                    if (i == 0 || getColumnGroup(columnas.getColumn(i - 1)) != grupo) {
                        Rectangle celdaGrupo = new Rectangle(celda.x, 0, 0, altoGrupo);
                        for (int j = i; j < columnas.getColumnCount()
                                && getColumnGroup(columnas.getColumn(j)) == grupo; j++) {
                            celdaGrupo.width += columnas.getColumn(j).getWidth();
                        }
                        pintarCelda(g, grupo.getNombre(), i, celdaGrupo);
                    }
                    pintarCelda(g, columna.getHeaderValue(), i,
                            new Rectangle(celda.x, altoGrupo, celda.width, alto - altoGrupo));
                }
            }
        }

        private void pintarCelda(Graphics g, Object valor, int columna, Rectangle celda) {
            TableColumn tc = getColumnModel().getColumn(columna);
            TableCellRenderer renderer = (tc.getHeaderRenderer() != null)
                    ? tc.getHeaderRenderer() : getDefaultRenderer();
            Component componente = renderer.getTableCellRendererComponent(getTable(), valor,
                    false, false, -1, columna);
            rendererPane.paintComponent(g, componente, header, celda.x, celda.y,
                    celda.width, celda.height, true);
        }
    }
}
