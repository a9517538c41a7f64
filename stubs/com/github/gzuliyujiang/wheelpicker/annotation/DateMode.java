// Stand-in for AndroidPicker's DateMode (not served here): which date wheels are shown.
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class DateMode {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private DateMode() {
    }
}
