/*
 * Implements generic persistence on a Spring-injected Hibernate SessionFactory: entity writes,
 * named-query and native-SQL reads, and update statements. Every method asks the factory for its
 * current session, so callers must run where a session is bound to the current context (with
 * Spring, usually inside a transaction); nothing here opens, flushes or commits. Named-query
 * methods bind positional parameters from an array and, in some overloads, named list parameters
 * from two parallel arrays, then return rows, beans, maps or one result. Writes and statements
 * return the literal "ejecutado" on success; any failure propagates as an exception.
 */
package com.selsario.sdk.dao;

import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.hibernate.transform.AliasToEntityMapResultTransformer;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Repository;

// Nota: La etiqueta @Repository también permite la activación de la traducción
// de excepciones, especificar @EnableTransactionManagement en una clase de configuración
// para que todos los Beans con etiquetas @Repository, permitan la detección automática 
// de implementaciones de PersistenceExceptionTranslator y asesor de aplicación y sea 
// aplicado a todos los Beans con etiquetas @Repository de manera que cuando se produzca
// una excepción, esta sea traducida en una universal de Spring.
@Repository
// Nota. La etiqueta @Scope, permite especificar el ámbito que tendrá el Bean recién
// declarado, por defecto tiene ámbito de singleton, lo que quiere decir que solo existe
// una sola instancia de cada Bean en el contenedor Spring IoC y es este el que debe mantener
// la concistencia y acceso a sus instancias.
@Scope("singleton")

public class AbstractDAO implements IAbstractDAO {

    /**
     * Shared by all methods; each call fetches the session bound to the current context instead of
     * holding a session of its own.
     */
    @Autowired
    private SessionFactory sessionFactory;

    /**
     * save makes the entity persistent in the current session; the INSERT may wait until the
     * session flushes, so a database error can surface after this method has returned.
     */
    @Override
    public String guardarEntidad(Object entidad) throws Exception {
        this.sessionFactory.getCurrentSession().save(entidad);
        return "ejecutado";
    }

    /**
     * update reattaches a detached entity; Hibernate throws if the session already holds another
     * instance with the same identifier.
     */
    @Override
    public String editarEntidad(Object entidad) throws Exception {
        this.sessionFactory.getCurrentSession().update(entidad);
        return "ejecutado";
    }

    /**
     * saveOrUpdate chooses between save and update from the entity's identifier state, so an
     * entity with no id set is inserted.
     */
    @Override
    public String guardarEditarEntidad(Object entidad) throws Exception {
        this.sessionFactory.getCurrentSession().saveOrUpdate(entidad);
        return "ejecutado";
    }

    /**
     * delete schedules removal of the entity; like the other writes, the row is removed when the
     * session flushes.
     */
    @Override
    public String eliminarEntidad(Object entidad) throws Exception {
        this.sessionFactory.getCurrentSession().delete(entidad);
        return "ejecutado";
    }
    
    /**
     * parametros[i] is bound to positional parameter i, so array order must match the placeholders
     * of the named query; an empty array binds nothing, a null array throws at parametros.length,
     * and an unknown query name makes getNamedQuery throw.
     */
    @Override
    public List<Object[]> consultarEntidades(String namedQuery,
                                             Object[] parametros) throws Exception {
        List<Object[]> datos = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        datos = query.list();
        return datos;
    }

    /**
     * Class.forName loads the class from its fully qualified name, and aliasToBean builds one
     * instance per row by matching each column alias to a property, e.g. a column aliased nombre
     * is set through the nombre property.
     */
    @Override
    public List<Object> consultarEntidades(String namedQuery,
                                           Object[] parametros,
                                           String clase) throws Exception{
        List<Object> datos = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        query.setResultTransformer(Transformers.aliasToBean(Class.forName(clase)));
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        datos = query.list();
        return datos;
    }
    
    /**
     * nombreListas[i] pairs with listas[i], so listas needs at least as many entries as
     * nombreListas; setParameterList expands each list into its named placeholder, e.g. :ids bound
     * to [1, 2, 3] acts like IN (1, 2, 3).
     */
    @Override
    public List<Object[]> consultarEntidades(String namedQuery,
                                             Object[] parametros,
                                             String[] nombreListas,
                                             List[] listas) throws Exception{
        List<Object[]> datos = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        for (int i = 0; i < nombreListas.length; i++) {
            query.setParameterList(nombreListas[i], listas[i]);
        }
        datos = query.list();
        return datos;
    }

    /**
     * The class is resolved first, so an unknown class name fails before any parameter is bound.
     */
    @Override
    public List<Object> consultarEntidades(String namedQuery,
                                           Object[] parametros, 
                                           String[] nombreListas,
                                           List[] listas,
                                           String clase) throws Exception {
        List<Object> datos = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        query.setResultTransformer(Transformers.aliasToBean(Class.forName(clase)));        
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        for (int i = 0; i < nombreListas.length; i++) {
            query.setParameterList(nombreListas[i], listas[i]);
        }
        datos = query.list();
        return datos;
    }
    
    /**
     * createSQLQuery runs the string as native SQL and nothing is bound, so any values must
     * already be part of the text.
     */
    @Override
    public List<Object[]> consultarEntidades(String query) throws Exception {
        List<Object[]> datos = null;
        Query sqlQuery = this.sessionFactory.getCurrentSession().createSQLQuery(query);
        datos = sqlQuery.list();
        return datos;
    }

    /**
     * Native-SQL version of the bean mapping: the result's column aliases must match property
     * names of the class named by clase.
     */
    @Override
    public List<Object> consultarEntidades(String query,
                                           String clase) throws Exception {
        List<Object> datos = null;
        Query sqlQuery = this.sessionFactory.getCurrentSession().createSQLQuery(query);
        sqlQuery.setResultTransformer(Transformers.aliasToBean(Class.forName(clase)));        
        datos = sqlQuery.list();
        return datos;
    }
    
    /**
     * Each row becomes a map from column alias to value, e.g. SELECT id AS codigo yields maps
     * keyed by codigo; no rows yields an empty list.
     */
    @Override
    public List<Map<String, Object>> consultarColumnasDatos(String query) throws Exception {
        Query sqlQuery = this.sessionFactory.getCurrentSession().createSQLQuery(query);
        sqlQuery.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List<Map<String, Object>> datos = sqlQuery.list(); 
        return datos;
    }
    
    /**
     * uniqueResult returns null when no row matches and throws when more than one does, so the
     * query must select at most one row.
     */
    @Override
    public Object consultarRegistro(String namedQuery, 
                                    Object[] parametros) throws Exception{
        Object dato = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        dato = query.uniqueResult();
        return dato;
    }

    /**
     * Binds like the list overload of consultarEntidades, then applies the same at-most-one-row
     * rule of uniqueResult.
     */
    @Override
    public Object consultarRegistro(String namedQuery, 
                                    Object[] parametros, 
                                    String[] nombreListas, 
                                    List[] listas) throws Exception{
        Object dato = null;
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        for (int i = 0; i < nombreListas.length; i++) {
            query.setParameterList(nombreListas[i], listas[i]);
        }
        dato = query.uniqueResult();
        return dato;
    }
    
    /**
     * Native SQL read of at most one row; a query yielding none returns null.
     */
    @Override
    public Object consultarRegistro(String query) throws Exception {
        Object dato = null;
        Query sqlQuery = this.sessionFactory.getCurrentSession().createSQLQuery(query);
        dato = sqlQuery.uniqueResult();
        return dato;
    }
    
    /**
     * executeUpdate runs the bound statement and its affected-row count is discarded, so callers
     * only see "ejecutado" or an exception.
     */
    @Override
    public String ejecutarSentencia(String namedQuery, 
                                    Object[] parametros) throws Exception {
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        query.executeUpdate();
        return "ejecutado";
    }
        
    /**
     * Binds positional values first and named lists second, exactly as the query overloads do.
     */
    @Override
    public String ejecutarSentencia(String namedQuery, 
                                    Object[] parametros, 
                                    String[] nombreListas, 
                                    List[] listas) throws Exception{
        Query query = this.sessionFactory.getCurrentSession().getNamedQuery(namedQuery);
        for (int i = 0; i < parametros.length; i++) {
            query.setParameter(i, parametros[i]);
        }
        for (int i = 0; i < nombreListas.length; i++) {
            query.setParameterList(nombreListas[i], listas[i]);
        }
        query.executeUpdate();
        return "ejecutado";
    }

    /**
     * Native statement run through executeUpdate, again ignoring the affected-row count.
     */
    @Override
    public String ejecutarSentencia(String query) throws Exception {
        Query sqlQuery = this.sessionFactory.getCurrentSession().createSQLQuery(query);
        sqlQuery.executeUpdate();
        return "ejecutado";
    }
}
