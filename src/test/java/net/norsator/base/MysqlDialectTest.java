/*
 * Integration test that builds a Hibernate session factory on MysqlDialect. The schema is created
 * when the factory starts and dropped when it closes. It maps User, stores three users, and checks
 * that the HQL functions group_concat and distinctstr reach the database.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.norsator.User;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

/**
 * Runs on the MariaDB that .ci/run sets up; -Ddb.url, -Ddb.user and -Ddb.password point it
 * elsewhere.
 */
public class MysqlDialectTest {

    @Test
    public void hqlCallsGroupConcatAndDistinctstr() {
        // Each connection setting is read from a system property, with the default given here used
        // when that property is unset.
        SessionFactory factory = new Configuration()
                .setProperty("hibernate.dialect", "net.norsator.base.MysqlDialect")
                .setProperty("hibernate.connection.driver_class", "org.mariadb.jdbc.Driver")
                .setProperty("hibernate.connection.url", System.getProperty("db.url", "jdbc:mariadb://localhost:3306/security"))
                .setProperty("hibernate.connection.username", System.getProperty("db.user", "security"))
                .setProperty("hibernate.connection.password", System.getProperty("db.password", "security"))
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .addResource("net/norsator/User.hbm.xml")
                .buildSessionFactory();
        try {
            Session session = factory.openSession();
            session.beginTransaction();
            // Two rows share a code, so that group_concat keeps the repeat while distinctstr drops
            // it.
            session.save(new User(Long.valueOf(1), "alice"));
            session.save(new User(Long.valueOf(2), "bob"));
            session.save(new User(Long.valueOf(3), "alice", "Alice Two"));
            session.getTransaction().commit();

            assertEquals("alice,bob,alice", session.createQuery("select group_concat(u.code) from User u").uniqueResult());
            List codes = session.createQuery("select distinctstr(u.code) from User u").list();
            assertEquals(2, codes.size());
            // The results are compared as sets, because distinct rows come back in no fixed order.
            assertEquals(new HashSet(Arrays.asList("alice", "bob")), new HashSet(codes));
            session.close();
        } finally {
            // The factory is closed here whether or not the assertions pass.
            factory.close();
        }
    }
}
