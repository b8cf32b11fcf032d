/*
 * Copies and reads JavaBean properties through Commons BeanUtils PropertyUtils, matching by
 * property name and without type conversion. copyPropsByType does the selective copying: it walks
 * the source's property descriptors and keeps those whose type name is in a list (primTypes for
 * the Prim variants) and whose name is not excluded. It then copies each one that is readable on
 * the source and writable on the destination, as judged by the isReadable/isWriteable helpers.
 * getPropertiesString reuses primTypes to print scalar values. Most public methods log or print
 * failures and carry on rather than throw.
 */
package net.norsator.base;

import java.beans.IndexedPropertyDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FUtilBean
{
	/**
	 * Creates an instance of clazz through its no-argument constructor and fills it from src.
	 * Returns null if instantiation fails, but copy failures are only logged, so a partly filled
	 * object can come back.
	 */
	public static Object copy(Class clazz, Object src)
	{
		Object dest = null;
		try
		{
			dest = clazz.newInstance();
			copyProperties(dest, src);
		} 
		catch (InstantiationException e)
		{
			e.printStackTrace();
		} 
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return dest;
	}
	
	private static final Log logger = LogFactory.getLog(FUtilBean.class);
	/**
	 * Class names as returned by Class.getName, so wrappers and primitives are separate entries:
	 * an Integer property matches "java.lang.Integer" and an int one matches "int", while boolean,
	 * Boolean, float or array types match nothing.
	 */
	private static final List primTypes;
    static
    {
    	primTypes = new ArrayList();
    	primTypes.add("java.lang.String");
    	primTypes.add("java.lang.Integer");
    	primTypes.add("java.lang.Long");
    	primTypes.add("java.lang.Double");
    	primTypes.add("java.lang.Character");
    	primTypes.add("java.math.BigDecimal");
    	primTypes.add("java.util.Date");
    	primTypes.add("java.sql.Date");
    	primTypes.add("java.sql.Timestamp");
    	primTypes.add("int");
    	primTypes.add("long");
    	primTypes.add("double");
    	primTypes.add("char");
    }
    
    /**
     * Argument order is destination first, as in PropertyUtils.copyProperties. A null src leaves
     * dest untouched, and any copy error is logged at warn and swallowed.
     */
    public static void copyProperties(Object dest, Object src) 
	{
		if(src == null)
		{
			logger.info("copyProperties() src is null.");
			return;
		}
		try
		{
			PropertyUtils.copyProperties(dest, src);
		} 
		catch (Exception e)
		{
			logger.warn("copyProperties()", e);
		}
	}
    
    /**
     * Accepts the nested or indexed expressions that PropertyUtils.getProperty supports. Any
     * failure prints a stack trace and yields null, which cannot be told apart from a null
     * property value.
     */
    public static Object getProp(Object obj, String prop)
	{
		try
		{
			return PropertyUtils.getProperty(obj, prop);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
    
    /**
     * A null types list admits every type, and a null excludeNames excludes nothing. Exceptions
     * from a getter or setter propagate mid-loop, so properties visited earlier stay copied.
     */
    public static void copyPropsByType(Object dest, Object orig, List types, List excludeNames) 
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
    {
    	PropertyDescriptor[] origDescriptors = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < origDescriptors.length; i++) 
        {
            String name = origDescriptors[i].getName();
            Class propType = origDescriptors[i].getPropertyType();
            // java.beans reports a null property type for properties that only have indexed
            // accessors, so those are never copied here.
            if(propType != null) 
            {
            	String className = propType.getName();
            	boolean isType = types == null || types.contains(className);
                boolean isExclude = excludeNames != null && excludeNames.contains(name);
                if(isType && !isExclude)
                {
                	// The implicit "class" property passes the type and read checks but has no
                	// setter on dest, so this check skips it.
                	if(isReadable(orig, name) && isWriteable(dest, name)) 
                	{
                        Object value = PropertyUtils.getSimpleProperty(orig, name);
                        PropertyUtils.setSimpleProperty(dest, name, value);
                    }
                }
            }
        }
    }
    
    public static void copyPrimProps(Object dest, Object orig) 
	{
        try
		{
			copyPropsByType(dest, orig, primTypes, null);
		} 
		catch (Exception e)
		{
			logger.warn("copyPrimaryProps()", e);
		}
	}
    
    public static void copyPropsExcludeName(Object dest, Object orig, List names) 
	{
        try
		{
			copyPropsByType(dest, orig, null, names);
		} 
		catch (Exception e)
		{
			logger.warn("copyPropsExcludeName()", e);
		}
	}
    
    public static void copyPrimPropsExcludeName(Object dest, Object orig, List names) 
	{
        try
		{
			copyPropsByType(dest, orig, primTypes, names);
		} 
		catch (Exception e)
		{
			logger.warn("copyPrimPropsExcludeName()", e);
		}
	}
    
    /**
     * Throws IllegalArgumentException for a null bean or name; a missing descriptor or any lookup
     * exception gives false rather than an error.
     */
    private static boolean isReadable(Object bean, String name) 
    {
        if (bean == null) 
        {
            throw new IllegalArgumentException
                    ("No bean specified");
        }
        if (name == null) 
        {
            throw new IllegalArgumentException
                    ("No name specified");
        }
        try 
        {
            PropertyDescriptor desc = 
                PropertyUtils.getPropertyDescriptor(bean, name);
            if (desc == null) 
            {
                return false;
            }
            Method readMethod = desc.getReadMethod();
            if (readMethod == null) 
            {
                // A property with only indexed getters still counts as readable.
                if (desc instanceof IndexedPropertyDescriptor) 
                {
                    readMethod = 
                        ((IndexedPropertyDescriptor) desc).getIndexedReadMethod();
                }
            }
            return (readMethod != null);
        }
        catch (IllegalAccessException e) 
        {
            return false;
        }
        catch (InvocationTargetException e) 
        {
            return false;
        }
        catch (NoSuchMethodException e) 
        {
            return false;
        }
    }
    
    private static boolean isWriteable(Object bean, String name) 
	{
		if (bean == null) 
        {
            throw new IllegalArgumentException
                    ("No bean specified");
        }
        if (name == null) 
        {
            throw new IllegalArgumentException
                    ("No name specified");
        }
        try 
        {
            PropertyDescriptor desc = 
                PropertyUtils.getPropertyDescriptor(bean, name);
            if (desc == null) 
            {
                return false;
            }
            Method writeMethod = desc.getWriteMethod();
            if (writeMethod == null) 
            {
                // Same indexed fallback as isReadable, applied to setters.
                if (desc instanceof IndexedPropertyDescriptor) 
                {
                    writeMethod = 
                        ((IndexedPropertyDescriptor) desc).getIndexedWriteMethod();
                }
            }
            return (writeMethod != null);
        }
        catch (IllegalAccessException e) 
        {
            return false;
        }
        catch (InvocationTargetException e) 
        {
            return false;
        }
        catch (NoSuchMethodException e) 
        {
            return false;
        }
	}
    
    /**
     * Builds a comma-wrapped list of non-null scalar values; for example, a bean with name "a",
     * count 3 and a null date gives ",name=a,count=3," with entries in descriptor order. A getter
     * failure appends the name plus "Exception...," and moves on.
     */
    public static String getPropertiesString(Object orig) 
    {
    	StringBuffer sb = new StringBuffer(",");
        PropertyDescriptor[] origDescriptors = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class type = origDescriptors[i].getPropertyType();
            if(!primTypes.contains(type.getName())) continue;
            if ("class".equals(name)) continue;           
            if (PropertyUtils.isReadable(orig, name)) 
            {
            	try 
            	{
            		Object value = PropertyUtils.getSimpleProperty(orig, name);
            		if(value != null) sb.append(name + "=" + value + ",");
            	}
            	catch(Exception e)
            	{
            		e.printStackTrace();
            		sb.append(name + "Exception...,");
            	}
            }
        }
        return sb.toString();
    }

}
