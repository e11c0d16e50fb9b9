/*
 * Converts between date strings, Date and Calendar values for display, mostly in the yyyy-MM-dd
 * and yyyy-MM-dd HH:mm layouts, and builds Chinese relative labels such as 今天 or 昨天. The
 * formatters are public static fields, most created once in the static initializer and shared by
 * the methods here and by callers. A typical method parses text with one shared formatter, reads
 * or adjusts a Calendar, then formats with another. When parsing fails, most methods print the
 * stack trace and return a fallback (an empty string, 0, -1, null, the input itself or the current
 * time) rather than throwing. Day differences for the relative labels come from getBetweenDay,
 * which getDateDes and getDateForInfo call with their arguments in opposite order to count forward
 * and backward.
 */
package com.sollera.android.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils
{
	
	/**
	 * Shared formatters: the plain variants use dashes and colons, the Ch variants embed 年, 月 and
	 * 日, and the Dian variants separate with dots; dfMonthCh and dfYearMonthCh1 use unpadded M, so
	 * month 3 prints as 3月.
	 */
	public static DateFormat dfHourMinute;
	
	public static DateFormat dfHourMinuteSecond;
	
	public static DateFormat dfMonthDay;
	
	public static DateFormat dfMonthDayHour;
	
	public static DateFormat dfMonthDayHourMinute;
	
	public static DateFormat dfMonthDayHourMinuteSecond;
	
	public static DateFormat dfYearMonth;
	
	public static DateFormat dfYearMonthDay;
	
	public static DateFormat dfYearMonthDayHour;
	
	public static DateFormat dfYearMonthDayHourMinute;
	
	public static DateFormat dfYearMonthDayHourMinuteSecond;
	
	public static DateFormat dfMonthDayCh;
	
	public static DateFormat dfMonthDayHourCh;
	
	public static DateFormat dfMonthDayHourMinuteCh;
	
	public static DateFormat dfMonthDayHourMinuteSecondCh;
	
	public static DateFormat dfYearMonthCh;
	
	public static DateFormat dfMonthCh;
	
	public static DateFormat dfYearMonthCh1;
	
	public static DateFormat dfYearMonthDayCh;
	
	public static DateFormat dfYearMonthDayHourCh;
	
	public static DateFormat dfYearMonthDayHourMinuteCh;
	
	public static DateFormat dfYearMonthDayHourMinuteSecondCh;
	
	public static DateFormat dfMonthDayDian;
	
	public static DateFormat dfMonthDayHourDian;
	
	public static DateFormat dfMonthDayHourMinuteDian;
	
	public static DateFormat dfMonthDayHourMinuteSecondDian;
	
	public static DateFormat dfYearMonthDian;
	
	public static DateFormat dfYearMonthDayDian;
	
	public static DateFormat dfYearMonthDayHourDian;
	
	public static DateFormat dfYearMonthDayHourMinuteDian;
	
	public static DateFormat dfYearMonthDayHourMinuteSecondDian;
	
	
	/**
	 * Pattern text matching dfYearMonthDay and its related formatters, for callers that need the
	 * pattern string rather than a formatter instance.
	 */
	public static String strYearMonthDay = "yyyy-MM-dd";
	
	public static String strYearMonthDayHour = "yyyy-MM-dd HH";
	
	public static String strYearMonthDayHourMinute = "yyyy-MM-dd HH:mm";
	
	public static String strYearMonthDayHourMinuteSecond = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * 1000 ms × 60 s × 60 min × 24 h = 86,400,000, well within int range.
	 */
	public static int MILLS_IN_A_DAY = 1000 * 60 * 60 * 24;
	
	/**
	 * Runs once when the class loads, so every df field is non-null before any method uses it;
	 * none of these formatters calls setLenient(false), so parsing with them is lenient, unlike
	 * isValidDate.
	 */
	static
	{
		dfHourMinute = new SimpleDateFormat("HH:mm");
		dfHourMinuteSecond = new SimpleDateFormat("HH:mm:ss");
		dfMonthDay = new SimpleDateFormat("MM-dd");
		dfMonthDayHour = new SimpleDateFormat("MM-dd HH");
		dfMonthDayHourMinute = new SimpleDateFormat("MM-dd HH:mm");
		dfMonthDayHourMinuteSecond = new SimpleDateFormat("MM-dd HH:mm:ss");
		dfYearMonth = new SimpleDateFormat("yyyy-MM");
		dfYearMonthDay = new SimpleDateFormat("yyyy-MM-dd");
		dfYearMonthDayHour = new SimpleDateFormat("yyyy-MM-dd HH");
		dfYearMonthDayHourMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dfYearMonthDayHourMinuteSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dfMonthDayCh = new SimpleDateFormat("MM月dd日");
		dfMonthDayHourCh = new SimpleDateFormat("MM月dd日 HH");
		dfMonthDayHourMinuteCh = new SimpleDateFormat("MM月dd日 HH:mm");
		dfMonthDayHourMinuteSecondCh = new SimpleDateFormat("MM月dd日 HH:mm:ss");
		dfYearMonthCh = new SimpleDateFormat("yyyy年MM月");
		dfMonthCh = new SimpleDateFormat("M月");
		dfYearMonthCh1 = new SimpleDateFormat("yyyy年M月");
		dfYearMonthDayCh = new SimpleDateFormat("yyyy年MM月dd日");
		dfYearMonthDayHourCh = new SimpleDateFormat("yyyy年MM月dd日 HH");
		dfYearMonthDayHourMinuteCh = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		dfYearMonthDayHourMinuteSecondCh = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		
		dfMonthDayDian = new SimpleDateFormat("MM.dd");
		dfMonthDayHourDian = new SimpleDateFormat("MM.dd HH");
		dfMonthDayHourMinuteDian = new SimpleDateFormat("MM.dd HH:mm");
		dfMonthDayHourMinuteSecondDian = new SimpleDateFormat("MM.dd HH:mm:ss");
		dfYearMonthDian = new SimpleDateFormat("yyyy.MM");
		dfYearMonthDayDian = new SimpleDateFormat("yyyy.MM.dd");
		dfYearMonthDayHourDian = new SimpleDateFormat("yyyy.MM.dd HH");
		dfYearMonthDayHourMinuteDian = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		dfYearMonthDayHourMinuteSecondDian = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		
	}
	
	/**
	 * Uses a fresh formatter on each call, so switching lenient off here leaves the shared
	 * dfYearMonthDay lenient.
	 */
	public static boolean isValidDate(String str)
	{
		// 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			// 设置lenient为false.
			// 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
			format.setLenient(false);
			// Trimming means surrounding whitespace does not make an otherwise valid date fail.
			format.parse(str.trim());
		}
		catch (ParseException e)
		{
			// 如果throw java.text.ParseException，就说明格式不对
			return false;
		}
		return true;
	}
	
	/**
	 * Round-trips the text through the lenient dfYearMonthDay, which normalizes it: a one-digit
	 * month or day comes back zero-padded, and an out-of-range day rolls over, so day 32 of a
	 * 31-day month becomes day 1 of the next month. Blank text becomes an empty string, and
	 * unparsable text is returned unchanged.
	 */
	public static String getFormatDay(String orgDateStr)
	{
		if (org.apache.commons.lang.StringUtils.isBlank(orgDateStr))
		{
			return "";
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			return TimeUtils.dfYearMonthDay.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return orgDateStr;
		}
	}
	
	/**
	 * Reads the month through Android's DateFormat.format with pattern MM and parses that
	 * two-digit text, giving 1 to 12; -1 signals any failure, including null input, because every
	 * Exception is caught.
	 */
	public static int getMonthFromYearMonthDay(String orgDateStr)
	{
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			return Integer.parseInt(android.text.format.DateFormat.format("MM", date).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Returns a Calendar on the first of the parsed date's month at midnight, since the text
	 * carries no time. It returns null when parsing fails, so callers must check before use.
	 */
	public static Calendar getFirstDayCalendarFromYearMonthDay(String orgDateStr)
	{
		
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			return cal;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static int getDayOfWeek(String yearMonthDay)
	{
		if (org.apache.commons.lang.StringUtils.isBlank(yearMonthDay))
		{
			return 0;
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(yearMonthDay);
			// Locale.CANADA only affects week settings such as the first day of the week;
			// DAY_OF_WEEK still runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7). The 0
			// returned for blank or unparsable input lies outside that range and marks failure.
			Calendar calendar = Calendar.getInstance(Locale.CANADA);
			calendar.setTime(date);
			return calendar.get(Calendar.DAY_OF_WEEK);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	public static boolean isFirstDayOfMonth(String orgDateStr)
	{
		// Relies on getDayOfMonth returning 0 for blank or unparsable text, so bad input gives
		// false rather than an exception.
		if (TimeUtils.getDayOfMonth(orgDateStr) == 1)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isLastDayOfMonth(String orgDateStr)
	{
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// getActualMaximum follows the month and the leap year, so the last day is 28, 29, 30
			// or 31 as the date requires.
			if (calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
			{
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Valid dates give 1 to 31; blank or unparsable input gives 0.
	 */
	public static int getDayOfMonth(String orgDateStr)
	{
		if (org.apache.commons.lang.StringUtils.isBlank(orgDateStr))
		{
			return 0;
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return calendar.get(Calendar.DAY_OF_MONTH);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Parses yyyy-MM-dd HH:mm text into a Calendar; unlike getOrderCalendar it returns null on
	 * failure instead of the current time.
	 */
	public static Calendar dfYearMonthDayHourMinute2Calendar(String orgDateStr)
	{
		try
		{
			Date date = TimeUtils.dfYearMonthDayHourMinute.parse(orgDateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return calendar;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * General converter that parses with dfOrg and formats with dfFormat; for example,
	 * dfYearMonthDay in and dfMonthDayCh out turns a yyyy-MM-dd string into MM月dd日. Blank input
	 * gives an empty string, and unparsable input comes back unchanged.
	 */
	public static String getFormatDay(String orgDateStr, DateFormat dfOrg, DateFormat dfFormat)
	{
		if (org.apache.commons.lang.StringUtils.isBlank(orgDateStr))
		{
			return "";
		}
		try
		{
			Date date = dfOrg.parse(orgDateStr);
			return dfFormat.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return orgDateStr;
		}
	}
	
	/**
	 * Both this overload and the Date one wrap the instant in a Calendar in the default time zone
	 * and delegate to getDateDes(Calendar).
	 */
	public static String getDateDes(long millis)
	{
		return getDateDes(new Date(millis));
	}
	
	public static String getDateDes(Date date)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return getDateDes(c);
	}
	
	/**
	 * Cuts a yyyy-MM-dd HH:mm string down to MM-dd. Blankness is checked with the package's own
	 * StringUtils, not the commons-lang one used elsewhere in this class.
	 */
	public static String getOrderDay(String orgDate)
	{
		if (StringUtils.isBlank(orgDate))
		{
			return "";
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDayHourMinute.parse(orgDate);
			return TimeUtils.dfMonthDay.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Joins the relative day label from getDateDes and the time with a space, so an order for
	 * tomorrow at 14:30 gives 明天 14:30.
	 */
	public static String getOrderHour(String orgDate)
	{
		if (StringUtils.isBlank(orgDate))
		{
			return "";
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDayHourMinute.parse(orgDate);
			return getDateDes(date) + " " + TimeUtils.dfHourMinute.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Extracts the 24-hour hour from HH:mm text, so 09:45 gives 9. Blank or unparsable input also
	 * gives 0, the same value as a midnight time.
	 */
	public static int hhmmToHour(String startTime)
	{
		if (StringUtils.isBlank(startTime))
		{
			return 0;
		}
		try
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(TimeUtils.dfHourMinute.parse(startTime));
			return calendar.get(Calendar.HOUR_OF_DAY);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * The parsed Calendar holds only the hour and minute, on the epoch date, since HH:mm text has
	 * no day. Blank or unparsable input falls back to the current date and time.
	 */
	public static Calendar hhmmToCalendar(String startTime)
	{
		if (StringUtils.isBlank(startTime))
		{
			return Calendar.getInstance();
		}
		try
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(TimeUtils.dfHourMinute.parse(startTime));
			return calendar;
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return Calendar.getInstance();
		}
	}
	
	/**
	 * Gives midnight of the given day; blank or unparsable input falls back to the current moment,
	 * not to midnight of today.
	 */
	public static Calendar yearMonthDayToCalendar(String yearMonthDay)
	{
		if (StringUtils.isBlank(yearMonthDay))
		{
			return Calendar.getInstance();
		}
		try
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(TimeUtils.dfYearMonthDay.parse(yearMonthDay));
			return calendar;
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return Calendar.getInstance();
		}
	}
	
	/**
	 * Takes the HH:mm part of a yyyy-MM-dd HH:mm string and returns an empty string when parsing
	 * throws ParseException.
	 */
	public static String getHourMinuteFromYearMonthDayHourMinute(String date)
	{
		try
		{
			return TimeUtils.dfHourMinute.format(dfYearMonthDayHourMinute.parse(date));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Takes the yyyy-MM-dd part of a yyyy-MM-dd HH:mm string, with the same empty-string fallback
	 * on ParseException.
	 */
	public static String getYearMonthDayFromYearMonthDayHourMinute(String date)
	{
		try
		{
			return TimeUtils.dfYearMonthDay.format(dfYearMonthDayHourMinute.parse(date));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Blank or unparsable text gives the current time, so callers always get a non-null Calendar.
	 */
	public static Calendar getOrderCalendar(String orgDate)
	{
		if (StringUtils.isBlank(orgDate))
		{
			return Calendar.getInstance();
		}
		try
		{
			Date date = dfYearMonthDayHourMinute.parse(orgDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return calendar;
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return Calendar.getInstance();
		}
		
	}
	
	public static String addOneDay(String orgDate)
	{
		if (StringUtils.isBlank(orgDate))
		{
			return "";
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDayHourMinute.parse(orgDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar.add carries over month and year boundaries while keeping the time of day,
			// so the last day of a month at 23:00 becomes the first of the next month at 23:00.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			return TimeUtils.dfYearMonthDayHourMinute.format(calendar.getTime());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Reformats yyyy-MM-dd HH:mm as MM月dd日 HH:mm; blank or unparsable input gives an empty string.
	 */
	public static String getOrderDetailReletCreateDate(String orgDate)
	{
		if (StringUtils.isBlank(orgDate))
		{
			return "";
		}
		try
		{
			Date date = TimeUtils.dfYearMonthDayHourMinute.parse(orgDate);
			return TimeUtils.dfMonthDayHourMinuteCh.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Formats a yyyy-MM-dd HH:mm:ss timestamp relative to now for display; blank or unparsable
	 * input gives an empty string.
	 */
	public static String getDateForInfo(String strOriginalDate)
	{
		if (org.apache.commons.lang.StringUtils.isBlank(strOriginalDate))
		{
			return "";
		}
		try
		{
			String[] weekDays = new String[]{"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
			Date date = dfYearMonthDayHourMinuteSecond.parse(strOriginalDate);
			Calendar originalCal = Calendar.getInstance();
			originalCal.setTime(date);
			// Branches, in order: same day shows HH:mm; one day earlier adds the "昨天 "
			// prefix; within the previous six days shows the weekday name; anything else shows the
			// full yyyy年MM月dd日 HH:mm.
			Calendar today = Calendar.getInstance();
			// getBetweenDay(originalCal, today) counts forward from the timestamp to now, so past
			// timestamps give positive counts. A timestamp in a later year is forced to -1, and a
			// future one within this year gives a negative count, so both reach the full-date
			// branch.
			int days = originalCal.get(Calendar.YEAR) <= today.get(Calendar.YEAR) ? getBetweenDay(originalCal, today) : -1;
			if (days == 0)
			{
				return dfHourMinute.format(date);
			}
			else if (days == 1)
			{
				return "" + "昨天 " + dfHourMinute.format(date);
			}
			else if (days > 1 && days < 7)
			{
				// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 indexes
				// weekDays from 星期天; a timestamp three days back that fell on a Wednesday gives 4
				// - 1 = 3, which is 星期三.
				int week = originalCal.get(Calendar.DAY_OF_WEEK) - 1;
				return "" + weekDays[week < 0 ? 0 : week] + dfHourMinute.format(date);
			}
			else
			{
				return dfYearMonthDayHourMinuteCh.format(date);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Labels day offsets 0, 1 and 2 from today as 今天, 明天 and 后天; every other day gets its short
	 * weekday name.
	 */
	public static String getDateDes(Calendar c)
	{
		try
		{
			String[] weekDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
			Calendar today = Calendar.getInstance();
			// getBetweenDay(today, c) counts forward from today, so future days are positive. A c
			// in an earlier year is forced to -1, and, like any past day in this year, it falls
			// through to the weekday name.
			int days = today.get(Calendar.YEAR) <= c.get(Calendar.YEAR) ? getBetweenDay(today, c) : -1;
			if (days == 0)
			{
				return "今天";
			}
			else if (days == 1)
			{
				return "明天";
			}
			else if (days == 2)
			{
				return "后天";
			}
			// Sunday (1) maps to index 0, 周日, and Saturday (7) maps to index 6, 周六.
			int week = c.get(Calendar.DAY_OF_WEEK) - 1;
			return "" + weekDays[week < 0 ? 0 : week];
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	
	/**
	 * Narrower than getDateDes: only today gets a label, and every other day gives an empty
	 * string.
	 */
	public static String getDateDesOne(Calendar c)
	{
		try
		{
			if (isSameDay(c, Calendar.getInstance()))
			{
				return "今天";
			}
			return "";
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Counts calendar days from calendar1 to calendar2, ignoring time of day. Copies are used
	 * because the loops call add() on c1. A calendar1 later than calendar2 gives a negative count.
	 */
	public static int getBetweenDay(Calendar calendar1, Calendar calendar2)
	{
		Calendar c1 = Calendar.getInstance();
		c1.setTime(calendar1.getTime());
		Calendar c2 = Calendar.getInstance();
		c2.setTime(calendar2.getTime());
		// Starts from the day-of-year difference, each value taken within its own year; c1 on day
		// 365 of a 365-day year and c2 on day 2 of the next year give 2 - 365 = -363 here, and the
		// loop below adds 365 to reach 2.
		int betweenDays = c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR);
		int year = c2.get(Calendar.YEAR);
		if (c1.get(Calendar.YEAR) < year)
		{
			do
			{
				// Adds the full length (365 or 366) of c1's current year before moving c1 forward,
				// so each year from c1's up to c2's is counted once.
				betweenDays += c1.getActualMaximum(Calendar.DAY_OF_YEAR);
				c1.add(Calendar.YEAR, 1);
			}
			while (c1.get(Calendar.YEAR) != year);
		}
		// Mirror case for a c1 in a later year: c1 steps back first, then that earlier year's
		// length is subtracted. c1 on day 2 and c2 on day 365 of the previous 365-day year give
		// 365 - 2 - 365 = -2.
		while (c1.get(Calendar.YEAR) > year)
		{
			c1.add(Calendar.YEAR, -1);
			betweenDays -= c1.getActualMaximum(Calendar.DAY_OF_YEAR);
		}
		
		return betweenDays;
	}
	
	/**
	 * Each string is parsed with its own format, so values in different layouts can be compared.
	 * Only era, year and day of year are checked, so the time of day is ignored, and a parse
	 * failure gives false.
	 */
	public static boolean isSameDay(DateFormat dfSourceA, String sourceA, DateFormat dfSourceB, String sourceB)
	{
		
		try
		{
			Calendar calenderA = Calendar.getInstance();
			calenderA.setTime(dfSourceA.parse(sourceA));
			Calendar calenderB = Calendar.getInstance();
			calenderB.setTime(dfSourceB.parse(sourceB));
			if (calenderA.get(Calendar.ERA) == calenderB.get(Calendar.ERA) && calenderA.get(Calendar.YEAR) == calenderB.get(Calendar.YEAR) && calenderA.get(Calendar.DAY_OF_YEAR) == calenderB.get(Calendar.DAY_OF_YEAR))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return false;
		}
		
	}
	
	public static boolean isDayInTwodays(String strDay, String strDayA, String strDayB)
	{
		// Defaults the layout to yyyy-MM-dd HH:mm.
		return isDayInTwodays(strDay, strDayA, strDayB, dfYearMonthDayHourMinute);
	}
	
	
	public static boolean isDayInTwodays(String strDay, String strDayA, String strDayB, DateFormat df)
	{
		if (StringUtils.isBlank(new String[]{strDay, strDayA, strDayB}))
		{
			return false;
		}
		try
		{
			Date date = df.parse(strDay);
			Date dateA = df.parse(strDayA);
			Date dateB = df.parse(strDayB);
			// Bounds are inclusive, and their order does not matter because min and max pick the
			// earlier and later of strDayA and strDayB.
			if (date.getTime() >= Math.min(dateA.getTime(), dateB.getTime()) && date.getTime() <= Math.max(dateA.getTime(), dateB.getTime()))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
	}
	
	
	
	public static boolean isDayInTwodays(Date day, String strDayA, String strDayB)
	{
		if (StringUtils.isBlank(new String[]{strDayA, strDayB}))
		{
			return false;
		}
		try
		{
			Date dateA = dfYearMonthDay.parse(strDayA);
			Date dateB = dfYearMonthDay.parse(strDayB);
			// The bounds parse to midnight of their days, so a Date later on the upper bound's day
			// falls outside: with bounds on the 1st and the 3rd, 10:00 on the 3rd gives false
			// while midnight on the 3rd gives true.
			if (day.getTime() >= Math.min(dateA.getTime(), dateB.getTime()) && day.getTime() <= Math.max(dateA.getTime(), dateB.getTime()))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
	}
	
	public static boolean isBeforeToday(Calendar c)
	{
		try
		{
			// Compares against the current instant, not the start of today, so a time earlier
			// today already counts as before.
			return c.before(Calendar.getInstance());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	public static int getCurrentYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	
	// -----------------------------------------------------------------------
	
	/**
	 * <p>
	 * Checks if two date objects are on the same day ignoring time.
	 * </p>
	 * <p>
	 * 28 Mar 2002 13:45 and 28 Mar 2002 06:01 would return true. 28 Mar 2002 13:45 and 12 Mar 2002 13:45 would return false.
	 * </p>
	 *
	 * @param date1 the first date, not altered, not null
	 * @param date2 the second date, not altered, not null
	 * @return true if they represent the same day
	 * @throws IllegalArgumentException if either date is <code>null</code>
	 */
	public static boolean isSameDay(final Date date1, final Date date2)
	{
		if (date1 == null || date2 == null)
		{
			throw new IllegalArgumentException("The dates must not be null");
		}
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		return isSameDay(cal1, cal2);
	}
	
	// -----------------------------------------------------------------------
	
	/**
	 * <p>
	 * Checks if two calendar objects are on the same day ignoring time.
	 * </p>
	 * <p>
	 * 28 Mar 2002 13:45 and 28 Mar 2002 06:01 would return true. 28 Mar 2002 13:45 and 12 Mar 2002 13:45 would return false.
	 * </p>
	 *
	 * @param cal1 the first calendar, not altered, not null
	 * @param cal2 the second calendar, not altered, not null
	 * @return true if they represent the same day
	 * @throws IllegalArgumentException if either calendar is <code>null</code>
	 */
	public static boolean isSameDay(final Calendar cal1, final Calendar cal2)
	{
		if (cal1 == null || cal2 == null)
		{
			throw new IllegalArgumentException("The dates must not be null");
		}
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
	}
	
	public static boolean isToday(final Date date)
	{
		// Delegates to isSameDay(Date, Date) with the current time, so a null date throws
		// IllegalArgumentException.
		return isSameDay(date, Calendar.getInstance().getTime());
	}
	
	/**
	 * Returns true when today's DAY_OF_WEEK matches any of the given Calendar constants; with no
	 * arguments it returns false.
	 */
	private static boolean isCurrentInDaysOfWeek(int... daysOfWeek)
	{
		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		for (int day : daysOfWeek)
		{
			if (day == currentDay)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @return true 周五周六周日 false 周一 周二 周三 周四
	 */
	public static boolean isDayOfWeek567()
	{
		if (isCurrentInDaysOfWeek(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Takes yyyy-MM-dd input but outputs only the unpadded month, so a date in March gives 3月;
	 * unparsable input gives an empty string.
	 */
	public static String dfMonthDay2YearMonthCh(String orgDateStr)
	{
		try
		{
			Date date = TimeUtils.dfYearMonthDay.parse(orgDateStr);
			return TimeUtils.dfMonthCh.format(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Returns the earlier of two yyyy-MM-dd strings exactly as given. If date1 fails to parse,
	 * date2 is returned unchecked; if only date2 fails, date1 is returned; equal dates return
	 * date2.
	 */
	public static String min(String date1, String date2)
	{
		Date d1, d2;
		try
		{
			d1 = dfYearMonthDay.parse(date1);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return date2;
		}
		try
		{
			d2 = dfYearMonthDay.parse(date2);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return date1;
		}
		if (d1.before(d2))
		{
			return date1;
		}
		else
		{
			return date2;
		}
	}
	
	/**
	 * Same parse fallbacks as min, but the later date is returned, and equal dates return date1.
	 */
	public static String max(String date1, String date2)
	{
		Date d1, d2;
		try
		{
			d1 = dfYearMonthDay.parse(date1);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return date2;
		}
		try
		{
			d2 = dfYearMonthDay.parse(date2);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return date1;
		}
		if (d1.before(d2))
		{
			return date2;
		}
		else
		{
			return date1;
		}
	}
	
	/**
	 * Turns hour counts into HH:mm labels. Values below 10 get a leading zero, whole values end in
	 * :00, and any value NumberUtils.isInteger rejects is truncated and ends in :30, so 9.5
	 * becomes 09:30 and 13.0 becomes 13:00.
	 */
	public static List<String> transferHoursToStr(List<Float> listHours)
	{
		List<String> listStrHours = new ArrayList<String>(listHours.size());
		for (Float hours : listHours)
		{
			boolean isInteger = NumberUtils.isInteger(hours);
			listStrHours.add(((hours < 10) ? "0" : "") + hours.intValue() + (isInteger ? ":00" : ":30"));
		}
		return listStrHours;
	}
	
	/**
	 * Unpadded month, day and hour followed by the fixed text 开启; month 3, day 5, hour 9 prints as
	 * 3月5日9时开启.
	 */
	public static DateFormat integralFormat = new SimpleDateFormat("M月d日H时开启");
}
