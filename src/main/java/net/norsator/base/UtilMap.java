/*
 * Builds a two-entry HashMap; the tests use it to state expected name/value pairs.
 */
package net.norsator.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Map处理工具类
 */
public class UtilMap {

    /**
     * 两个键值对组成的Map
     */
    public static Map toMap(Object key1, Object value1, Object key2, Object value2) {
        Map map = new HashMap();
        map.put(key1, value1);
        // If key2 equals key1, this replaces the first entry, so the map holds one entry.
        map.put(key2, value2);
        return map;
    }
}
