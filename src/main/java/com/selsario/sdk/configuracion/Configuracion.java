/*
 * Spring configuration whose beans form a chain, each taking the one before it as a parameter. The
 * H2 DataSource built from the properties comes first; the schema initializer runs esquema.sql
 * against it, and the Hibernate session factory sits on the same DataSource. The transaction
 * manager built on that factory is what @EnableTransactionManagement uses.
 */
package com.selsario.sdk.configuracion;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.aspectj.EnableSpringConfigured;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Contexto Spring del SDK: DAO, logica, delegados y Componentes por escaneo, inyeccion en las
 * clases @Configurable y transacciones de Hibernate. La conexion se lee de configuracion.properties,
 * y una propiedad del sistema (-D) con la misma clave tiene prioridad.
 */
@Configuration
@ComponentScan("com.selsario.sdk")
@EnableSpringConfigured
@EnableTransactionManagement
@PropertySource("classpath:configuracion.properties")
public class Configuracion {

    @Autowired
    private Environment env;

    @Bean
    public DataSource dataSource() {
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        // The driver is fixed to H2 and must match the dialect set on the session factory.
        dataSource.setDriverClassName("org.h2.Driver");
        // Environment.getProperty returns null for a missing key, so an absent jdbc.* entry
        // reaches the DataSource as null.
        dataSource.setUrl(env.getProperty("jdbc.url"));
        dataSource.setUsername(env.getProperty("jdbc.usuario"));
        dataSource.setPassword(env.getProperty("jdbc.contrasena"));
        return dataSource;
    }

    /**
     * Crea las tablas que falten al iniciar.
     */
    @Bean
    public DataSourceInitializer inicializadorBaseDatos(DataSource dataSource) {
        DataSourceInitializer inicializador = new DataSourceInitializer();
        inicializador.setDataSource(dataSource);
        // The script runs when the context starts. By default a failing statement aborts the
        // start-up, so esquema.sql must be runnable against an existing database.
        inicializador.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("esquema.sql")));
        return inicializador;
    }

    /**
     * Carga las consultas nombradas y mapea las entidades anotadas bajo com.selsario.sdk.
     */
    @Bean
    public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
        LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
        sessionFactory.setDataSource(dataSource);
        // Scans for annotated entity classes in the same package tree that @ComponentScan covers.
        sessionFactory.setPackagesToScan("com.selsario.sdk");
        // A classpath resource loaded beside the annotated mappings.
        sessionFactory.setMappingResources("consultas.hbm.xml");
        sessionFactory.getHibernateProperties().setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        return sessionFactory;
    }

    @Bean
    public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
        // Binds transactions to the Hibernate session of this SessionFactory, on the DataSource
        // above.
        return new HibernateTransactionManager(sessionFactory);
    }
}
