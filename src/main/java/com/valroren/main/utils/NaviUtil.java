/*
 * Formats a distance for display: formatDistance gives the number and distanceUnit gives the
 * matching unit, with 米 below 1000 and 公里 from 1000 up. Callers should pass the same value to both
 * so the number and unit agree.
 */
package com.valroren.main.utils;

/**
 * 导航工具类
 */
public class NaviUtil {


    /**
     * Below 1000 the value is printed unchanged; 1000 to 9999 is truncated to tens and divided by
     * 1000d, so 1234 gives 1.23 and 1000 gives 1.0; 10000 to 99999 is truncated to hundreds, so
     * 12345 gives 12.3; from 100000 integer division gives whole units, so 123456 gives 123.
     */
    public static String formatDistance(int distance) {
        String print;
        if (distance == 0) {
            print = "0";
        } else {
            if (distance < 100)
                print = distance + "";
            else if (distance >= 100 && distance < 1000)
                print = distance + "";
            else if (distance >= 1000 && distance < 10000)
                print = ((distance / 10) * 10) / 1000d + "";
            else if (distance >= 10000 && distance < 100000)
                print = ((distance / 100) * 100) / 1000d + "";
            else
                print = (distance / 1000) + "";
        }
        return print;
    }

    /**
     * The switch to 公里 happens at 1000, the same point where formatDistance starts dividing by
     * 1000.
     */
    public static String distanceUnit(int distance) {
        String print;
        if (distance == 0) {
            print = "米";
        } else {
            if (distance < 100)
                print = "米";
            else if (distance >= 100 && distance < 1000)
                print = "米";
            else
                print = "公里";
        }
        return print;
    }
}
