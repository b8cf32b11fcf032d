/*
 * Tests UtilBean's DTO cycle and related helpers. initDTO fills unset properties with marker
 * values. copyFromDTO copies only the properties that were changed away from their markers.
 * clearDTONaN turns the markers back into null, or into zero for an int. Further tests cover
 * copyToDTO, copy, copyPrimPropsExcludeName, getProps and getPropertiesString, and FUtilBean's
 * matching methods.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilBeanTest {
    /** A DTO with primitive properties, which hold no null. */
    public static class Tally {
        int count;
        boolean done;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public boolean isDone() { return done; }
        public void setDone(boolean done) { this.done = done; }
    }

    @Test
    public void unsetDtoFieldsAreMarkedSkippedWhenCopiedBackAndCleared() {
        Item dto = new Item();
        // The String, Long, Double, Integer and Date properties of a fresh DTO each get the marker
        // for their type.
        UtilBean.initDTO(dto);
        assertEquals(UtilBean.NaNString, dto.getCode());
        assertEquals(UtilBean.NaNLong, dto.getId());
        assertEquals(UtilBean.NaNDouble, dto.getAmount());
        assertEquals(UtilBean.NaNInt, dto.getCount());
        assertEquals(UtilBean.NaNDate, dto.getDay());
        dto.setName("changed");

        Item entity = new Item("a", "old", Double.valueOf(2.5));
        // Properties still holding a marker are skipped, so the entity keeps its code and amount;
        // only the name changed on the DTO is copied.
        UtilBean.copyFromDTO(entity, dto);
        assertEquals("a", entity.getCode());
        assertEquals("changed", entity.getName());
        assertEquals(Double.valueOf(2.5), entity.getAmount());

        // Markers become null again, while real values such as the changed name stay.
        UtilBean.clearDTONaN(dto);
        assertNull(dto.getCode());
        assertNull(dto.getId());
        assertNull(dto.getDay());
        assertEquals("changed", dto.getName());

        Tally tally = new Tally();
        UtilBean.initDTO(tally);
        // An int cannot hold null, so its marker is Integer.MIN_VALUE, which clearDTONaN resets to
        // 0.
        assertEquals(Integer.MIN_VALUE, tally.getCount());
        UtilBean.clearDTONaN(tally);
        assertEquals(0, tally.getCount());
    }

    @Test
    public void copyToDtoCopiesEverythingOrClearsForNoSource() {
        Item dest = new Item();
        UtilBean.copyToDTO(dest, new Item("a", "A", Double.valueOf(1)));
        assertEquals("A", dest.getName());
        assertEquals(Double.valueOf(1), dest.getAmount());
        // A null source resets every property: null for wrappers, and 0 or false for primitives.
        UtilBean.copyToDTO(dest, null);
        assertNull(dest.getName());
        assertNull(dest.getAmount());

        Tally tally = new Tally();
        tally.setCount(3);
        tally.setDone(true);
        UtilBean.copyToDTO(tally, null);
        assertEquals(0, tally.getCount());
        assertFalse(tally.isDone());
    }

    @Test
    public void copyMakesNewBeansAndReportsFailureAsDataException() {
        Item src = new Item("a", "A", Double.valueOf(1));
        Item copy = (Item) UtilBean.copy(Item.class, src);
        assertEquals("a", copy.getCode());
        // FUtilBean.copy gives the same result as UtilBean.copy.
        assertEquals("A", ((Item) FUtilBean.copy(Item.class, src)).getName());

        Item dest = new Item("b", "B", null);
        // name is excluded, so dest takes the source's code but keeps its own name.
        UtilBean.copyPrimPropsExcludeName(dest, src, Arrays.asList("name"));
        assertEquals("a", dest.getCode());
        assertEquals("B", dest.getName());
        // This time code is excluded, so dest keeps the code from the last copy and takes the new
        // name.
        FUtilBean.copyPrimPropsExcludeName(dest, new Item("c", "C", null), Arrays.asList("code"));
        assertEquals("a", dest.getCode());
        assertEquals("C", dest.getName());

        try {
            // Integer cannot be built without arguments, so the copy fails and the cause comes
            // back wrapped in DataException.
            UtilBean.copy(Integer.class, src);
            fail("Integer has no no-argument constructor");
        } catch (DataException expected) {
        }
    }

    @Test
    public void getPropsGivesSortedNameValuePairsWithFormattedDates() {
        Calendar cal = Calendar.getInstance();
        cal.set(2024, Calendar.FEBRUARY, 29, 13, 5, 9);
        Date day = cal.getTime();
        Map map = new HashMap();
        map.put("b", null);
        map.put("a", day);
        // Map entries come back sorted by key. Dates are formatted as year-month-day
        // hour:minute:second, and a null value becomes an empty string.
        List props = UtilBean.getProps(map);
        assertEquals(UtilMap.toMap("name", "a", "value", "2024-02-29 13:05:09"), props.get(0));
        assertEquals(UtilMap.toMap("name", "b", "value", ""), props.get(1));

        Item item = new Item("a", null, null);
        item.setDay(day);
        item.setChildren(Arrays.asList("x"));
        props = UtilBean.getProps(item);
        assertEquals(6, props.size());
        assertTrue(props.contains(UtilMap.toMap("name", "day", "value", "2024-02-29 13:05:09")));
        assertTrue(props.contains(UtilMap.toMap("name", "name", "value", "")));
        // Only non-null properties appear, each as name=value with a comma on both sides.
        assertEquals(",code=a,", UtilBean.getPropertiesString(new Item("a", null, null)));
    }
}
