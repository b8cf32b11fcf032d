/*
 * Exercises the reflective list helpers in UtilList and FUtilList over three Item beans, reading
 * properties by name. items() builds the list fresh for each test, because orderby and
 * filterRemove change the list they are given. The tests cover totals, sorting with nulls,
 * equality filters and their complement, copies, text rendering, and lookups by code or id. They
 * also cover the DataException thrown when a named property cannot be read.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilListTest {

    /**
     * Fixture: a has amount 1.5, id 1 and count 2; b has no amount, id 2 and no count; c has no
     * name, amount 2.75, count 3 and no id. The null-handling assertions rely on these gaps.
     */
    static List items() {
        Item a = new Item("a", "Alpha", Double.valueOf(1.5));
        a.setId(Long.valueOf(1));
        a.setCount(Integer.valueOf(2));
        Item b = new Item("b", "Beta", null);
        b.setId(Long.valueOf(2));
        Item c = new Item("c", null, Double.valueOf(2.75));
        c.setCount(Integer.valueOf(3));
        return new ArrayList(Arrays.asList(a, b, c));
    }

    static List codes(List items) {
        return UtilList.propList(items, "code");
    }

    @Test
    public void totalsSkipNullsAndValuesOfAnotherType() {
        List items = items();
        // amount sums as 1.5 + 2.75 = 4.25, with b's null skipped; count holds Integers, and
        // propTotal yields 0 for it because values of another type are skipped.
        assertEquals(4.25, UtilList.propTotal(items, "amount"), 0);
        assertEquals(4.25, FUtilList.propTotal(items, "amount"), 0);
        assertEquals(0, UtilList.propTotal(items, "count"), 0);
        assertEquals(Double.valueOf(4.25), UtilList.propTotal1(items, "amount"));
        // An empty list makes propTotal1 return null rather than 0.
        assertNull(UtilList.propTotal1(new ArrayList(), "amount"));
        // The result is 3 rather than 4, so each amount is cut to a whole number before adding: 1
        // + 2. The Integer totals are 2 + 3 = 5 for count, and 1 + 2 = 3 for id with c's null
        // skipped.
        assertEquals(3, UtilList.propTotalLong(items, "amount"));
        assertEquals(5, UtilList.propTotalInteger(items, "count"));
        assertEquals(0, UtilList.propTotalInteger(items, "amount"));
        assertEquals(3, FUtilList.propTotalLong(items, "id"));
    }

    @Test
    public void orderPutsNullsFirstAscendingAndLastDescending() {
        List items = items();
        // Ascending by amount puts b, whose amount is null, ahead of 1.5 and 2.75; descending
        // reverses the whole order, so b ends up last.
        UtilList.orderby(items, "amount");
        assertEquals(Arrays.asList("b", "a", "c"), codes(items));
        UtilList.orderbyDesc(items, "amount");
        assertEquals(Arrays.asList("c", "a", "b"), codes(items));
    }

    @Test
    public void filterNotEqualIsTheExactComplementOfFilter() throws Exception {
        List items = items();
        // new String gives an equal but distinct object, so filter must compare with equals and
        // not by identity.
        String alpha = new String("Alpha");
        assertEquals(Arrays.asList("a"), codes(UtilList.filter(items, "name", alpha)));
        assertEquals(Arrays.asList("b", "c"), codes(UtilList.filterNotEqual(items, "name", alpha)));
        // A null value matches the items whose name is null (only c), and filterNotEqual returns
        // exactly the others.
        assertEquals(Arrays.asList("c"), codes(UtilList.filter(items, "name", null)));
        assertEquals(Arrays.asList("a", "b"), codes(UtilList.filterNotEqual(items, "name", null)));
        assertEquals(Arrays.asList("a"), codes(FUtilList.filter(items, "name", alpha)));
        assertEquals(Arrays.asList("b", "c"), codes(FUtilList.filterNotEqual(items, "name", alpha)));
        assertEquals(Arrays.asList("a", "b"), codes(FUtilList.filterNotEqual(items, "name", null)));

        // filterRemove returns the matching items and also takes them out of the list it was
        // passed.
        List removed = UtilList.filterRemove(items, "code", "b");
        assertEquals(Arrays.asList("b"), codes(removed));
        assertEquals(Arrays.asList("a", "c"), codes(items));
    }

    @Test
    public void unreadablePropertyFailsAsDataException() {
        // Item has no weight property; the failure must surface as DataException, also when the
        // name is one of several comma-separated names given to loadlazy.
        try {
            UtilList.filter(items(), "weight", "x");
            fail("filter read a property that does not exist");
        } catch (DataException expected) {
        }
        try {
            UtilList.loadlazy(items(), "code,weight");
            fail("loadlazy read a property that does not exist");
        } catch (DataException expected) {
        }
    }

    @Test
    public void copiesAndPlainListsKeepOrderAndNulls() {
        List items = items();
        // The copies keep the order of the source list.
        List copies = UtilList.copy(Item.class, items);
        assertEquals(Arrays.asList("a", "b", "c"), codes(copies));
        assertEquals(Arrays.asList("a", "b", "c"), codes(FUtilList.copy(Item.class, items)));
        assertEquals(Arrays.asList("Alpha", "Beta", null), FUtilList.propList(items, "name"));
        // stringList keeps null as null rather than turning it into "null"; noRepeat keeps the
        // first occurrence of each value, null included.
        assertEquals(Arrays.asList("1", null), UtilList.stringList(Arrays.asList(Integer.valueOf(1), null)));
        assertEquals(Arrays.asList("x", null), UtilList.noRepeat(Arrays.asList("x", null, "x", null)));
        assertEquals(Arrays.asList("x", null, "y"), UtilList.toList("x", null, "y"));
        // Each item becomes one line of its values side by side, ending in "\r\n", with a null
        // shown as one space: b gives " Beta" and c gives "2.75 ". getPropListText adds the suffix
        // after every value, including the blank for b's null count.
        assertEquals("1.5Alpha\r\n Beta\r\n2.75 \r\n", UtilList.getPropsListText(items, "amount", "name"));
        assertEquals("2pcs\r\n pcs\r\n3pcs\r\n", UtilList.getPropListText(items, "count", "pcs"));
    }

    @Test
    public void lookupsByCodeAndId() throws Exception {
        List items = items();
        // getByCode returns the same instance held in the list, not a copy.
        assertSame(items.get(1), UtilList.getByCode(items, "b"));
        assertNull(UtilList.getByCode(items, "x"));
        assertEquals("Beta", UtilList.getName(items, "b"));
        assertEquals("Beta", FUtilList.getName(items, "b"));
        assertNull(UtilList.getName(items, "x"));
        // When the code is absent, getByCodeOrFirst falls back to the first item; on an empty list
        // it returns null.
        assertSame(items.get(0), UtilList.getByCodeOrFirst(items, "x"));
        assertSame(items.get(2), FUtilList.getByCodeOrFirst(items, "c"));
        assertNull(UtilList.getByCodeOrFirst(new ArrayList(), "x"));
        assertSame(items.get(1), UtilList.getById(items, Long.valueOf(2)));
        // Integer 2 does not find b, whose id is Long 2, so the id comparison uses equals and the
        // types must match too.
        assertNull(UtilList.getById(items, Integer.valueOf(2)));
        assertSame(items.get(0), UtilList.getFirst(items));
        assertNull(FUtilList.getFirst(null));
    }
}
