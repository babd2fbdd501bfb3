/*
 * Query contract that views call through DelegadoConsultas. Overloads take either a named query
 * with a parameter array or raw query text. Optional list-name and list arrays, plus a class name,
 * change the element type of the result. Every method declares Exception, so callers must handle
 * or rethrow failures.
 */
package com.selsario.sdk.vistas.delegados;

import java.util.List;
import java.util.Map;

public interface IDelegadoConsultas {

	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros) throws Exception;
	
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, String clase) throws Exception;
	
	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros, 
			String[] nombreListas, 
			List[] listas) throws Exception;
	
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, 
			String[] nombreListas, 
			List[] listas,
			String clase) throws Exception;

	public List<Object[]> consultarEntidades(String query) throws Exception;

	public List<Object> consultarEntidades(String query, String clase) throws Exception;	
	
	/**
	 * The only method returning rows as maps of String to Object.
	 */
	public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception;

	public Object consultarRegistro(String namedQuery, Object[] parametros) throws Exception;
	
	public Object consultarRegistro(String namedQuery, Object[] parametros, 
			String[] nombreListas, 
			List[] listas) throws Exception;

	public Object consultarRegistro(String query) throws Exception;	
		
}
