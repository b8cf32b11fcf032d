/*
 * Bean-list helpers built on PropertyUtils: summing a numeric property, filtering by property
 * equality, copying beans into another class via FUtilBean.copyProperties, extracting property
 * values, and finding an element by its "code" property. The summing, extraction and copy methods
 * log or print per-element failures and skip that element. filter, filterNotEqual and the code
 * lookups let reflection exceptions reach the caller.
 */
package net.norsator.base;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FUtilList 
{
	/**
	 * Each value must be a Double: a null adds nothing, and any other type fails the cast, is
	 * logged and skipped. For example, values 1.5, null and 2.0 total 3.5. A null list gives 0.
	 */
	public static double propTotal(List beans, String prop)
	{
		double result = 0;
		if(beans != null)
		{
			Iterator iter = beans.iterator();
			while(iter.hasNext())
			{
				Object bean = iter.next();
				try
				{
					Double propobj = (Double) PropertyUtils.getProperty(bean, prop);
					if(propobj != null)
					{
						 result += propobj.doubleValue();
					}
				} 
				catch (Exception e)
				{
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}
	
	/**
	 * Same rule with Long values, so an Integer property fails the cast and contributes nothing.
	 */
	public static long propTotalLong(List beans, String prop)
	{
		long result = 0;
		if(beans != null)
		{
			Iterator iter = beans.iterator();
			while(iter.hasNext())
			{
				Object bean = iter.next();
				try
				{
					Long propobj = (Long) PropertyUtils.getProperty(bean, prop);
					if(propobj != null)
					{
						 result += propobj.longValue();
					}
				} 
				catch (Exception e)
				{
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}
	
	public static List filter(List list, String prop, Object value)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException 
	{
		List result = new ArrayList();
		if(list != null)
		{
			Iterator iter = list.iterator();
			while(iter.hasNext())
			{
				Object ele = iter.next();
				Object propvalue = PropertyUtils.getProperty(ele, prop);
				// The identity test covers null matching null; otherwise equals decides, so an
				// Integer 5 does not match a Long 5 property.
				if(value == propvalue)
				{
					result.add(ele);
				}
				else if(value != null)
				{
					if(value.equals(propvalue))
					{
						result.add(ele);
					}
				}
			}
		}
		return result;
	}
	
	public static List filterNotEqual(List list, String prop, Object value)
		throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		List result = new ArrayList();
		if(list != null)
		{
			Iterator iter = list.iterator();
			while(iter.hasNext())
			{
				Object ele = iter.next();
				Object propvalue = PropertyUtils.getProperty(ele, prop);
				// A null value keeps elements whose property is non-null. A non-null value keeps
				// every element not equal to it, including those whose property is null.
				if(value == null && propvalue != null)
				{
					result.add(ele);
				}
				else if(value != null)
				{
					if(!value.equals(propvalue))
					{
						result.add(ele);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Elements whose instance cannot be created are left out, so the result can be shorter than
	 * src. A null src gives null, not an empty list.
	 */
	public static List copy(Class clazz, List src)
	{
		if(src == null) return null;
		List list = new ArrayList();
		for(int i = 0; i < src.size(); i++)
		{
			Object ele = src.get(i);
			try 
			{
				Object obj = clazz.newInstance();
				FUtilBean.copyProperties(obj, ele);
				list.add(obj);
			} 
			catch (InstantiationException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalAccessException e) 
			{
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Returns a mutable ArrayList and keeps null arguments as elements.
	 */
	public static List toList(Object obj1)
	{
		ArrayList list = new ArrayList();
		list.add(obj1);
		return list;
	}
	
	public static List toList(Object obj1, Object obj2)
	{
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		return list;
	}
	
	public static List toList(Object obj1, Object obj2, Object obj3)
	{
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		return list;
	}
	
	public static List toList(Object obj1, Object obj2, Object obj3, Object obj4)
	{
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		list.add(obj4);
		return list;
	}
	
	public static List toList(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5)
	{
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		list.add(obj4);
		list.add(obj5);
		return list;
	}
	
	private static final Log logger = LogFactory.getLog(FUtilList.class);
	/**
	 * Null property values are kept, but beans whose lookup fails are dropped, so result positions
	 * can drift from the input's.
	 */
	public static List propList(List beans, String prop)
	{
		List list = new ArrayList();
		if(beans != null)
		{
			Iterator iter = beans.iterator();
			while(iter.hasNext())
			{
				Object bean = iter.next();
				try
				{
					Object propobj = PropertyUtils.getProperty(bean, prop);
					list.add(propobj);
				} 
				catch (Exception e)
				{
					logger.warn("propList()", e);
				}
			}
		}
		return list;
	}
	
	/**
	 * Keeps nulls in place, so [1, null] becomes ["1", null]. A null list gives null.
	 */
	public static List stringList(List beans)
	{
		if(beans == null) return null;
		List list = new ArrayList();
		for(int i = 0; i < beans.size(); i++)
		{
			Object ele = beans.get(i);
			if(ele != null)
			{
				list.add(ele.toString());
			}
			else list.add(null);
		}
		return list;
	}
	
	/**
	 * Returns the first bean whose "code" property equals code. A null code never matches, so the
	 * result is null after the scan.
	 */
	public static Object getByCode(List beans, String code)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	{
		if(beans == null) return null;
		Iterator iter = beans.iterator();
		while (iter.hasNext()) 
		{
			Object xn = iter.next();
			if (code != null && code.equals(PropertyUtils.getProperty(xn, "code"))) 
			{
				return xn;
			}
		}
		return null;
	}
	
	public static String getName(List beans, String code)
	{
		try
		{
			Object bean = getByCode(beans, code);
			if(bean == null) return null;
			// The "name" value must be a String; a cast failure, like a lookup failure, is printed
			// and gives null.
			return (String)PropertyUtils.getProperty(bean, "name");
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static Object getFirst(List beans)
	{
		if(beans == null || beans.size() < 1)
		{
			return null;
		}
		else
		{
			return beans.get(0);
		}
	}
	
	/**
	 * Like getByCode, but falls back to the first element when nothing matches, including when
	 * code is null. Only an empty or null list gives null.
	 */
	public static Object getByCodeOrFirst(List beans, Object code)
	throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	{
		if(beans == null) return null;
		Iterator iter = beans.iterator();
		while (iter.hasNext()) 
		{
			Object xn = iter.next();
			if (code != null && code.equals(PropertyUtils.getProperty(xn, "code"))) 
			{
				return xn;
			}
		}
		if(beans.size() > 0)
		{
			return beans.get(0);
		}
		else return null;
	}
}
