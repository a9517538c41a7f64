/*
 * Exercises the home setting screen under Robolectric, without a server. One test picks a start
 * time on a wheel dialog and car types in a list dialog, then reads the page's fields. The other
 * adds two addresses through the address dialog and then edits the second one. In that dialog the
 * name field opens a search screen for a result, which the test answers itself with JSON carrying
 * the title. Two helpers support this: a recursive NumberPicker search, and a reflective call of a
 * picker's value-change listener.
 */
package com.valroren.main.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.valroren.main.R
import com.valroren.main.ui.home.HomeSettingActivity
import com.valroren.main.ui.home.adapter.AddressEditAdapter
import com.valroren.main.view.TimePicker
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeSettingTest {

    @Test
    fun timeRangeAndCarTypesPickedInDialogsShowOnTheScreen() {
        val activity = Robolectric.buildActivity(HomeSettingActivity::class.java).setup().get()

        // 时间：开始时间滚到 8:30，确认后页面显示
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        activity.mBinding.lTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePicker
        // The pickers are found depth-first in layout order, so index 0 is the hour wheel and
        // index 1 the minute wheel.
        val hour = picker.wheelLayout.findNumberPickers()[0]
        val minute = picker.wheelLayout.findNumberPickers()[1]
        // Setting value from code does not call NumberPicker's change listener, so
        // scrolled(minute) fires it by hand for the dialog to take the new time.
        hour.value = 8
        minute.value = 30
        scrolled(minute)
        picker.i!!.performClick()
        assertEquals("08:30", activity.mBinding.tvTimeStart.text.toString())
        // The page's end time only has to match whatever the picker shows; the test does not fix
        // its value.
        assertEquals(picker.tv_end_time.text.toString(), activity.mBinding.tvTimeEnd.text.toString())

        // 车型：选第 1、3 项，确认后页面显示
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        activity.mBinding.edCarType.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val list = dialog.findViewById<RecyclerView>(R.id.rv_list)
        // The list in a dialog gets no layout pass on its own here. Measuring and laying it out at
        // 1000x1000 binds the view holders, and the !! calls below fail if a position was not
        // bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Positions 0 and 2 are the first and third car types, which the page shows joined by a
        // comma.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.findViewById<android.view.View>(R.id.sure).performClick()
        assertEquals("经济型,商务型", activity.mBinding.edCarType.text.toString())
    }

    @Test
    fun addressesPickedInTheSearchAreAddedAndEditedInPlace() {
        val activity = Robolectric.buildActivity(HomeSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Opens the latest dialog's name field, which starts a search for a result, then answers
        // that search with RESULT_OK. Finally it fills the distance and confirms.
        fun pick(title: String, distance: String) {
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<android.view.View>(R.id.tv_name).performClick()
            val search = shadowOf(activity).nextStartedActivityForResult
            // The result's data Uri carries JSON text, and its title becomes the address name.
            shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse(JSONObject().put("title", title).toString())))
            dialog.findViewById<EditText>(R.id.ed_distance).setText(distance)
            dialog.findViewById<android.view.View>(R.id.l_sure).performClick()
        }
        fun names() = (list.adapter as AddressEditAdapter).data.map { it.name }

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        activity.mBinding.lNew.performClick()
        pick("萧山国际机场", "500")
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        activity.mBinding.lNew.performClick()
        pick("杭州东站", "300")
        assertEquals(listOf("萧山国际机场", "杭州东站"), names())

        // 编辑第二个地址：改写的是它自己，第一个不动
        val adapter = list.adapter as AddressEditAdapter
        // Calls the adapter's edit callback directly with the second item and its index 1, as a
        // row's edit action would; pick then works on the dialog this opens.
        adapter.editListener!!.invoke(adapter.data[1], 1)
        pick("西湖文化广场", "800")
        assertEquals(listOf("萧山国际机场", "西湖文化广场"), names())
    }

    /**
     * Depth-first over child views: pickers are returned as they are, groups are searched
     * recursively, and all other views are skipped.
     */
    private fun android.view.ViewGroup.findNumberPickers(): List<NumberPicker> =
        (0 until childCount).map { getChildAt(it) }.flatMap {
            when (it) {
                is NumberPicker -> listOf(it)
                is android.view.ViewGroup -> it.findNumberPickers()
                else -> emptyList()
            }
        }

    // 滚轮停下时 NumberPicker 通知监听者
    private fun scrolled(wheel: NumberPicker) {
        // Reads the picker's private listener field by reflection. The cast fails if no listener
        // is set, and 0 is passed as the old value.
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (field.get(wheel) as NumberPicker.OnValueChangeListener).onValueChange(wheel, 0, wheel.value)
    }
}
