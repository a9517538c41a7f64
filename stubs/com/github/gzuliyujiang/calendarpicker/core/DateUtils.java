// Stand-in for AndroidPicker's calendar DateUtils (not served here), under the minified names the
// app calls: a = a Calendar at the date, e = days in its month, f/d = the earlier/later of two dates.
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    public static Calendar a(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int e(Date date) {
        return a(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Date f(Date first, Date second) {
        return first.before(second) ? first : second;
    }

    public static Date d(Date first, Date second) {
        return first.before(second) ? second : first;
    }
}
