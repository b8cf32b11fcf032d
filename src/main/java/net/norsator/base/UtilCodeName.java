/*
 * Builds lists of CodeNameBean from Enum0 items or plain strings and looks entries up by code with
 * a linear scan.
 */
package net.norsator.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 把枚举或字符串列表转换为code，name列表，并按code查找
 */

public class UtilCodeName {
    /**
     * Each item must be an Enum0; its value becomes the code and its description the name. A null
     * list returns null, not an empty list.
     */
    public static List fromEnums(List enums) {
        if (enums == null) {
            return null;
        }

        List result = new ArrayList();
        Iterator iter = enums.iterator();
        while (iter.hasNext()) {
            Enum0 item = (Enum0) iter.next();
            result.add(new CodeNameBean(item.getValue(), item.getDesc()));
        }
        return result;
    }

    /**
     * Each string serves as both the code and the name.
     */
    public static List fromStrings(List strs) {
        if (strs == null) {
            return null;
        }

        List result = new ArrayList();
        Iterator iter = strs.iterator();
        while (iter.hasNext()) {
            String item = (String) iter.next();
            result.add(new CodeNameBean(item, item));
        }
        return result;
    }

    /**
     * Returns the first bean whose code equals value; a null value or no match returns null.
     */
    public CodeNameBean getByValue(List beans, String value) {
        Iterator iter = beans.iterator();
        while (iter.hasNext()) {
            CodeNameBean bean = (CodeNameBean) iter.next();
            if (value != null && value.equals(bean.getCode())) {
                return bean;
            }
        }
        return null;
    }

    public String getName(List beans, String value) {
        CodeNameBean bean = getByValue(beans, value);
        return bean != null ? bean.getName() : null;
    }
}
