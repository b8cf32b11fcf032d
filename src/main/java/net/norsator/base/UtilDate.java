/*
 * Static date helpers on the default Calendar. The month methods move only the day of the month,
 * then pass the result through cutTime, so each returns midnight of that day. getString formats
 * with a SimpleDateFormat made for that call.
 */
package net.norsator.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具类
 */
public class UtilDate {

    /**
     * 日期所在月第一天 00:00:00.000
     */
    public static Date monthFirstDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only the day changes here; the time of day is cleared by cutTime afterwards.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cutTime(cal.getTime());
    }

    /**
     * 日期所在月最后一天 00:00:00.000
     */
    public static Date monthLastDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum follows the month's real length, e.g. 31 for January, or 28 or 29 for
        // February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cutTime(cal.getTime());
    }

    /**
     * 去掉时间部分，只留当天 00:00:00.000
     */
    public static Date cutTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 按格式输出日期字符串
     */
    public static String getString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
