/*
 * Converts between date text, Date, Calendar and millisecond times, and shifts times by days,
 * weeks, months or years, all in the default time zone and locale. Text-based methods build on
 * strToDate, so its null for empty or unparsable text flows on as 0, "" or a fallback. A new
 * SimpleDateFormat is built on each call, so no formatter is shared between threads.
 */
package com.cyrabex.base.lib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Text that does not parse gives null (dates), 0 (times) or "" (text).
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static Date strToDate(String str, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // parse is lenient by default: a day 32 rolls into the next month instead of failing.
            return format(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long strToLong(String str, String pattern) {
        Date date = strToDate(str, pattern);
        return date == null ? 0 : date.getTime();
    }

    public static String dateToStr(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    public static String longToStr(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static Date longToDate(long time) {
        return new Date(time);
    }

    public static String transferFormat(String str, String srcPattern, String dstPattern) {
        return dateToStr(strToDate(str, srcPattern), dstPattern);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getNowDateStr(String pattern) {
        return dateToStr(getNowDate(), pattern);
    }

    /**
     * 1 when first is later than second, -1 when earlier, 0 when equal or either does not parse.
     */
    public static int compareTime(String first, String second, String pattern) {
        Date d1 = strToDate(first, pattern);
        Date d2 = strToDate(second, pattern);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // signum clamps compareTo to -1, 0 or 1.
        return Integer.signum(d1.compareTo(d2));
    }

    /**
     * Whole days from start to end (negative when end is earlier).
     */
    public static long getDaysOfDates(String start, String end, String pattern) {
        Date d1 = strToDate(start, pattern);
        Date d2 = strToDate(end, pattern);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Integer division truncates toward zero: 36 hours gives 1, minus 36 hours gives -1.
        return (d2.getTime() - d1.getTime()) / DAY_MILLIS;
    }

    public static long getNextDayLong(long time, long days) {
        Calendar calendar = getCalendar(new Date(time));
        // days is cast to int; Calendar moves the date and keeps the time of day.
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return calendar.getTimeInMillis();
    }

    public static long getNextDayLong(Date date, long days) {
        return getNextDayLong(date.getTime(), days);
    }

    public static long getNextDayLong(String date, long days, String pattern) {
        // Unparsable text counts as time 0, so the result is the days added to that.
        return getNextDayLong(strToLong(date, pattern), days);
    }

    public static String getNextDayString(String date, long days, String pattern) {
        return longToStr(getNextDayLong(date, days, pattern), pattern);
    }

    /**
     * time moved by count units; unit is day, week, month or year (a trailing "s" is allowed).
     */
    public static long getNextDay(long time, int count, String unit) {
        Calendar calendar = getCalendar(new Date(time));
        // A null unit counts as days, and lower-casing makes "Weeks" match week. Any unit not
        // starting with week, month or year also moves by days.
        String u = unit == null ? "day" : unit.toLowerCase(Locale.US);
        if (u.startsWith("week")) {
            calendar.add(Calendar.WEEK_OF_YEAR, count);
        } else if (u.startsWith("month")) {
            calendar.add(Calendar.MONTH, count);
        } else if (u.startsWith("year")) {
            calendar.add(Calendar.YEAR, count);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, count);
        }
        return calendar.getTimeInMillis();
    }

    public static String getNextMonthOfDay(String date, String pattern, int months) {
        Date d = strToDate(date, pattern);
        if (d == null) {
            return "";
        }
        Calendar calendar = getCalendar(d);
        // Calendar clamps to the month's length: the 31st plus one month in a 30-day month gives
        // the 30th.
        calendar.add(Calendar.MONTH, months);
        return dateToStr(calendar.getTime(), pattern);
    }

    /**
     * The same time one month after date.
     */
    public static long getMaxMonthDate(Date date) {
        Calendar calendar = getCalendar(date);
        // The same clamping applies: day 31 plus one month lands on the last day of February.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Number of days in the month (1-12) of year.
     */
    public static int calculateDays(int year, int month) {
        // month - 1 turns the 1-based month into Calendar's 0-based field; February of a leap year
        // gives 29.
        Calendar calendar = getCalendar(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Midnight of the given day; month is 0-based, as date pickers give it.
     */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes all fields, so the time is 00:00:00.000; without it the current time of day
        // would stay.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static int getYearOfTime(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonthOfTime(Calendar calendar) {
        // Calendar months are 0-based; adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfTime(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYearOfTime(Date date) {
        return getYearOfTime(getCalendar(date));
    }

    public static int getMonthOfTime(Date date) {
        return getMonthOfTime(getCalendar(date));
    }

    public static int getDayOfTime(Date date) {
        return getDayOfTime(getCalendar(date));
    }

    public static long longToDayMinLong(long time) {
        Calendar calendar = getCalendar(new Date(time));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long longToDayMaxLong(long time) {
        // The last millisecond of the day, counting the day as exactly 24 hours.
        return longToDayMinLong(time) + DAY_MILLIS - 1;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as a short text: the time today, "昨天" plus the time yesterday,
     * month and day this year, the full date before. withSeconds keeps the seconds;
     * defaultStr is returned when the text does not parse.
     */
    public static String convertDateToDescStr(String date, boolean withSeconds, String defaultStr) {
        Date d = strToDate(date, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            return defaultStr;
        }
        String time = withSeconds ? "HH:mm:ss" : "HH:mm";
        long today = longToDayMinLong(System.currentTimeMillis());
        // Today and yesterday are half-open spans measured from today's midnight; times after
        // today fall through to the year check.
        if (d.getTime() >= today && d.getTime() < today + DAY_MILLIS) {
            return dateToStr(d, time);
        } else if (d.getTime() >= today - DAY_MILLIS && d.getTime() < today) {
            return "昨天 " + dateToStr(d, time);
        } else if (getYearOfTime(d) == getYearOfTime(getNowDate())) {
            // Any other time in the current year, past or future, shows month and day only.
            return dateToStr(d, "MM-dd " + time);
        }
        return dateToStr(d, "yyyy-MM-dd " + time);
    }
}
