/*
 * Routes a debounced click to TimePicker.onClickSelect, passing the start button for START or the
 * end button for END. Any other way value does nothing.
 */
package com.valroren.main.view

import android.view.View

class TimePickerClickListener(private val picker: TimePicker,private val way:Int):(View)->Unit{


    override fun invoke(v: View) {
        when(way){
            START-> picker.onClickSelect(picker.l_start_time)
            END-> picker.onClickSelect(picker.l_end_time)
        }
    }
    companion object{
        const val START=1
        const val END=0
    }
}
