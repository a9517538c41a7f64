/*
 * A modal dialog for choosing a time range, with a start wheel toggled by a header button and an
 * end wheel toggled by a footer button, each paired with a text view that shows its time. Wheel
 * listeners write scrolled values into these text views while the matching button is selected, and
 * tapping a button reseeds its wheel from that text. Confirming passes the start wheel's selection
 * to HomeSettingActivity.applyTimeRange through pending. The lateinit views are set only inside
 * the create overrides, so onClickSelect and confirm need those to have run first.
 */
package com.valroren.main.view

import android.view.View
import android.widget.TextView
import androidx.work.b
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.lihang.ShadowLayout
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.parseTime
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.main.R
import com.valroren.main.ui.home.HomeSettingActivity

class TimePicker(activity: BaseDataBindActivity<*>, themeResId: Int) : ModalDialog(activity, themeResId) {
    lateinit var wheelLayout:TimeWheelLayout
    lateinit var wheelLayout2:TimeWheelLayout
    lateinit var l_start_time:ShadowLayout
    lateinit var l_end_time:ShadowLayout
    lateinit var tv_start_time:TextView
    lateinit var tv_end_time:TextView
    // Holds the settings activity (page) and this picker for the confirm callback
    var pending:b?=null
        set(value) { field = value?.also { it.page = activity; it.picker = this } }

    override fun createStartWheel(): View {
        wheelLayout = TimeWheelLayout(activity)
       // The START tag makes this wheel's callbacks update only the start text view.
       wheelLayout.setOnTimeMeridiemSelectedListener(WheelTimeListener(this,WheelTimeListener.START))
        return wheelLayout
    }

    override fun createEndWheel(): TimeWheelLayout {
        wheelLayout2 = TimeWheelLayout(activity)
       wheelLayout2.setOnTimeMeridiemSelectedListener(WheelTimeListener(this, WheelTimeListener.END))
        // The end wheel starts hidden to match the unselected footer button, while the header
        // button starts selected, so at first only the start wheel shows.
        wheelLayout2.gone()
        return wheelLayout2
    }

    override fun createFooterView(): View {
        footerView = View.inflate(activity, R.layout.dialog_time_footer, null)
        l_end_time = footerView!!.findViewById(R.id.l_end_time)
        tv_end_time = footerView!!.findViewById(R.id.tv_time)
        l_end_time.setOnDebouncedClickListener(TimePickerClickListener(this,TimePickerClickListener.END))
        return footerView!!
    }

    override fun createHeaderView(): View {
        headerView2 = View.inflate(activity, R.layout.dialog_time_header, null)
        l_start_time = headerView2!!.findViewById(R.id.l_start_time)
        tv_start_time = headerView2!!.findViewById(R.id.tv_time)
        // Preselecting the header makes the start wheel's scroll callbacks update tv_start_time
        // right away.
        l_start_time.isSelected=true
        l_start_time.setOnDebouncedClickListener (TimePickerClickListener(this,TimePickerClickListener.START))
        return headerView2!!
    }

    /**
     * Reads hour, minute, second and mid only from the start wheel. If pending is null, nothing is
     * applied.
     */
    override fun confirm() {
       val hour = wheelLayout.selectedHour
        val min = wheelLayout.selectedMinute
        val sec = wheelLayout.selectedSecond
        pending?.also{
            val mid =  wheelLayout.l()
            HomeSettingActivity.applyTimeRange(
                it.page as HomeSettingActivity,it.picker as TimePicker,hour,min,sec,mid)
        }
    }

    /**
     * Each button toggles on its own, so both wheels can be open at once. A view that is neither
     * button changes nothing.
     */
    fun onClickSelect(view: View) {
        if (view==l_start_time){
          l_start_time.isSelected=  !l_start_time.isSelected
            if (l_start_time.isSelected){
                wheelLayout.visible()
                // Reopening restores the wheel to the time last shown in the header text rather
                // than to its previous scroll position.
                wheelLayout.setDefaultValue(TimeEntity.target(parseTime(tv_start_time.text.toString())))
            }else{
                wheelLayout.gone()
            }
        }
        if (view==l_end_time){
            l_end_time.isSelected=  !l_end_time.isSelected
            if (l_end_time.isSelected){
                wheelLayout2.visible()
                wheelLayout2.setDefaultValue(TimeEntity.target(parseTime(tv_end_time.text.toString())))
            }else
                wheelLayout2.gone()
        }
    }
}
