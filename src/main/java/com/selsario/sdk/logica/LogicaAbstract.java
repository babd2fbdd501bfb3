/*
 * Exposes the data-access operations of ILogicaAbstract as a singleton Spring repository bean.
 * Each call goes, with its arguments unchanged, to the injected IAbstractDAO, and the DAO's result
 * comes back as is. No method adds checks, conversion or transaction handling, so a DAO exception
 * reaches the caller unchanged and the call runs in whatever transaction the caller opened.
 */
package com.selsario.sdk.logica;

import com.selsario.sdk.dao.IAbstractDAO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Repository;

/**
 * <b>Encabezado:</b> La clase LogicaAbstract implementa la Interface {@link ILogicaAbstract}  y representa la capa logica de acceso a datos
 */
@Scope(value = "singleton")
@Repository
public class LogicaAbstract implements ILogicaAbstract {


	/**
	 * Set by Spring field injection after construction; every method dereferences it, so an
	 * instance made with new outside the container fails on its first call.
	 */
	@Autowired
	private IAbstractDAO abstractDAO;

	/**
	 * Returns the DAO's verification message as given; this class builds no message of its own.
	 */
	@Override
	public String guardarEntidad(Object entidad) throws Exception {
		return abstractDAO.guardarEntidad(entidad);
	}

	@Override
	public String editarEntidad(Object entidad) throws Exception {
		return abstractDAO.editarEntidad(entidad);
	}

	@Override
	public String guardarEditarEntidad(Object entidad) throws Exception {
		return abstractDAO.guardarEditarEntidad(entidad);
	}

	@Override
	public String eliminarEntidad(Object entidad) throws Exception {
		return abstractDAO.eliminarEntidad(entidad);
	}

	/**
	 * The query overloads differ only in which DAO overload they select: positional parameters,
	 * added list parameters named by nombreListas, or a raw query string, plus, where clase is
	 * given, the variant returning List<Object> instead of Object[] rows.
	 */
	@Override
	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros) throws Exception {
		return abstractDAO.consultarEntidades(namedQuery, parametros);
	}
	
	@Override
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, String clase) throws Exception {
		return abstractDAO.consultarEntidades(namedQuery, parametros, clase);
	}

	@Override
	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return abstractDAO.consultarEntidades(namedQuery, parametros, nombreListas, listas);
	}
	
	@Override
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas, String clase) throws Exception {
		return abstractDAO.consultarEntidades(namedQuery, parametros, nombreListas, listas, clase);
	}

	@Override
	public List<Object[]> consultarEntidades(String query) throws Exception {
		return abstractDAO.consultarEntidades(query);
	}
	
	@Override
	public List<Object> consultarEntidades(String query, String clase) throws Exception {
		return abstractDAO.consultarEntidades(query, clase);
	}

	@Override
	public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception {
		return abstractDAO.consultarColumnasDatos(query);
	}

	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros) throws Exception {
		return abstractDAO.consultarRegistro(namedQuery, parametros);
	}
	
	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return abstractDAO.consultarRegistro(namedQuery, parametros, nombreListas, listas);
	}
	

	/**
	 * Single-result lookup; whatever the DAO returns when nothing matches is handed back
	 * unchanged.
	 */
	@Override
	public Object consultarRegistro(String query) throws Exception {
		return abstractDAO.consultarRegistro(query);
	}
	
	@Override
	public String ejecutarSentencia(String namedQuery, Object[] parametros) throws Exception {
		return abstractDAO.ejecutarSentencia(namedQuery, parametros);
	}
	
	@Override
	public String ejecutarSentencia(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return abstractDAO.ejecutarSentencia(namedQuery, parametros, nombreListas, listas);
	}

	/**
	 * This class declares no transaction, and LogicaConsultas offers no statement methods, so
	 * statements that change data run through here.
	 */
	@Override
	public String ejecutarSentencia(String query) throws Exception {
		return abstractDAO.ejecutarSentencia(query);
	}
}
