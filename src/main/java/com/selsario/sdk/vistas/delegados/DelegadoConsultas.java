/*
 * Spring singleton bean that gives views a query entry point. Each method passes its arguments
 * unchanged to the injected ILogicaConsultas and returns its result as is, so exceptions from that
 * layer reach the caller. The class holds no state of its own beyond that reference, so the bean
 * must be obtained from the Spring context for the field to be set.
 */
package com.selsario.sdk.vistas.delegados;

import com.selsario.sdk.logica.consultas.ILogicaConsultas;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("singleton")
@Component("delegadoConsultas")
public class DelegadoConsultas implements IDelegadoConsultas {
	
	/**
	 * Set only by Spring field injection; nothing in this class assigns it.
	 */
	@Autowired
	private ILogicaConsultas logicaConsultas;

	@Override
	public List<Object[]> consultarEntidades(String namedQuery,
			Object[] parametros) throws Exception {
		return logicaConsultas.consultarEntidades(namedQuery, parametros);
	}

	@Override
	public List<Object> consultarEntidades(String namedQuery,
			Object[] parametros, String clase) throws Exception {
		return logicaConsultas.consultarEntidades(namedQuery, parametros, clase);
	}

	/**
	 * nombreListas and listas are forwarded untouched; how they pair up is decided by
	 * ILogicaConsultas.
	 */
	@Override
	public List<Object[]> consultarEntidades(String namedQuery,
			Object[] parametros, String[] nombreListas, List[] listas) throws Exception {
		return logicaConsultas.consultarEntidades(namedQuery, parametros, nombreListas, listas);
	}

	@Override
	public List<Object> consultarEntidades(String namedQuery,
			Object[] parametros, String[] nombreListas, List[] listas, String clase) throws Exception {
		return logicaConsultas.consultarEntidades(namedQuery, parametros, nombreListas, listas, clase);
	}

	@Override
	public List<Object[]> consultarEntidades(String query) throws Exception {
		return logicaConsultas.consultarEntidades(query);
	}

	/**
	 * The clase overloads return List<Object> where the others return rows as Object[]; the
	 * conversion happens in ILogicaConsultas.
	 */
	@Override
	public List<Object> consultarEntidades(String query, String clase) throws Exception {
		return logicaConsultas.consultarEntidades(query, clase);
	}

	@Override
	public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception {
		return logicaConsultas.consultarColumnasDatos(query);
	}

	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros)
			throws Exception {
		return logicaConsultas.consultarRegistro(namedQuery, parametros);
	}

	@Override
	public Object consultarRegistro(String namedQuery, Object[] parametros,
			String[] nombreListas, List[] listas) throws Exception {
		return logicaConsultas.consultarRegistro(namedQuery, parametros, nombreListas, listas);
	}

	@Override
	public Object consultarRegistro(String query) throws Exception {
		return logicaConsultas.consultarRegistro(query);
	}

}
