/*
 * Tests turning enums, strings and beans into CodeNameBean lists and looking codes up in them. An
 * Enum0's value becomes the code and its description the name. A plain string serves as both code
 * and name. copyCodeNames reads the code and name properties of a bean. Unknown or null codes find
 * nothing, and null lists give null.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilCodeNameTest {

    /**
     * Sample Enum0 whose two constants each carry a one-letter value and a description.
     */
    enum Color implements Enum0 {
        RED("r", "红"), GREEN("g", "绿");

        final String value;
        final String desc;

        Color(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    @Test
    public void enumsStringsAndBeansBecomeCodeNameListsToLookUp() {
        List colors = UtilCodeName.fromEnums(Arrays.asList(Color.values()));
        assertEquals("绿", new UtilCodeName().getName(colors, "g"));
        assertEquals("r", new UtilCodeName().getByValue(colors, "r").getCode());
        // getName returns null rather than failing for a code that is not in the list.
        assertNull(new UtilCodeName().getName(colors, "x"));
        assertNull(new UtilCodeName().getByValue(colors, null));

        List strings = UtilCodeName.fromStrings(Arrays.asList("kg", "pcs"));
        assertEquals("pcs", new UtilCodeName().getName(strings, "pcs"));

        List copied = UtilBean.copyCodeNames(Arrays.asList(new Item("a", "Alpha", Double.valueOf(1))));
        CodeNameBean bean = (CodeNameBean) copied.get(0);
        assertEquals("a", bean.getCode());
        assertEquals("Alpha", bean.getName());

        assertNull(UtilCodeName.fromEnums(null));
        assertNull(UtilCodeName.fromStrings(null));
    }
}
