/*
 * Stand-in for the outside tag library's BeanUtils: the static functions the pages call through
 * EL, written from their callers.
 */
package com.zimbra.cs.taglib.bean;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.jsp.PageContext;

public class BeanUtils {

    private static final String[] COLORS = {
        "defaultColor", "blue", "cyan", "green", "purple", "red", "yellow", "pink", "gray", "orange"
    };

    /** HTML-escapes a value for text and attribute positions; null gives "". */
    public static String cook(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** True for a server-relative path or an absolute http/https URL, false for anything else. */
    public static boolean validatePostLoginUrl(String url) {
        if (url == null || url.startsWith("//")) return false;
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null) return url.startsWith("/");
            return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public static String getServerName(PageContext pc) {
        return pc.getRequest().getServerName();
    }

    /** The zone with this id; an empty id gives the server's zone. */
    public static TimeZone getTimeZone(String id) {
        return id == null || id.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    public static DateFormatSymbols getDateFormatSymbols(Locale locale, PageContext pc) {
        return DateFormatSymbols.getInstance(locale != null ? locale : pc.getRequest().getLocale());
    }

    /** Today at 00:00 in the zone. */
    public static Calendar getToday(TimeZone tz) {
        Calendar today = Calendar.getInstance(tz);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static Calendar addMonth(Calendar cal, int months) {
        Calendar result = (Calendar) cal.clone();
        result.add(Calendar.MONTH, months);
        return result;
    }

    public static Calendar addDay(Calendar cal, int days) {
        Calendar result = (Calendar) cal.clone();
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    /** The first cell of the month grid: the day of week firstDOW (0 = Sunday) on or before the 1st. */
    public static Calendar getFirstDayOfMonthView(Calendar date, long firstDOW) {
        Calendar first = (Calendar) date.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int back = (int) ((first.get(Calendar.DAY_OF_WEEK) - 1 - firstDOW + 7) % 7);
        first.add(Calendar.DAY_OF_MONTH, -back);
        return first;
    }

    public static boolean isSameDate(Calendar a, Calendar b) {
        return isSameMonth(a, b) && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    public static int getMonth(Calendar cal) {
        return cal.get(Calendar.MONTH);
    }

    /** The CSS colour for a colour name or number; defaultColor and unknown values give blue. */
    public static String getFolderStyleColor(String color, String view) {
        for (int i = 1; i < COLORS.length; i++) {
            if (COLORS[i].equalsIgnoreCase(color) || String.valueOf(i).equals(color)) return COLORS[i];
        }
        return "blue";
    }

    /** Moves the calendar on by one day in place; prints nothing. */
    public static String getNextDay(Calendar cal) {
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return "";
    }
}
