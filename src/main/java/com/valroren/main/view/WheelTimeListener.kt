/*
 * Handles wheel scroll callbacks and, depending on way, rewrites the picker's start or end time
 * text, but only while that side's button is selected, so changes from a deselected wheel are
 * ignored. Each value is rebuilt as "hour:minute" with no padding, for example 9 and 5 give "9:5",
 * and then passed through parseTime and formatTime.
 */
package com.valroren.main.view

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeMeridiemSelectedListener
import com.valroren.framework.ext.formatTime
import com.valroren.framework.ext.parseTime

class WheelTimeListener(private val picker: TimePicker,private val way:Int)  : OnTimeMeridiemSelectedListener {

    override fun a(hour: Int, minute: Int) {
        when(way){
            START-> onTimeStart(hour,minute)
            END->  onTimeEnd(hour, minute)
        }
    }

    private fun onTimeStart(hour: Int, minute: Int) {
        val time = formatTime(parseTime("$hour"+":"+ minute))
        if (picker.l_start_time.isSelected)
            picker.tv_start_time.text = "$time"
    }
    private fun onTimeEnd(hour: Int, minute: Int) {
        val time = formatTime(parseTime("$hour"+":"+ minute))
        if (picker.l_end_time.isSelected)
            picker.tv_end_time.text = "$time"

    }


    companion object{
        /**
         * These values equal TimePickerClickListener's constants, but the two sets are declared
         * separately.
         */
        const val START=1
        const val END=0
    }
}
