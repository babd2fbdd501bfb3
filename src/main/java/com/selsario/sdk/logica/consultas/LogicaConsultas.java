/*
 * Wraps each query method of the injected ILogicaAbstract in a read-only Spring transaction and
 * returns its result unchanged, with no checks or conversion. Because ILogicaConsultas declares no
 * write methods, this singleton repository bean offers only queries; save, edit, delete and
 * statement calls cannot be reached through it.
 */
package com.selsario.sdk.logica.consultas;

import com.selsario.sdk.logica.ILogicaAbstract;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Scope(value = "singleton")
@Repository
public class LogicaConsultas implements ILogicaConsultas {


	/**
	 * Set by Spring injection; every method delegates to it with identical arguments.
	 */
	@Autowired
	private ILogicaAbstract logicaAbstract;
	

	/**
	 * Each method carries readOnly = true, so the transaction it opens is flagged read-only for
	 * the transaction manager.
	 */
	@Transactional(readOnly = true)
	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros) throws Exception {
		return logicaAbstract.consultarEntidades(namedQuery, parametros);
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, String claseObjeto) throws Exception {
		return logicaAbstract.consultarEntidades(namedQuery, parametros, claseObjeto);
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<Object[]> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return logicaAbstract.consultarEntidades(namedQuery, parametros, nombreListas, listas);
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<Object> consultarEntidades(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas, String claseObjeto) throws Exception {
		return logicaAbstract.consultarEntidades(namedQuery, parametros, nombreListas, listas, claseObjeto);
	}

	/**
	 * The raw-string overloads also run inside the read-only transaction, so a statement that
	 * writes data goes against that flag here.
	 */
	@Transactional(readOnly = true)
	public List<Object[]> consultarEntidades(String query) throws Exception {
		return logicaAbstract.consultarEntidades(query);
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<Object> consultarEntidades(String query, String claseObjeto) throws Exception {
		return logicaAbstract.consultarEntidades(query, claseObjeto);
	}


	@Transactional(readOnly = true)
	public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception {
		return logicaAbstract.consultarColumnasDatos(query);
	}

	/**
	 * Single-record lookups return whatever ILogicaAbstract returns, with no check for an empty
	 * result.
	 */
	@Transactional(readOnly = true)
	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros) throws Exception {
		return logicaAbstract.consultarRegistro(namedQuery, parametros);
	}
	
	@Transactional(readOnly = true)
	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return logicaAbstract.consultarRegistro(namedQuery, parametros, nombreListas, listas);
	}

	@Transactional(readOnly = true)
	@Override
	public Object consultarRegistro(String query) throws Exception {
		return logicaAbstract.consultarRegistro(query);
	}
}
