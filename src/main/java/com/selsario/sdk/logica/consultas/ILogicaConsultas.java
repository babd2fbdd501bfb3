/*
 * Declares only the query operations of ILogicaAbstract, the same ten signatures without the save,
 * edit, delete or statement methods, so code holding this type can read data through it but not
 * change it.
 */
package com.selsario.sdk.logica.consultas;

import java.util.List;
import java.util.Map;

public interface ILogicaConsultas {

	List<Object[]> consultarEntidades(String namedQuery, Object[] parametros) throws Exception;

	/**
	 * claseObjeto is passed through unchanged as the class name for the typed result list.
	 */
	List<Object> consultarEntidades(String namedQuery, Object[] parametros, String claseObjeto) throws Exception;
	
	List<Object[]> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception;
	
	List<Object> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas, String claseObjeto) throws Exception;

	List<Object[]> consultarEntidades(String query) throws Exception;

	List<Object> consultarEntidades(String query, String claseObjeto) throws Exception;

	Object consultarRegistro(String namedQuery, Object[] parametros) throws Exception;
	
	List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception;
	
	Object consultarRegistro(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception;

	Object consultarRegistro(String query) throws Exception;
}
