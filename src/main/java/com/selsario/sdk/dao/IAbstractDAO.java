package com.selsario.sdk.dao;

import java.util.List;
import java.util.Map;

/**
 * Contract implemented by AbstractDAO. Every method declares Exception, so callers must handle or
 * rethrow it. The String results of the write methods carry no status beyond success, because
 * failures arrive as exceptions.
 */
public interface IAbstractDAO {
    
    /**
     * Guarda una entidad enviada por parametro.
     *
     * @param entidad Objeto con la entidad a ser guardada.
     * @return String con la respuesta de la accion.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public String guardarEntidad(Object entidad) throws Exception;

    /**
     * Actualiza una entidad.
     *
     * @param entidad Objeto con la entidad a modificar.
     * @return String con la respuesta de la accion.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public String editarEntidad(Object entidad) throws Exception;

    /**
     * Guarda o modifica una entidad: si la entidad enviada ya existe esta es
     * modificada, si no es guardada.
     *
     * @param entidad Objeto con la entidad a ser guardada o modificada.
     * @return String con la respuesta de la accion.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public String guardarEditarEntidad(Object entidad) throws Exception;

    /**
     * Eliminar una entidad.
     *
     * @param entidad Objeto con la entidad a ser eliminada.
     * @return String con la respuesta de la accion.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public String eliminarEntidad(Object entidad) throws Exception;

    /**
     * Genera un conjunto de resultado basado en una consulta nombrada, con múltiples
     * parametros.
     *
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @return Un list con los datos obtenidos de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public List<Object[]> consultarEntidades(String namedQuery,
                                             Object[] parametros) throws Exception;

    /**
     * Genera una lista con un conjunto de resultado basado en una consulta nombrada, 
     * con múltiples parametros.
     *
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @param clase String con la clase a retornar.
     * @return Un list con los datos obtenidos de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public List<Object> consultarEntidades(String namedQuery,
                                           Object[] parametros, 
                                           String clase) throws Exception;

    /**
     * Genera una lista con un conjunto de resultado basado en una consulta nombrada, 
     * con parametros simples y parametros de tipo lista (por ejemplo para el
     * operador IN) dentro de la sentencia query.
     *
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros simples de la consulta.
     * @param nombreListas Array de strings con el nombre de las listas a emular.
     * @param listas Array de listas con los valores de la lista.
     * @return Un list con los datos obtenidos de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public List<Object[]> consultarEntidades(String namedQuery, 
                                             Object[] parametros, 
                                             String[] nombreListas, 
                                             List[] listas) throws Exception;

    /**
     * Genera una lista con un conjunto de resultado basado en una consulta nombrada, 
     * con parametros simples y parametros de tipo lista (por ejemplo para el
     * operador IN) dentro de la sentencia query.
     *
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros simples de la consulta.
     * @param nombreListas Array de strings con el nombre de las listas a emular.
     * @param listas Array de listas con los valores de la lista.
     * @param clase String con la clase a retornar.
     * @return Un list con los datos obtenidos de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public List<Object> consultarEntidades(String namedQuery, 
                                           Object[] parametros, 
                                           String[] nombreListas, 
                                           List[] listas,
                                           String clase) throws Exception;
    
    /**
     * Genera un grupo de resultados resultantes de la ejecución de una query sql.
     *
     * @param query String con la query sql.
     * @return Un list con los datos resultantes de la operación.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public List<Object[]> consultarEntidades(String query) throws Exception;
    
    /**
     * Genera una lista con un conjunto de resultados resultantes de la ejecución de
     * una query sql.
     *
     * @param query String con la query sql.
     * @param clase String con la clase a retornar.
     * @return Un list con los datos resultantes de la operación.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public List<Object> consultarEntidades(String query, 
                                           String clase) throws Exception;

    /**
     * Genera un conjunto de resultados en la cual se emparejan las columnas con 
     * los datos que componen la fila.
     *
     * @param query String con la query sql.
     * @return Un list de mapas columna-valor con los resultados de la consulta.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception;
    
    /**
     * Genera un registro basado en una consulta nombrada.
     * 
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @return Object con el dato obtenido de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public Object consultarRegistro(String namedQuery, 
                                    Object[] parametros) throws Exception;

    /**
     * Genera un registro basado en una consulta nombrada, con parametros simples 
     * y parametros de tipo lista (por ejemplo para el operador IN) dentro de la
     * sentencia query.
     * 
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @param nombreListas Array de strings con el nombre de las listas a emular.
     * @param listas Array de listas con los valores de la lista.
     * @return Object con el dato obtenido de la consulta.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public Object consultarRegistro(String namedQuery, 
                                    Object[] parametros, 
                                    String[] nombreListas,
                                    List[] listas) throws Exception;

    /**
     * Genera un registro como resultado de una sentencia sql.
     *
     * @param query String con la sentencia sql.
     * @return Object con el dato de la operación de consulta.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public Object consultarRegistro(String query) throws Exception;

    /**
     * Ejecuta una sentencia sql basado en un namedquery.
     * 
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @return String con el resultado de la operación.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */    
    public String ejecutarSentencia(String namedQuery, 
                                    Object[] parametros) throws Exception;

    /**
     * Ejecuta una sentencia sql basado en un namedquery, con parametros simples 
     * y parametros de tipo lista (por ejemplo para el operador IN) dentro de la
     * sentencia query.
     * 
     * @param namedQuery String con el namedquery a ejecutar.
     * @param parametros Array con los parametros de la consulta.
     * @param nombreListas Array de strings con el nombre de las listas a emular.
     * @param listas Array de listas con los valores de la lista.
     * @return String con el resultado de la operación.
     * @throws Exception  Lanza una excepcion si algo sale mal.
     */
    public String ejecutarSentencia(String namedQuery, 
                                    Object[] parametros, 
                                    String[] nombreListas, 
                                    List[] listas) throws Exception;
    
    /**
     * Ejecuta una sentencia sql.
     *
     * @param query String con la sentencia sql.
     * @return String con el resultado de la operación.
     * @throws Exception Lanza una excepcion si algo sale mal.
     */
    public String ejecutarSentencia(String query) throws Exception;
}
