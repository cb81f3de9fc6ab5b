/*
 * Turns epoch-millisecond timestamps into Chinese display text relative to now, through two
 * TimeFormatter lambdas. Also holds shared formatters for four fixed patterns, which formatterMap
 * indexes by pattern string.
 */
package com.ixlevo.admin.util;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;

import app.log.AppLogger;

public class TimeUtils {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat SECOND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * A Guava Function from epoch milliseconds to display text, so each formatter can be passed
     * wherever such a function is expected.
     */
    public interface TimeFormatter extends Function<Long, String> {
    }

    /**
     * 计算距离目前时间的分钟/小时
     */
    public static final TimeFormatter relativeTime = (Long datetime) -> {
        try {
            // The duration from the timestamp to now is positive for past times. A future time
            // gives a negative length, which falls into the first branch. A null timestamp fails
            // on unboxing and is caught below.
            Duration interval = new Duration(datetime, DateTimeUtils.currentTimeMillis());
            long minutes = interval.getStandardMinutes();
            long days = interval.getStandardDays();

            // Standard minutes truncate: 119 seconds counts as 1 minute and stays in the first
            // branch, while 90 minutes goes on to the calendar checks.
            if (minutes < 2) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (days > 365) {
                return "很久以前";
            } else {
                Calendar now = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                // Subtracting one day of the month also rolls the month and the year, so the
                // yesterday check still works on the first day of a month.
                yesterday.add(Calendar.DAY_OF_MONTH, -1);

                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(datetime);

                int dateYear = date.get(Calendar.YEAR);
                int currYear = now.get(Calendar.YEAR);

                int dateMonth = date.get(Calendar.MONTH);
                int currMonth = now.get(Calendar.MONTH);

                int dateDay = date.get(Calendar.DAY_OF_MONTH);
                int currDay = now.get(Calendar.DAY_OF_MONTH);

                // The check compares calendar fields, not elapsed hours. Seen at 02:00, an entry
                // from 22:00 the day before, 240 minutes earlier, is labeled yesterday.
                if (dateYear == currYear && dateMonth == currMonth && dateDay == currDay) {
                    // 今天
                    return String.format("今天 %02d:%02d", date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
                } else if (dateYear == yesterday.get(Calendar.YEAR) && dateMonth == yesterday.get(Calendar.MONTH) && dateDay == yesterday.get(Calendar.DAY_OF_MONTH)) {
                    // 昨天
                    return String.format("昨天 %02d:%02d", date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
                } else {
                    if (dateYear == currYear) {
                        // Calendar months are zero-based, hence the +1.
                        return String.format("%d月%d日 %02d:%02d", dateMonth + 1, dateDay, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
                    } else {
                        // The year is reduced modulo 1000 and padded to two digits: 2009 % 1000 =
                        // 9, which prints as 09.
                        return String.format("%02d年%d月%d日 %02d:%02d", dateYear % 1000, dateMonth + 1, dateDay, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(e, "");
        }
        // This is reached only after an exception, which is logged above.
        return "";
    };

    /**
     * 距离现在多少天 (为整数值)
     */
    public static final TimeFormatter daysFromNow = (Long datetime) -> {
        // There is no try block here, so a null timestamp throws. Whole days truncate toward zero:
        // 47 hours ago gives 1, and anything under 24 hours in either direction gives 0.
        long days = new Duration(datetime, DateTimeUtils.currentTimeMillis()).getStandardDays();

        if (days == 0) {
            return "今天";
        }

        // Future dates give negative days, e.g. -3 prints "3天后".
        return days > 0 ? (days + "天前") : (-days + "天后");
    };

    /**
     * Lets a pattern string look up the matching shared formatter; only the four patterns above
     * are present.
     */
    private static final Map<String, SimpleDateFormat> formatterMap = Maps.newHashMap();
    static {
        formatterMap.put("yyyy-MM-dd", DATE_FORMAT);
        formatterMap.put("yyyy.MM.dd", DOT_DATE_FORMAT);
        formatterMap.put("yyyy-MM-dd HH:mm", MINUTE_FORMAT);
        formatterMap.put("yyyy-MM-dd HH:mm:ss", SECOND_FORMAT);
    }

}
