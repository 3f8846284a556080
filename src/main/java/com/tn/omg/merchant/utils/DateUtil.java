/*
 * Formats and parses dates with a new SimpleDateFormat on each call, in the default locale and
 * time zone. formatRelative builds on isToday and formatDate to choose a label by how far back the
 * date lies. isExpired parses the text first and treats text it cannot parse as not expired.
 */
package com.tn.omg.merchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * A null date gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A fresh formatter on each call, because SimpleDateFormat is not thread-safe and no
        // instance is shared.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Text that does not match pattern gives null.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            // Parsing reads from the start of the text, so text with extra characters after a
            // match still parses.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            LogUtil.error(e.getMessage());
            return null;
        }
    }

    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Comparing year and day of year, rather than millis, makes any time on the current
        // calendar day count as today.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the time written in text with pattern lies before now.
     */
    public static boolean isExpired(String text, String pattern) {
        Date date = parseDate(text, pattern);
        // Text that does not parse gives false, so bad input counts as not expired.
        return date != null && date.before(new Date());
    }

    /**
     * 刚刚, n分钟前, n小时前, 昨天 HH:mm, then yyyy-MM-dd HH:mm.
     */
    public static String formatRelative(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // The diff >= 0 tests keep future dates out of the first three labels; a future date falls
        // through to the full date.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Counts whole minutes, so a diff of 150000 ms gives 2分钟前.
            return diff / (60 * 1000L) + "分钟前";
        }
        // Reached only from one hour up, so an earlier time today gives whole hours: 3 h 40 min
        // gives 3小时前.
        if (diff >= 0 && isToday(date)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls over the year boundary, so on the first day of a year, yesterday is the
        // last day of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (yesterday.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + formatDate(date, "HH:mm");
        }
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }
}
