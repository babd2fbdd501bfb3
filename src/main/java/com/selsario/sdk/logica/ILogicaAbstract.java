package com.selsario.sdk.logica;

import java.util.List;
import java.util.Map;

/**
 * <b>Encabezado:</b> La interface ILogicaAbstract representa la capa logica de acceso a datos
 */
public interface ILogicaAbstract {

	/**
	 * Metodo generico para guardar datos usando la Interface IAbstractDAO
	 * @param entidad representativa del registro o tabla
	 * @return Mensaje de verificacion
	 * @throws Exception si ocurre algún error
	 */
	String guardarEntidad(Object entidad) throws Exception;


	/**
	 * Metodo generico para editar datos usando la Interface IAbstractDAO
	 * @param entidad representativa del registro o tabla
	 * @return Mensaje de verificacion
	 * @throws Exception si ocurre algún error
	 */
	String editarEntidad(Object entidad) throws Exception;


	/**
	 * Metodo generico para guardar o editar datos usando la Interface IAbstractDAO
	 * @param entidad representativa del registro o tabla
	 * @return Mensaje de verificacion
	 * @throws Exception si ocurre algún error
	 */
	String guardarEditarEntidad(Object entidad) throws Exception;


	/**
	 * Metodo generico para eliminar datos usando la Interface IAbstractDAO
	 * @param entidad representativa del registro o tabla
	 * @return Mensaje de verificacion
	 * @throws Exception si ocurre algún error
	 */
	String eliminarEntidad(Object entidad) throws Exception;


	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object[]> consultarEntidades(String namedQuery, Object[] parametros) throws Exception;
	
	
	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @param clase clase de conversion
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object> consultarEntidades(String namedQuery, Object[] parametros, String clase) throws Exception;


	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @param nombreListas nombres de las listas
	 * @param listas Lista de listas
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object[]> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception;
	
	
	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @param nombreListas nombres de las listas
	 * @param listas Lista de listas
	 * @param clase clase de conversion
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas, String clase) throws Exception;


	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param query query de la consulta a ejecutar
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object[]> consultarEntidades(String query) throws Exception;
	
	
	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param query SQL query de la consulta a ejecutar
	 * @param clase clase de conversion
	 * @return List con los datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Object> consultarEntidades(String query, String clase) throws Exception;
	
	
	/**
	 * Metodo generico para consultar datos suando la Interface IAbstractDAO
	 * @param query SQL query de la consulta a ejecutar
	 * @return List de Map de columnas de la consulta con sus datos con sus datos consultados
	 * @throws Exception si ocurre algún error
	 */
	List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception;


	/**
	 * Metodo generico para consultar un dato suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @return Dato consultados
	 * @throws Exception si ocurre algún error
	 */
	Object consultarRegistro(String namedQuery, Object[] parametros) throws Exception;
	

	/**
	 * Metodo generico para consultar un dato suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @param nombreListas nombres de las listas
	 * @param listas Lista de listas
	 * @return Dato consultados
	 * @throws Exception si ocurre algún error
	 */
	Object consultarRegistro(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception;


	/**
	 * Metodo generico para consultar un dato suando la Interface IAbstractDAO
	 * @param query query de la consulta a ejecutar
	 * @return Dato consultado
	 * @throws Exception si ocurre algún error
	 */
	Object consultarRegistro(String query) throws Exception;
	

	/**
	 * Metodo generico para ejecutar sentencias(Insert update delete) suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @return Mensaje de verificación
	 * @throws Exception si ocurre algún error
	 */
	String ejecutarSentencia(String namedQuery, Object[] parametros) throws Exception;
	

	/**
	 * Metodo generico para ejecutar sentencias(Insert update delete) suando la Interface IAbstractDAO
	 * @param namedQuery namedQuery de la consulta a ejecutar
	 * @param parametros parametros iniciales
	 * @param nombreListas nombres de las listas
	 * @param listas Lista de listas
	 * @return Mensaje de verificación
	 * @throws Exception si ocurre algún error
	 */
	String ejecutarSentencia(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception; 


	/**
	 * Metodo generico para ejecutar sentencias(Insert update delete) suando la Interface IAbstractDAO
	 * @param query query de la consulta a ejecutar
	 * @return Mensaje de verificación
	 * @throws Exception si ocurre algún error
	 */
	String ejecutarSentencia(String query) throws Exception;	
}
