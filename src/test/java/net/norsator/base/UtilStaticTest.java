/*
 * Checks the date helpers of UtilStatic and UtilDate, which must return whole days at local
 * midnight. The first test compares them with today's calendar. The second fixes the default time
 * zone to one where, as the test name says, the given day skips midnight. It then checks that the
 * month's first and last day still come out at 00:00.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class UtilStaticTest {

    /** The date as a calendar, after checking that it is at 00:00:00.000. */
    static Calendar midnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The sum of the four fields is zero only when each is zero, since none can be negative.
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND)
                + cal.get(Calendar.MILLISECOND));
        return cal;
    }

    @Test
    public void datesAreWholeDaysCountedFromToday() {
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH);
        // currDate must lie within one minute of the current time.
        assertTrue(Math.abs(UtilStatic.currDate().getTime() - today.getTimeInMillis()) < 60000);

        Calendar first = midnight(UtilStatic.monthFirstDate());
        assertEquals(1, first.get(Calendar.DAY_OF_MONTH));
        assertEquals(month, first.get(Calendar.MONTH));
        Calendar last = midnight(UtilStatic.monthLastDate());
        assertEquals(month, last.get(Calendar.MONTH));
        // Adding one day to the last date lands on day 1 of the next month, which proves it was
        // the month's last day.
        last.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(1, last.get(Calendar.DAY_OF_MONTH));

        Calendar yesterday = midnight(UtilStatic.yesterday());
        yesterday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(today.get(Calendar.DAY_OF_YEAR), yesterday.get(Calendar.DAY_OF_YEAR));
        Calendar weekAgo = midnight(UtilStatic.aWeekAgo());
        weekAgo.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals(today.get(Calendar.DAY_OF_YEAR), weekAgo.get(Calendar.DAY_OF_YEAR));
        Calendar monthAgo = midnight(UtilStatic.aMonthAgo());
        // (month + 11) % 12 is the previous month, with January wrapping to December: month 0
        // gives 11.
        assertEquals((month + 11) % 12, monthAgo.get(Calendar.MONTH));
        // The day of month may be lower than today's, for a date such as the 31st whose month-ago
        // counterpart has fewer days.
        assertTrue(monthAgo.get(Calendar.DAY_OF_MONTH) <= today.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void monthStartAndEndAreAtMidnightWhenTheGivenDaySkipsIt() {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is shared by the whole JVM, so it is restored in finally for the
        // tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Santiago"));
        try {
            Calendar given = Calendar.getInstance();
            given.clear();
            // clear() first removes the current seconds and milliseconds; 15:00 keeps the given
            // time away from midnight itself.
            given.set(2024, Calendar.SEPTEMBER, 8, 15, 0);
            Calendar first = midnight(UtilDate.monthFirstDate(given.getTime()));
            assertEquals(1, first.get(Calendar.DAY_OF_MONTH));
            Calendar last = midnight(UtilDate.monthLastDate(given.getTime()));
            // September has 30 days.
            assertEquals(30, last.get(Calendar.DAY_OF_MONTH));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
