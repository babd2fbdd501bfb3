/*
 * Exercises the data layer taken from the Spring context. Writes go through ILogicaAbstract inside
 * the caller's transaction, and reads go through IDelegadoConsultas, using named queries, native
 * SQL, bean mapping and list parameters. Before each test three CCosto rows (901 to 903) are
 * written, and after each test every code starting with 9 is deleted. Every assert therefore
 * starts from those three rows. filas() reads back the current rows of the 9 codes in code order,
 * as "code description" strings.
 */
package com.selsario.sdk.dao;

import static com.selsario.sdk.Pruebas.enTransaccion;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selsario.sdk.Pruebas;
import com.selsario.sdk.logica.ILogicaAbstract;
import com.selsario.sdk.vistas.delegados.IDelegadoConsultas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * La capa de datos por el contexto: escrituras en la transaccion de quien llama, lecturas por el
 * delegado de consultas.
 */
class AbstractDAOTest {

    private static final String CLASE = CCosto.class.getName();
    private static final String[] NOMBRES = {"codigos"};
    /**
     * NOMBRES and LISTAS pair up by index: the named parameter "codigos" is bound to the list 901,
     * 903. The IN (:codigos) clauses in CCosto use that parameter.
     */
    private static final List[] LISTAS = {List.of("901", "903")};

    private ILogicaAbstract logica;
    private IDelegadoConsultas delegado;

    @BeforeEach
    void crear() {
        logica = Pruebas.contexto().getBean(ILogicaAbstract.class);
        delegado = Pruebas.contexto().getBean(IDelegadoConsultas.class);
        // All three inserts run in one transaction. The lambda returns the last call's result,
        // since enTransaccion takes a value-returning block.
        enTransaccion(() -> {
            logica.guardarEntidad(new CCosto("901", "Prueba uno"));
            logica.guardarEntidad(new CCosto("902", "Prueba dos"));
            return logica.guardarEntidad(new CCosto("903", "Prueba tres"));
        });
    }

    @AfterEach
    void borrar() {
        // The LIKE '9%' delete also removes 904, which one test adds. No row from a test is left
        // behind for the next one.
        enTransaccion(() -> logica.ejecutarSentencia("DELETE FROM AFCCostos WHERE CodCCosto LIKE '9%'"));
    }

    @Test
    void escribeSoloDentroDeLaTransaccionDeQuienLlama() throws Exception {
        assertEquals("ejecutado", enTransaccion(() -> logica.editarEntidad(new CCosto("901", "Editada"))));
        enTransaccion(() -> logica.guardarEditarEntidad(new CCosto("902", "Guardada o editada")));
        enTransaccion(() -> logica.guardarEditarEntidad(new CCosto("904", "Nueva")));
        enTransaccion(() -> logica.eliminarEntidad(new CCosto("903", null)));
        assertEquals(List.of("901 Editada", "902 Guardada o editada", "904 Nueva"), filas());

        // Una falla deshace todo lo que la transaccion hizo.
        assertThrows(IllegalStateException.class, () -> enTransaccion(() -> {
            logica.eliminarEntidad(new CCosto("901", null));
            throw new Exception("falla");
        }));
        assertEquals(3, filas().size());

        // Called with no transaction around it, a write fails with HibernateException instead of
        // being saved.
        assertThrows(HibernateException.class, () -> logica.guardarEntidad(new CCosto("905", "Sin transaccion")));
    }

    @Test
    void consultaEnCadaForma() throws Exception {
        assertArrayEquals(new Object[]{"902", "Prueba dos"}, delegado.consultarEntidades("CCosto", new Object[]{"902"}).get(0));
        assertEquals("Prueba uno", ((CCosto) delegado.consultarEntidades("CCostoBean", new Object[]{"901"}, CLASE).get(0)).getDescripcion());
        // "Prueba%" matches every seeded description, but IN (:codigos) keeps only 901 and 903,
        // which makes two rows. In the next query "%tres" narrows that list to 903 alone.
        assertEquals(2, delegado.consultarEntidades("CCostosEnLista", new Object[]{"Prueba%"}, NOMBRES, LISTAS).size());
        List<Object> beans = delegado.consultarEntidades("CCostosBeanEnLista", new Object[]{"%tres"}, NOMBRES, LISTAS, CLASE);
        assertEquals("903", ((CCosto) beans.get(0)).getCodCCosto());
        assertEquals(1, beans.size());
        assertEquals("Prueba dos", ((CCosto) delegado.consultarEntidades("SELECT CodCCosto AS \"codCCosto\", "
                + "Descripcion AS \"descripcion\" FROM AFCCostos WHERE CodCCosto = '902'", CLASE).get(0)).getDescripcion());
        // Column names come back as the database reports them, here in upper case, so the map key
        // is "DESCRIPCION".
        Map<String, Object> columnas = delegado.consultarColumnasDatos("SELECT * FROM AFCCostos WHERE CodCCosto = '901'").get(0);
        assertEquals("Prueba uno", columnas.get("DESCRIPCION"));

        assertArrayEquals(new Object[]{"901", "Prueba uno"}, (Object[]) delegado.consultarRegistro("CCosto", new Object[]{"901"}));
        // No row returns null. CCostoDescripcion also requires the code to be in the bound list
        // 901, 903. Code 903 gives its description, and code 902 gives null even though the row
        // exists.
        assertNull(delegado.consultarRegistro("CCosto", new Object[]{"999"}));
        assertEquals("Prueba tres", delegado.consultarRegistro("CCostoDescripcion", new Object[]{"903"}, NOMBRES, LISTAS));
        assertNull(delegado.consultarRegistro("CCostoDescripcion", new Object[]{"902"}, NOMBRES, LISTAS));
        assertEquals(3, ((Number) delegado.consultarRegistro("SELECT COUNT(*) FROM AFCCostos WHERE CodCCosto LIKE '9%'")).intValue());

        // A native query matching three rows, each of two columns, is rejected by
        // consultarRegistro with HibernateException. A query name that does not exist raises
        // IllegalArgumentException.
        assertThrows(HibernateException.class, () -> delegado.consultarRegistro("SELECT * FROM AFCCostos WHERE CodCCosto LIKE '9%'"));
        assertThrows(IllegalArgumentException.class, () -> delegado.consultarEntidades("NoExiste", new Object[0]));
    }

    @Test
    void ejecutaSentenciasEnSusTresFormas() throws Exception {
        // The three forms of ejecutarSentencia: a named query with positional values, a named
        // query with the codigos list as well, and raw native SQL. Each runs in its own
        // transaction.
        enTransaccion(() -> logica.ejecutarSentencia("CCostoRenombrar", new Object[]{"Renombrada", "901"}));
        enTransaccion(() -> logica.ejecutarSentencia("CCostosRenombrarEnLista", new Object[]{"En lista"},
                NOMBRES, new List[]{List.of("902", "903")}));
        enTransaccion(() -> logica.ejecutarSentencia("UPDATE AFCCostos SET Descripcion = 'Nativa' WHERE CodCCosto = '903'"));
        assertEquals(List.of("901 Renombrada", "902 En lista", "903 Nativa"), filas());
    }

    /**
     * Plain native SQL with no parameters. Each row comes back as an Object[] of code and
     * description.
     */
    private List<String> filas() throws Exception {
        List<String> filas = new ArrayList<>();
        for (Object[] fila : delegado.consultarEntidades("SELECT CodCCosto, Descripcion FROM AFCCostos "
                + "WHERE CodCCosto LIKE '9%' ORDER BY CodCCosto")) {
            filas.add(fila[0] + " " + fila[1]);
        }
        return filas;
    }
}
