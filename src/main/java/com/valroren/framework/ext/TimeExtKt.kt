/*
 * Formats and parses clock times and dates with SimpleDateFormat, and builds an arrival label from
 * the seconds still to go. The label's day prefix comes from comparing the target's calendar day
 * with today, then tomorrow, then the day after.
 */
package com.valroren.framework.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 *  剩下XX秒到达
 */
fun getArrivalText(leaveSeconds: Int): String {
    // 获取当前时间
    val date = Date()
    println("Original Date: $date")

    // 获取今天的日期
    val today: Calendar = Calendar.getInstance()

    val calendar: Calendar = Calendar.getInstance()
    // 设置原始日期
    calendar.time = date

    // 增加指定的秒数
    calendar.add(Calendar.SECOND, leaveSeconds)
    val dateAfterAddingSeconds = calendar.time
    println("After Adding Seconds: $dateAfterAddingSeconds")

    // 判断是否为今天
    if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
        today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
        today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
    ) {
        // Same calendar day: only the HH:mm time plus the arrival suffix.
        return formatTime(dateAfterAddingSeconds) + "到达"
    } else {
        // 如果不是今天，则获取明天的日期
        today.add(Calendar.DAY_OF_MONTH, 1)
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
        ) {
            return "明天" + formatTime(dateAfterAddingSeconds) + "到达"
        } else {
            // 如果不是明天，则获取后天的日期
            today.add(Calendar.DAY_OF_MONTH, 1)
            if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            ) {
                return "后天" + formatTime(dateAfterAddingSeconds) + "到达"
            } else {
                // Any later day uses the weekday name, where DAY_OF_WEEK runs from 1 for Sunday to
                // 7 for Saturday; e.g. Monday 22:00 plus 259200 seconds gives Thursday's name.
                val week: String = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    1 -> "周日"
                    2 -> "周一"
                    3 -> "周二"
                    4 -> "周三"
                    5 -> "周四"
                    6 -> "周五"
                    7 -> "周六"
                    else -> ""
                }
                return buildString {
                    append(week)
                    append(formatTime(dateAfterAddingSeconds))
                    append("到达")
                }
            }
        }
    }
}


/**
 *  时间格式化
 */
fun formatTime(date: Date): String {
    // A new formatter each call, in the device's default locale and time zone.
    return SimpleDateFormat("HH:mm").format(date)
}


/**
 *  时间转Date
 */
fun parseTime(date: String): Date {
    // Parses hours and minutes only, so the Date falls on the formatter's base day; text without a
    // leading HH:mm throws ParseException.
    return SimpleDateFormat("HH:mm").parse(date)!!
}

/**
 *  日期转Date 例如2023-10-10
 */
fun parseDate(date: String): Date {
    // Empty input yields the current moment, time of day included, not midnight.
    if (date.isEmpty()) {
        return Calendar.getInstance().time
    }
    return SimpleDateFormat("yyyy-MM-dd").parse(date)!!
}


/**
 *  格式化为 yyyy-MM-dd HH:mm
 */
fun String.formatDateTime(): String {
    // Parses and re-formats with the same pattern, so 2023-10-10 9:5 comes back as 2023-10-10
    // 09:05, and text after the match is dropped.
    return SimpleDateFormat("yyyy-MM-dd HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(this))
}
