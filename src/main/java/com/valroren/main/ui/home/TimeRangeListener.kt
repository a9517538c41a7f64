package com.valroren.main.ui.home

import androidx.work.b

/**
 * 时间段选择确认回调：时、分、秒、上下午
 */
class TimeRangeListener(private val onRange: (Int, Int, Int, Boolean) -> Unit) : b() {
    fun onTimeRange(hour: Int, minute: Int, second: Int, meridiem: Boolean) = onRange(hour, minute, second, meridiem)
}
