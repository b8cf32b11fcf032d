/*
 * Reflective DTO helpers built on commons-beanutils. A property counts as simple when its type
 * name is in primTypes, and each such type has a marker value meaning "not set". initDTO writes
 * the markers, and copyPropsByType and the methods built on it skip any source value equal to a
 * marker, so unset fields never overwrite the destination. clearDTONaN turns leftover markers into
 * null or zero. Other methods copy whole beans, convert lists, and list properties as name/value
 * maps for display.
 */
package net.norsator.base;

import java.beans.IndexedPropertyDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UtilBean {
    /**
     * Sets each writable simple property to its type's marker: a Long or long gets Long.MIN_VALUE,
     * an Integer or int gets Integer.MIN_VALUE, a Double or double gets NaN, and a String gets
     * "NaN!!!". Type names with no branch here, such as boolean, java.sql.Date or
     * java.sql.Timestamp, keep their current value.
     */
    public static void initDTO(Object orig) throws DataException {
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);

        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class propType = origDescriptors[i].getPropertyType();
            // The type is null for an indexed property that has no whole-value accessor, so there
            // is no single value to set.
            if (propType == null) {
                continue;
            }
            String className = propType.getName();
            try {
                if (primTypes.contains(className) && isWriteable(orig, name)) {
                    // These are separate ifs, but a class name can match at most one of them.
                    if ("java.lang.String".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNString);
                    if ("java.lang.Long".equals(className) || "long".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNLong);
                    if ("java.lang.Double".equals(className) || "double".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNDouble);
                    if ("java.util.Date".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNDate);
                    if ("java.lang.Float".equals(className) || "float".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNFloat);
                    if ("java.lang.Integer".equals(className) || "int".equals(className))
                        PropertyUtils.setSimpleProperty(orig, name, NaNInt);
                }
            } catch (Exception e) {
                // The first failure stops the loop; properties already visited keep their markers.
                throw new DataException(e);
            }
        }
    }

    /**
     * Nulls only primTypes properties whose current value equals one of the markers; a primitive
     * one, which cannot hold null, is set to 0 (false for a boolean). Any other value is left alone.
     */
    public static void clearDTONaN(Object orig) throws DataException {
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);

        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class propType = origDescriptors[i].getPropertyType();
            if (propType == null) {
                continue;
            }
            String className = propType.getName();
            try {
                // contains compares with equals, and Double.equals treats NaN as equal to NaN, so
                // a double property holding NaN is cleared. A long holding Long.MIN_VALUE is also
                // cleared, whether or not initDTO set it. The readability check is needed because
                // the current value must be read first.
                if (primTypes.contains(className) && isWriteable(orig, name) && isReadable(orig, name)
                        && nanValues.contains(PropertyUtils.getSimpleProperty(orig, name))) {
                    // ConvertUtils.convert("0", int.class) yields Integer 0, which the setter
                    // unboxes.
                    PropertyUtils.setSimpleProperty(orig, name,
                            propType.isPrimitive() ? ConvertUtils.convert("0", propType) : null);
                }
            } catch (Exception e) {
                throw new DataException(e);
            }
        }
    }

    /**
     * Nulls every writable primTypes property whatever its value. A primitive property such as
     * int or long, which cannot hold null, is set to 0 (false for a boolean).
     */
    public static void clearDTO(Object orig) throws DataException {
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);

        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class propType = origDescriptors[i].getPropertyType();
            if (propType == null) {
                continue;
            }
            String className = propType.getName();
            try {
                if (primTypes.contains(className) && isWriteable(orig, name)) {
                    PropertyUtils.setSimpleProperty(orig, name,
                            propType.isPrimitive() ? ConvertUtils.convert("0", propType) : null);
                }
            } catch (Exception e) {
                throw new DataException(e);
            }
        }
    }

    /**
     * Converts any bean with readable "code" and "name" properties into a CodeNameBean. A failed
     * read or a non-String value is logged and leaves the remaining fields unset, so one bad
     * element does not abort the whole list.
     */
    static CopyIntf codename = new CopyIntf() {
        public Object cloneObj(Object src) {
            CodeNameBean cn = new CodeNameBean();
            try {
                cn.setCode((String) PropertyUtils.getProperty(src, "code"));
                cn.setName((String) PropertyUtils.getProperty(src, "name"));
            } catch (Exception e) {
                logger.warn("cloneObj()", e);
            }
            return cn;
        }
    };

    /**
     * Source elements may be beans of any type that has code and name properties.
     */
    public static List copyCodeNames(List srcList) {
        return copyList(codename, srcList);
    }

    /**
     * Returns a new ArrayList with one converted element per source element, in the same order;
     * the source list itself is not modified.
     */
    public static List copyList(CopyIntf cif, List srclist) {
        List dest = new ArrayList();
        Iterator iter = srclist.iterator();
        while (iter.hasNext()) {
            Object src = iter.next();
            dest.add(cif.cloneObj(src));
        }
        return dest;
    }

    /**
     * clazz needs an accessible no-argument constructor; when src is null, the fresh instance is
     * returned unfilled.
     */
    public static Object copy(Class clazz, Object src) throws DataException {
        try {
            Object dest = clazz.newInstance();
            copyProperties(dest, src);
            return dest;
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    private static final Log logger = LogFactory.getLog(UtilBean.class);

    /**
     * Entries are matched against Class.getName, so primitives appear as "int" or "long" and
     * wrappers appear by their full class name.
     */
    private static final List primTypes = new ArrayList();

    /**
     * The typed markers: initDTO writes them, and nanValues lists them for the equality checks.
     */
    public static final Long NaNLong;

    public static final Integer NaNInt;

    public static final Float NaNFloat;

    public static final Double NaNDouble;

    public static final Date NaNDate;

    public static final String NaNString = "NaN!!!";

    /**
     * Checked with List.contains, which uses equals and never matches across boxed types. For
     * example, Integer.MIN_VALUE read from a long property arrives as a Long and is not treated as
     * a marker.
     */
    static List nanValues;

    static {
        primTypes.add("java.lang.String");
        primTypes.add("java.lang.Integer");
        primTypes.add("java.lang.Long");
        primTypes.add("java.lang.Double");
        primTypes.add("java.util.Date");
        primTypes.add("java.sql.Date");
        primTypes.add("java.sql.Timestamp");
        primTypes.add("int");
        primTypes.add("long");
        primTypes.add("double");
        primTypes.add("boolean");

        // Each marker is boxed once, but matching elsewhere still uses equals rather than
        // identity.
        NaNLong = new Long(Long.MIN_VALUE);
        NaNInt = new Integer(Integer.MIN_VALUE);
        NaNFloat = new Float(Float.NaN);
        NaNDouble = new Double(Double.NaN);
        NaNDate = new Date(-1);

        nanValues = new ArrayList();
        nanValues.add(NaNLong);
        nanValues.add(NaNInt);
        nanValues.add(NaNFloat);
        nanValues.add(NaNDouble);
        nanValues.add(NaNDate);
        nanValues.add(NaNString);
    }

    /**
     * A null orig resets dest through clearDTO. Otherwise every same-named property that orig can
     * read and dest can write is copied, markers included.
     */
    public static void copyToDTO(Object dest, Object orig) throws DataException {
        if (orig == null) {
            logger.info("copyToDTO() src is null.");
            clearDTO(dest);
            return;
        }
        try {
            PropertyUtils.copyProperties(dest, orig);
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    /**
     * Copies only simple properties and skips markers, so fields that were never filled after
     * initDTO leave dest's current values alone. A null orig leaves dest untouched.
     */
    public static void copyFromDTO(Object dest, Object orig) throws DataException {
        if (orig == null) {
            logger.info("copyProperties() src is null.");
            return;
        }
        try {
            copyPrimProps(dest, orig);
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    /**
     * Unlike copyToDTO, a null orig leaves dest unchanged instead of clearing it.
     */
    public static void copyProperties(Object dest, Object orig) throws DataException {
        if (orig == null) {
            logger.info("copyProperties() src is null.");
            return;
        }
        try {
            PropertyUtils.copyProperties(dest, orig);
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    /**
     * Accepts beanutils property expressions. Any failure prints the stack trace and returns null,
     * which looks the same as a null value.
     */
    public static Object getProp(Object obj, String prop) {
        try {
            return PropertyUtils.getProperty(obj, prop);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 当类型不限时参数types,excludeNames用null
    // types:哪种类型的变量需要被copy,如:primTypes
    // excludeNames:不含哪种名字的变量,一般为不copy的变量名
    public static void copyPropsByType(Object dest, Object orig, List types, List excludeNames)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Walks orig's properties and copies each one whose type name is listed, whose name is not
        // excluded, that orig can read and that dest can write, matching by name only. Example:
        // with types = primTypes and excludeNames = ["id"], and orig having a Long id, a String
        // name "a" and a Long count holding Long.MIN_VALUE, only name is copied.
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class propType = origDescriptors[i].getPropertyType();

            if (propType == null) {
                continue;
            }
            String className = propType.getName();

            boolean isType = (types == null || types.contains(className));
            boolean isExclude = excludeNames != null && excludeNames.contains(name);

            if (isType && !isExclude && isReadable(orig, name) && isWriteable(dest, name)) {
                Object value = PropertyUtils.getSimpleProperty(orig, name);

                // Null values are copied and so clear dest; only marker values are held back.
                if (!nanValues.contains(value)) {
                    PropertyUtils.setSimpleProperty(dest, name, value);
                }
            }
        }
    }

    /**
     * Any exception is logged and swallowed; properties copied before it stay copied.
     */
    public static void copyPrimProps(Object dest, Object orig) { // 基本类型的属性
        try {
            copyPropsByType(dest, orig, primTypes, null);
        } catch (Exception e) {
            logger.warn("copyPrimaryProps()", e);
        }
    }

    /**
     * Copies properties of every type except the named ones; marker values are still skipped.
     */
    public static void copyPropsExcludeName(Object dest, Object orig, List names) {
        try {
            copyPropsByType(dest, orig, null, names);
        } catch (Exception e) {
            logger.warn("copyPropsExcludeName()", e);
        }
    }

    /**
     * copy基本类型并不含names的属性.
     * 
     * @param dest
     * @param orig
     * @param names
     */
    public static void copyPrimPropsExcludeName(Object dest, Object orig, List names) {
        try {
            copyPropsByType(dest, orig, primTypes, names);
        } catch (Exception e) {
            logger.warn("copyPrimPropsExcludeName()", e);
        }
    }

    // --------------------------------------------------------- Private
    // Methods

    /**
     * Returns <code>true</code> if the specified property name identifies a
     * readable property on the specified bean; otherwise, return
     * <code>false</code>.
     * 
     * @param bean
     *            Bean to be examined
     * @param name
     *            Property name to be evaluated
     * 
     * @exception IllegalArgumentException
     *                if <code>bean</code> or <code>name</code> is
     *                <code>null</code>
     */
    private static boolean isReadable(Object bean, String name) {

        // Validate method parameters
        if (bean == null) {
            throw new IllegalArgumentException("No bean specified");
        }
        if (name == null) {
            throw new IllegalArgumentException("No name specified");
        }

        // Retrieve the property descriptor for the specified property
        try {
            PropertyDescriptor desc = PropertyUtils.getPropertyDescriptor(bean, name);
            if (desc == null) {
                return (false);
            }
            Method readMethod = desc.getReadMethod();
            // An indexed-only getter also counts as readable.
            if (readMethod == null && desc instanceof IndexedPropertyDescriptor) {
                readMethod = ((IndexedPropertyDescriptor) desc).getIndexedReadMethod();
            }
            return (readMethod != null);
        } catch (IllegalAccessException e) {
            // Reflection failures answer false instead of propagating; only a null argument
            // throws.
            return (false);
        } catch (InvocationTargetException e) {
            return (false);
        } catch (NoSuchMethodException e) {
            return (false);
        }

    }

    /**
     * Returns <code>true</code> if the specified property name identifies a
     * writeable property on the specified bean; otherwise, return
     * <code>false</code>.
     * 
     * @param bean
     *            Bean to be examined
     * @param name
     *            Property name to be evaluated
     * 
     * @exception IllegalArgumentException
     *                if <code>bean</code> or <code>name</code> is
     *                <code>null</code>
     */
    private static boolean isWriteable(Object bean, String name) {
        // Validate method parameters
        if (bean == null) {
            throw new IllegalArgumentException("No bean specified");
        }
        if (name == null) {
            throw new IllegalArgumentException("No name specified");
        }

        // Retrieve the property descriptor for the specified property
        try {
            PropertyDescriptor desc = PropertyUtils.getPropertyDescriptor(bean, name);
            if (desc == null) {
                return (false);
            }
            Method writeMethod = desc.getWriteMethod();
            // An indexed-only setter also counts as writeable.
            if (writeMethod == null && desc instanceof IndexedPropertyDescriptor) {
                writeMethod = ((IndexedPropertyDescriptor) desc).getIndexedWriteMethod();
            }
            return (writeMethod != null);
        } catch (IllegalAccessException e) {
            return (false);
        } catch (InvocationTargetException e) {
            return (false);
        } catch (NoSuchMethodException e) {
            return (false);
        }

    }

    /**
     * Builds a comma-delimited list of "name=value" pairs for non-null simple properties, starting
     * and ending with a comma. For example, a bean with code "A", count 3 and a null note gives
     * ",code=A,count=3,". A failing getter adds "nameException..." in place of its pair.
     */
    public static String getPropertiesString(Object orig) {
        StringBuffer sb = new StringBuffer(",");
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            Class type = origDescriptors[i].getPropertyType();
            if (type != null && primTypes.contains(type.getName()) && !"class".equals(name) && PropertyUtils.isReadable(orig, name)) {
                try {
                    Object value = PropertyUtils.getSimpleProperty(orig, name);
                    if (value != null) {
                        sb.append(name + "=" + value + ",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sb.append(name + "Exception...,");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Sets a simple property only; nested or indexed names are not resolved, unlike in getProp.
     */
    public static void setProperty(Object dest, String name, Object value) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        PropertyUtils.setSimpleProperty(dest, name, value);
    }

    /**
     * Returns display rows, each a map holding "name" and "value". For a Map, the keys are sorted
     * first, so they must be mutually comparable.
     */
    public static List getProps(Object orig) {
        List result = new ArrayList();
        if (orig instanceof Map) {
            Map map = (Map) orig;
            List keys = new ArrayList();
            keys.addAll(map.keySet());
            Collections.sort(keys);
            for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                Object name = iterator.next();
                Object value = map.get(name);
                // Null becomes an empty string so every row has a value. For example, {b=null,
                // a=5} gives the rows a=5 and then b="".
                if (value == null) {
                    value = "";
                }
                // Dates become text in yyyy-MM-dd HH:mm:ss through UtilDate.getString; other
                // values pass through unchanged.
                if (value instanceof Date) {
                    Date date = (Date) value;
                    result.add(UtilMap.toMap(
                            "name", name,
                            "value", UtilDate.getString(date, "yyyy-MM-dd HH:mm:ss")
                            ));
                } else {
                    result.add(UtilMap.toMap(
                            "name", name,
                            "value", value
                            ));
                }    
            }
            return result;
        }
        PropertyDescriptor origDescriptors[] = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < origDescriptors.length; i++) {
            String name = origDescriptors[i].getName();
            // For a bean, every readable property except "class" is listed, and a failing getter
            // is printed and skipped.
            if (!"class".equals(name) && PropertyUtils.isReadable(orig, name)) {
                try {
                    Object value = PropertyUtils.getSimpleProperty(orig, name);
                    if (value == null) {
                        value = "";
                    }
                    // The null-to-empty replacement runs first, so a null List property is still
                    // listed, as an empty string.
                    if (value instanceof List) {
                        continue;
                    }
                    if (value instanceof Date) {
                        Date date = (Date) value;
                        result.add(UtilMap.toMap(
                                "name", name,
                                "value", UtilDate.getString(date, "yyyy-MM-dd HH:mm:ss")
                                ));
                    } else {
                        result.add(UtilMap.toMap(
                                "name", name,
                                "value", value
                                ));    
                    }                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
