/*
 * A JPA entity on table AFCCostos, keyed by its cost-centre code, with a description column. It
 * declares the named native queries that the data-layer tests call by name. Some of them combine
 * positional ? parameters with the :codigos list parameter for IN clauses. Others alias their
 * columns to property names so that rows can be mapped onto CCosto.
 */
package com.selsario.sdk.dao;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedNativeQueries;
import javax.persistence.NamedNativeQuery;
import javax.persistence.Table;

/**
 * Entidad de las pruebas sobre la tabla de la demo, con las consultas nombradas que usan listas.
 */
@Entity
@Table(name = "AFCCostos")
@NamedNativeQueries({
    @NamedNativeQuery(name = "CCostosEnLista", query = "SELECT CodCCosto, Descripcion FROM AFCCostos "
            + "WHERE Descripcion LIKE ? AND CodCCosto IN (:codigos) ORDER BY CodCCosto"),
    @NamedNativeQuery(name = "CCostoBean", query = "SELECT CodCCosto AS \"codCCosto\", Descripcion AS \"descripcion\" "
            + "FROM AFCCostos WHERE CodCCosto = ?"),
    @NamedNativeQuery(name = "CCostosBeanEnLista", query = "SELECT CodCCosto AS \"codCCosto\", Descripcion AS \"descripcion\" "
            + "FROM AFCCostos WHERE Descripcion LIKE ? AND CodCCosto IN (:codigos) ORDER BY CodCCosto"),
    @NamedNativeQuery(name = "CCostoDescripcion", query = "SELECT Descripcion FROM AFCCostos "
            + "WHERE CodCCosto = ? AND CodCCosto IN (:codigos)"),
    @NamedNativeQuery(name = "CCostoRenombrar", query = "UPDATE AFCCostos SET Descripcion = ? WHERE CodCCosto = ?"),
    @NamedNativeQuery(name = "CCostosRenombrarEnLista", query = "UPDATE AFCCostos SET Descripcion = ? WHERE CodCCosto IN (:codigos)")
})
public class CCosto {

    @Id
    @Column(name = "CodCCosto")
    private String codCCosto;

    @Column(name = "Descripcion")
    private String descripcion;

    public CCosto() {
    }

    public CCosto(String codCCosto, String descripcion) {
        this.codCCosto = codCCosto;
        this.descripcion = descripcion;
    }

    public String getCodCCosto() {
        return codCCosto;
    }

    public void setCodCCosto(String codCCosto) {
        this.codCCosto = codCCosto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
