/*
 * Zero-argument static accessors that return constant booleans or dates taken from the system
 * clock at each call. The three relative dates shift a Calendar set to now and pass the result
 * through UtilDate.cutTime.
 */
package net.norsator.base;

import java.util.Calendar;
import java.util.Date;

public class UtilStatic {

	/**
	 * boolfalse
	 * @return
	 */
	public static boolean boolfalse(){
		return false;
	}

	/**
	 * booltrue
	 * @return
	 */
	public static boolean booltrue(){
		return true;
	}

	/**
	 * 系统当前日期
	 * @return
	 */
	public static Date currDate(){
		return new Date();
	}

	/**
	 * 系统当前月第一天
	 * @return
	 */
	public static Date monthFirstDate(){
		return UtilDate.monthFirstDate(new Date());
	}
	
	/**
	 * 系统当前月最后一天
	 * @return
	 */
	public static Date monthLastDate(){
		return UtilDate.monthLastDate(new Date());
	}
	/**
	 * 一个月前 系统月减1
	 * @return
	 */
	public static Date aMonthAgo(){
		Calendar cal=Calendar.getInstance();
		// Calendar.add clamps the day of month, so on the 31st of a month that follows a 30-day
		// month the result falls on the 30th.
		cal.add(Calendar.MONTH, -1);
		return UtilDate.cutTime(cal.getTime());
	}
	/**
	 * 一周前 系统日期减7天
	 * @return
	 */
	public static Date aWeekAgo(){
		Calendar cal=Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -7);
		return UtilDate.cutTime(cal.getTime());
	}
	
	/**
	 * 昨日
	 * @return
	 */
	public static Date yesterday(){
		Calendar cal=Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -1);
		return UtilDate.cutTime(cal.getTime());
	}
}
