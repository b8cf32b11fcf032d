/*
 * Hibernate MySQL dialect that adds string-typed HQL functions: group_concat(x) passes through
 * unchanged, and distinctstr(x) renders as distinct(x).
 */
package net.norsator.base;

import org.hibernate.Hibernate;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.function.StandardSQLFunction;

public class MysqlDialect extends MySQLDialect
{
	public MysqlDialect()
	{
		registerFunction("group_concat", new StandardSQLFunction("group_concat", Hibernate.STRING));
		registerFunction("distinctstr", new StandardSQLFunction("distinct", Hibernate.STRING));
	}
}
