package com.selsario.sdk.componentes.tablas;

import javax.swing.JTable;

/**
 * The JTable the SDK's components are built on, such as ConsultarDatos's parameter row and the
 * demo's grouped table.
 */
public class Table extends JTable {

    public Table() {
        super();
    }
}
