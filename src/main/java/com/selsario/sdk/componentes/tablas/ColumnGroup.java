package com.selsario.sdk.componentes.tablas;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * A named group of table columns. GroupableTableHeader paints the name in one cell across the
 * group's columns, above the columns' own names.
 */
public class ColumnGroup {

    private final String nombre;
    private final List<TableColumn> columnas = new ArrayList<>();

    public ColumnGroup(String nombre) {
        this.nombre = nombre;
    }

    public void add(TableColumn columna) {
        columnas.add(columna);
    }

    public String getNombre() {
        return nombre;
    }

    public boolean contiene(TableColumn columna) {
        return columnas.contains(columna);
    }
}
