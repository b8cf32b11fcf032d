/*
 * Static helpers over raw Lists of beans. Most of them read a named bean property through
 * commons-beanutils PropertyUtils and then sum it, sort by it, filter on it, look elements up by
 * it or render it as text. A null list gives zero, null, an empty list or an empty string instead
 * of an exception. A property read that fails is handled in one of three ways: the sum, propList
 * and text helpers log it and skip the bean; filterRemove, filter, filterNotEqual, copy and
 * loadlazy wrap it in DataException; the getBy lookups let reflection exceptions propagate. The
 * logger is the only state, and no call depends on another having run first.
 */
package net.norsator.base;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 列表处理工具类
 */
@SuppressWarnings("unchecked")
public class UtilList{

	/**
	 * Used by the sum, propList and text helpers to record beans whose property could not be read;
	 * those beans are skipped and the call still returns.
	 */
	private static final Log logger = LogFactory.getLog(UtilList.class);// 日志处理组件

	/**
	 * 返回没有重复对象的列表
	 * @param list
	 * @return
	 */
	public static List noRepeat(List list){
		if(list==null){
			return null;
		}
		List res=new ArrayList();
		for(Object object:list){
			// contains uses equals, so the first of any equal elements keeps its original
			// position, and each check scans the result built so far; e.g. [a, b, a, c, b] gives
			// [a, b, c].
			if(!res.contains(object)){
				res.add(object);
			}
		}
		return res;
	}
	
	/**
	 * 计算列表中 某个属性的总和
	 * @param beans
	 * @param prop
	 * @return
	 */
	public static double propTotal(List beans, String prop) {
		double result = 0;
		if (beans != null) {
			Iterator iter = beans.iterator();
			while (iter.hasNext()) {
				Object bean = iter.next();
				try {
					// The value must be a Double: an Integer or other Number fails the cast, the
					// catch below logs it, and that bean adds nothing. Null values are skipped, so
					// an empty or all-null list sums to 0.
					Double propobj = (Double) PropertyUtils.getProperty(bean,
							prop);
					if (propobj != null) {
						result += propobj;
					}
				} catch (Exception e) {
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}

	/**
	 * 计算列表中属性的总和，去除null的问题
	 * @param beans
	 * @param prop
	 * @return
	 */
	public static Double propTotal1(List beans, String prop) {
		Double result = null;
		if (beans != null) {
			Iterator iter = beans.iterator();
			while (iter.hasNext()) {
				Object bean = iter.next();
				try {
					Double propobj = (Double) PropertyUtils.getProperty(bean,
							prop);
					if (propobj != null) {
						// result stays null until the first non-null value, so a caller can tell
						// no values apart from values that sum to zero; e.g. null, 2.5, null gives
						// 2.5, while all nulls give null.
						if(result==null){
							result=0.0;
						}
						result += propobj;
					}
				} catch (Exception e) {
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}

	/**
	 * 计算列表中属性的总和
	 * @param beans
	 * @param prop
	 * @return
	 */
	public static long propTotalLong(List beans, String prop) {
		long result = 0;
		if (beans != null) {
			Iterator iter = beans.iterator();
			while (iter.hasNext()) {
				Object bean = iter.next();
				try {
					// Any Number is accepted and reduced with longValue, which drops fractions (a
					// Double 2.9 adds 2); the long total wraps silently on overflow.
					Number propobj = (Number) PropertyUtils.getProperty(bean,
							prop);
					if (propobj != null) {
						result += propobj.longValue();
					}
				} catch (Exception e) {
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}

	/**
	 * 计算列表中属性的总和
	 * @param beans
	 * @param prop
	 * @return
	 */
	public static int propTotalInteger(List beans, String prop) {
		int result = 0;
		if (beans != null) {
			Iterator iter = beans.iterator();
			while (iter.hasNext()) {
				Object bean = iter.next();
				try {
					// Only Integer values are summed: a Long or Short property fails the cast and
					// is logged and skipped; the int total wraps on overflow.
					Integer propobj = (Integer) PropertyUtils.getProperty(bean,
							prop);
					if (propobj != null) {
						result += propobj.intValue();
					}
				} catch (Exception e) {
					logger.warn("propTotal()", e);
				}
			}
		}
		return result;
	}

	/**
	 * obj属性排序(升序)
	 * @param list
	 * @param prop
	 */
	public static void orderby(final List list, final String prop) {
		if (list != null) {
			// Collections.sort reorders the caller's list in place, so the list must be
			// modifiable; nothing is returned.
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					Comparable compa1;
					try {
						compa1 = (Comparable) PropertyUtils.getProperty(o1,prop);
						Comparable compa2 = (Comparable) PropertyUtils.getProperty(o2,prop);
						// Null property values sort before non-null ones and two nulls compare
						// equal; e.g. values 3, null, 1 end up as null, 1, 3.
						if(compa1==null||compa2==null){
							if(compa1==null&&compa2!=null){
								return -1;
							}
							if(compa1!=null&&compa2==null){
								return 1;
							}
							return 0;
						}
						return compa1.compareTo(compa2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return 0;
				}
			});
		}
	}

	/**
	 * obj属性排序(降序)
	 * @param list
	 * @param prop
	 */
	public static void orderbyDesc(final List list, final String prop) {
		if (list != null) {
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					Comparable compa1;
					try {
						compa1 = (Comparable) PropertyUtils.getProperty(o1,prop);
						Comparable compa2 = (Comparable) PropertyUtils.getProperty(o2,prop);
						// Mirror of orderby: nulls go last and the natural order is negated, so
						// values 3, null, 1 end up as 3, 1, null.
						if(compa1==null||compa2==null){
							if(compa1==null&&compa2!=null){
								return 1;
							}
							if(compa1!=null&&compa2==null){
								return -1;
							}
							return 0;
						}
						return -compa1.compareTo(compa2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return 0;
				}
			});
		}
	}

	/**
	 * 过滤obj属性值为value的对象(从原始实例中移除)
	 * @param list
	 * @param prop
	 * @param value
	 * @return 符合条件的对象列表(没有时为空列表)
	 */
	public static List filterRemove(List list, String prop, Object value)
			throws DataException {
		List result = new ArrayList();
		if (list != null) {
			// A property read failure throws DataException part-way, after earlier matches have
			// already been removed from the caller's list.
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				Object ele = iter.next();
				Object propvalue = null;
				try {
					propvalue = PropertyUtils.getProperty(ele, prop);
				} catch (Exception e) {
					throw new DataException(e);
				}
				// Matches the same reference or an equal value, so a null value selects the
				// elements whose property is null.
				if (value == propvalue
						|| (value != null && value.equals(propvalue))) {
					result.add(ele);
					// Matches are moved: they are deleted from the caller's list through its
					// iterator, so that iterator must support remove, and the returned list holds
					// them in their original order.
					iter.remove();
				}
			}
		}
		return result;
	}

	/**
	 * 过滤obj属性值为value的对象
	 * @param list
	 * @param prop
	 * @param value
	 * @return 符合条件的对象列表(没有时为空列表)
	 */
	public static List filter(List list, String prop, Object value)
			throws DataException {
		List result = new ArrayList();
		if (list != null) {
			// Debug output of the list size and of every property value read.
			SysDebug.println("filter list size:" + list.size());
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				Object ele = iter.next();
				Object propvalue = null;
				try {
					propvalue = PropertyUtils.getProperty(ele, prop);
				} catch (Exception e) {
					throw new DataException(e);
				}
				SysDebug.println("propvalue: " + propvalue);
				// Same matching rule as filterRemove, but the input list is left unchanged.
				if (value == propvalue) {
					result.add(ele);
				} else if (value != null && value.equals(propvalue)) {
					result.add(ele);
				}
			}
		}
		return result;
	}

	/**
	 * 过滤obj属性值不为value的对象
	 * @param list
	 * @param prop
	 * @param value
	 * @return 符合条件的对象列表(没有时为空列表)
	 */
	public static List filterNotEqual(List list, String prop, Object value)
			throws DataException {
		List result = new ArrayList();
		if (list != null) {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				Object ele = iter.next();
				Object propvalue = null;
				try {
					propvalue = PropertyUtils.getProperty(ele, prop);
				} catch (Exception e) {
					throw new DataException(e);
				}
				// Complement of filter's rule: with a non-null value, elements whose property
				// differs or is null are kept; with a null value, only elements whose property is
				// non-null are kept.
				if (value != null && (!value.equals(propvalue))) {
					result.add(ele);
				} else if (value == null && propvalue != null) {
					result.add(ele);
				}
			}
		}
		return result;
	}

	/**
	 * 拷贝列表对象clazz必须有一个无参构造器
	 * @param clazz
	 * @param src
	 * @return
	 */
	public static List copy(Class clazz, List src) throws DataException {
		if (src == null) {
			return null;
		}
		List list = new ArrayList();
		for (int i = 0; i < src.size(); i++) {
			Object ele = src.get(i);
			try {
				// Each element becomes a new clazz instance, which needs an accessible no-argument
				// constructor. Any failure here or in the property copy stops the whole copy with
				// DataException, and the partial list is dropped.
				Object obj = clazz.newInstance();
				UtilBean.copyProperties(obj, ele);
				list.add(obj);
			} catch (Exception e) {
				throw new DataException(e);
			}
		}
		return list;
	}

	/**
	 * 读取列表中对象的指定延迟加载属性(逗号分隔)，使其被加载
	 * @param list
	 * @param lazyprops
	 */
	public static void loadlazy(List list, String lazyprops) {
		// lazyprops must be non-null even when list is null, because it is split first. Names are
		// not trimmed, so "items, tags" yields " tags", whose read fails and throws DataException.
		String[] props = lazyprops.split(",");
		if (list != null) {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				Object obj = iter.next();
				for (String prop : props) {
					try {
						// getSimpleProperty accepts plain names only, no nested or indexed paths.
						// Only List-valued properties go further: every readable property of each
						// of their elements is read once, so those getters run now, and the values
						// are thrown away.
						Object propvalue = PropertyUtils.getSimpleProperty(obj,
								prop);
						if (propvalue instanceof List) {
							//一对多表加载
							List listvalue = (List) propvalue;
							for (Object object : listvalue) {
								PropertyDescriptor[] descriptors = PropertyUtils
										.getPropertyDescriptors(object);
								for (PropertyDescriptor descriptor : descriptors) {
									if (PropertyUtils
											.isReadable(object,
													descriptor.getName())) {
										PropertyUtils
												.getSimpleProperty(
														object,
														descriptor.getName());
									}
								}
							}
						}

					} catch (Exception e) {
						// DataException is thrown here although the method declares no throws
						// clause, so it is an unchecked exception; the first failing read stops
						// the whole pass.
						throw new DataException(e);
					}
				}
			}
		}
	}

	/**
	 * 将一个对象包装成对象列表
	 * @param obj1
	 * @return
	 */
	public static List toList(Object obj1) {
		// Each toList returns a new mutable ArrayList in argument order; null arguments are kept
		// as null elements.
		ArrayList list = new ArrayList();
		list.add(obj1);
		return list;
	}

	/**
	 * 将两个对象包装成对象列表
	 * @param obj1
	 * @param obj2
	 * @return
	 */
	public static List toList(Object obj1, Object obj2) {
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		return list;
	}

	/**
	 * 将3个对象包装成对象列表
	 * @param obj1
	 * @param obj2
	 * @param obj3
	 * @return
	 */
	public static List toList(Object obj1, Object obj2, Object obj3) {
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		return list;
	}

	/**
	 * 将4个对象包装成对象列表
	 * @param obj1
	 * @param obj2
	 * @param obj3
	 * @param obj4
	 * @return
	 */
	public static List toList(Object obj1, Object obj2, Object obj3, Object obj4) {
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		list.add(obj4);
		return list;
	}

	/**
	 * 将5个对象包装成对象列表
	 * @param obj1
	 * @param obj2
	 * @param obj3
	 * @param obj4
	 * @param obj5
	 * @return
	 */
	public static List toList(Object obj1, Object obj2, Object obj3,
			Object obj4, Object obj5) {
		ArrayList list = new ArrayList();
		list.add(obj1);
		list.add(obj2);
		list.add(obj3);
		list.add(obj4);
		list.add(obj5);
		return list;
	}

	/**
	 * 根据属性名称提取值列表
	 * @param beans
	 * @param prop
	 * @return
	 */
	public static List propList(Collection beans, String prop) {
		List list = new ArrayList();
		if (beans != null) {
			Iterator iter = beans.iterator();
			while (iter.hasNext()) {
				Object bean = iter.next();
				try {
					// Null property values are added, but beans whose read fails are logged and
					// skipped, so the result can be shorter than beans and its indexes need not
					// match the input.
					Object propobj = PropertyUtils.getProperty(bean, prop);
					list.add(propobj);
				} catch (Exception e) {
					logger.warn("propList()", e);
				}
			}
		}
		return list;
	}

	/**
	 * 将对象(一般是number)列表转成字符串列表 适应于需要将约束对象转成字符串
	 * @param beans
	 * @return
	 */
	public static List stringList(List beans) {
		if (beans == null) {
			return null;
		}
		List list = new ArrayList();
		for (int i = 0; i < beans.size(); i++) {
			Object ele = beans.get(i);
			// A null stays null at the same index, so the output lines up with the input; e.g. [1,
			// null, 2.5] gives ["1", null, "2.5"].
			if (ele != null) {
				list.add(ele.toString());
			} else {
				list.add(null);
			}
		}
		return list;
	}

	/**
	 * 根据code获取下属对象
	 * @param beans
	 * @param code
	 * @return
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object getByCode(List beans, String code)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		if (beans == null) {
			return null;
		}
		Iterator iter = beans.iterator();
		while (iter.hasNext()) {
			Object xn = iter.next();
			// The String code is compared with equals against each bean's code property, so only a
			// String property with the same text matches. A null code matches nothing and gives
			// null after the scan. A bean without a readable code throws a reflection exception
			// that propagates to the caller.
			if (code != null && code.equals(PropertyUtils.getProperty(xn,
					"code"))) {
				return xn;
			}
		}
		return null;
	}

	/**
	 * 通过CODe获取对象NAME属性
	 * @param beans
	 * @param code
	 * @return
	 */
	public static String getName(List beans, String code) {
		try {
			// Any reflection error from the lookup, or a name that is not a String, is printed and
			// turned into null, the same result as not found.
			Object bean = getByCode(beans, code);
			if (bean == null)
				return null;
			return (String) PropertyUtils.getProperty(bean, "name");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取第一个对象
	 * @param beans
	 * @return
	 */
	public static Object getFirst(List beans) {
		if (beans == null || beans.size() < 1)
			return null;
		return beans.get(0);
	}

	/**
	 * 根据code获取下属对象 如果找不到， 则返回存在的第一个对象
	 * @param beans
	 * @param code
	 * @return
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object getByCodeOrFirst(List beans, Object code)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		if (beans == null) {
			return null;
		}
		Iterator iter = beans.iterator();
		while (iter.hasNext()) {
			Object xn = iter.next();
			// code is compared with Object.equals, so its type must match the property's: an
			// Integer 5 does not match a String "5". With no match, or with a null code, the first
			// element is returned; only an empty list gives null.
			if (code != null && code.equals(PropertyUtils.getProperty(xn,
					"code"))) {
				return xn;
			}
		}
		if (beans.size() > 0) {
			return beans.get(0);
		}
		return null;
	}

	/**
	 * 根据ID获取下属对象
	 * @param beans
	 * @param id
	 * @return
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static Object getById(List beans, Object id)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		// A null id returns null without scanning; otherwise the first element whose id equals the
		// given one is returned.
		if (beans == null || id == null) {
			return null;
		}
		for(Object object:beans) {
			if (id.equals(UtilBean.getProp(object, "id"))) {
				return object;
			}
		}
		return null;
	}

	/**
	 * 获取列表字符串 每项为两个属性值拼接
	 * @param beans
	 * @param numberProp
	 * @param typeProp
	 * @return
	 */
	public static String getPropsListText(List beans, String numberProp,
			String typeProp) {
		if (beans == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		Iterator iter = beans.iterator();
		while (iter.hasNext()) {
			Object bean = iter.next();
			try {
				Object number = PropertyUtils.getProperty(bean, numberProp);
				Object type = PropertyUtils.getProperty(bean, typeProp);
				// Each bean gives one line: the two values joined with no separator and ended by
				// \r\n, with a null value written as one space. E.g. number 3 and type "kg" give
				// "3kg\r\n", and a null type gives "3 \r\n". Beans whose read fails are logged and
				// left out.
				sb.append(number != null ? number.toString() : " ");
				sb.append(type != null ? type.toString() : " ");
				sb.append("\r\n");
			} catch (Exception e) {
				logger.warn("getPropsListText()", e);
			}
		}
		return sb.toString();
	}

	/**
	 * 获取列表字符串 换行符为 \r\n
	 * @param beans
	 * @param numberProp
	 * @param suffix
	 * @return
	 */
	public static String getPropListText(List beans, String numberProp,
			String suffix) {
		if (beans == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		Iterator iter = beans.iterator();
		while (iter.hasNext()) {
			Object bean = iter.next();
			try {
				Object number = PropertyUtils.getProperty(bean, numberProp);
				// Same line layout, with suffix in place of the second value; e.g. value 12 and
				// suffix "pcs" give "12pcs\r\n".
				sb.append(number != null ? number.toString() : " ");
				sb.append(suffix);
				sb.append("\r\n");
			} catch (Exception e) {
				logger.warn("getPropListText()", e);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 获取列表字符串
	 * @param beans
	 * @param propstr
	 * @return
	 */
	public static String getPropListText(List beans, String propstr) {
		// Empty suffix, so each line is just the value followed by \r\n.
		return getPropListText(beans, propstr,"");
	}




}
