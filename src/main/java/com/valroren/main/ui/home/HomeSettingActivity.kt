/*
 * Drives a settings screen where the user manages a list of addresses, steps two price fields
 * between 0 and 999, and picks a date range from a calendar sheet. It also takes a start and end
 * time from a wheel sheet and a comma-joined set of car types. initView builds the address adapter
 * and initListener wires every control around it. Address creation and editing go through
 * AddressEditDialog, whose latest builder is kept so onActivityResult can fill in its name from a
 * JSON result. The time sheet reports back through a TimeRangeListener stored on the picker, which
 * the static applyTimeRange can trigger.
 */
package com.valroren.main.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.github.gzuliyujiang.calendarpicker.core.ItemViewProvider
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.formatTime
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.getString2
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.main.R
import com.valroren.main.databinding.ActivityHomeSettingBinding
import com.valroren.main.dialog.AddressEditDialog
import com.valroren.main.dialog.CarTypeDialog
import com.valroren.main.ui.home.adapter.AddressEditAdapter
import com.valroren.main.view.TimePicker
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

@Route(path = "/main/activity/home_setting")
class HomeSettingActivity : BaseDataBindActivity<ActivityHomeSettingBinding>() {

    /**
     * Backs the address RecyclerView; created in initView and shared by the select-all, delete,
     * new and edit handlers, which change its items and send the matching notify call themselves.
     * initListener reads it, so initView has to run first.
     */
    private lateinit var mAdapter: AddressEditAdapter

    /**
     * Holds the builder of the most recently opened address dialog, replaced on each new or edit
     * click; onActivityResult writes the returned place title into it, guarded by an isInitialized
     * check because no dialog may have been opened yet.
     */
    private lateinit var addressEditDialog: AddressEditDialog.Builder

    //---------------- 数量 ----------------
    @SuppressLint("SetTextI18n")
    private fun minus(text: AppCompatEditText) {
        // Empty text is left alone; otherwise the value drops by one and stops at zero, so "5"
        // becomes "4" and "0" stays "0".
        val string = text.text.toString()
        if (string.isEmpty()) return

        var int = string.toInt()
        if (int == 0) return
        int--
        text.setText("$int")
    }

    @SuppressLint("SetTextI18n")
    private fun plus(text: AppCompatEditText) {
        // Mirror of minus with an upper stop: "998" becomes "999", and "999" stays put, matching
        // the 999 that the price watchers below check for.
        val string = text.text.toString()
        if (string.isEmpty()) return

        var int = string.toInt()
        if (int == 999) return
        int++
        text.setText("$int")
    }

    //--------------- 日期 -----------------
    private var startTimeInMillis: Long = 0L
    /**
     * Together with startTimeInMillis, the range last shown in the calendar; both zero means no
     * range yet, which makes onCalendarDateRange fall back to a default around today.
     */
    private var endTimeInMillis: Long = 0L
    /**
     * Builds and shows a bottom calendar sheet: styles its title, buttons and day colours, limits
     * it to about a year either side of today, and preselects the stored or default range before
     * calling show().
     */
    fun onCalendarDateRange() {
        val picker = CalendarPicker(this)
        picker.w = false
        picker.b?.background = ContextCompat.getDrawable(this, R.drawable.shape_white_cor_8_top)
        picker.k.setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
        picker.h!!.apply {
            text = getString2(R.string.setting_date_range)
            setTextColor(getColor(com.valroren.common.R.color.color_font_dark, this))
            typeface = Typeface.DEFAULT_BOLD
        }
        picker.g!!.apply { setTextColor(getColor(com.valroren.common.R.color.color_font_dark, this)) }
        picker.i!!.apply { setTextColor(getColor(com.valroren.common.R.color.color_red_main, this)) }
        picker.j!!.apply { setBackgroundColor(getColor(com.valroren.common.R.color.transparent, this)) }
        // Supplies the library's own item_days layout for each day cell.
        picker.q = object : ItemViewProvider {

            override fun getLayoutId(): Int {
                return com.github.gzuliyujiang.calendarpicker.R.layout.item_days
            }
        }
        if (picker.w) {
            picker.j()
        }
        // Weekday labels, month titles, ordinary days and stressed days use the dark font colour,
        // invalid days are drawn white, and selected days get a dark background.
        picker.p = ColorScheme().apply {
            weekTextColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.color_font_tint_2))
            monthTitleTextColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.color_font_dark))
            dayNormalTextColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.color_font_dark))
            dayStressTextColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.color_font_dark))
            dayInvalidTextColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.white))
            daySelectBackgroundColor(ContextCompat.getColor(this@HomeSettingActivity, com.valroren.common.R.color.color_font_dark))
        }
        if (picker.w) {
            picker.j()
        }
        val date = Date(System.currentTimeMillis()) // java.util.Date
        // Each bound starts from a Calendar built from today, shifts twelve months back or
        // forward, and then resets its day of month from that shifted date.
        val before12Month = DateUtils.a(date).also {
            it.add(Calendar.MONTH, -12)
            it.set(Calendar.DAY_OF_MONTH, DateUtils.e(it.time))
        }.time
        val after12Month = DateUtils.a(date).also {
            it.time = date
            it.add(Calendar.MONTH, 12)
            it.set(Calendar.DAY_OF_MONTH, DateUtils.e(it.time))
        }.time
        picker.r = DateUtils.f(before12Month, after12Month)
        picker.s = DateUtils.d(before12Month, after12Month)
        if (picker.w) {
            picker.j()
        }
        // Default when nothing is stored: 3 × 86,400,000 ms = 259,200,000 ms, so for a current
        // time T the range runs from T − 259,200,000 to T + 259,200,000.
        if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
            startTimeInMillis = date.time - (259200000L) // 减去3天
            endTimeInMillis = date.time + (259200000L) // 加上3天
        }
        // Ordering the two endpoints means the earlier one is always passed first, even if the
        // stored values were reversed.
        val minTimeInMillis = min(startTimeInMillis, endTimeInMillis)
        val maxTimeInMillis = max(startTimeInMillis, endTimeInMillis)
        picker.t = Date(minTimeInMillis)
        picker.u = Date(maxTimeInMillis)
        if (picker.w) {
            picker.j()
        }
        picker.v = object : OnRangeDatePickListener {

            override fun m() {
            }

            override fun c(
                selectedRangeStartDate: View?,
                selectedRangeStart: Long,
                selectedRangeStart2: Int,
                selectedRangeStart3: Int,
                selectedRangeEndDate: View?,
                selectedRangeEnd: Long,
                selectedRangeEnd2: Int,
                selectedRangeEnd3: Int
            ) {
            }

            override fun d() {
            }
        }
        if (picker.w) {
            picker.j()
        }
        // The sheet is shown only after every style, bound, preselected range and listener has
        // been assigned.
        picker.show()
    }

    //--------------- 时间 -----------------
    private var singleTimeInMillis: Long = 0L
    /**
     * Shows a wheel sheet with two side-by-side time wheels, both preset to now. On confirmation
     * it copies the sheet's two time labels into the page's start and end fields.
     */
    fun onTimeRange() {
        val picker = TimePicker(this, com.github.gzuliyujiang.wheelpicker.R.style.DialogTheme_Sheet)
        picker.startWheelLayout.l()

        picker.b?.background = ContextCompat.getDrawable(this, R.drawable.shape_white_cor_8_top)
        // Start and end wheels get identical settings: time mode 0, a transparent indicator, now
        // as the default value and 15dp between items.
        picker.startWheelLayout.apply {
            setTimeMode(0)
            setIndicatorColor(getColor(com.valroren.common.R.color.transparent, this))
            o(" ", " ", "")
            setDefaultValue(TimeEntity.now())
            setItemSpace(15.dpToPx())
        }

        picker.endWheelLayout.apply {
            setTimeMode(0)
            setIndicatorColor(getColor(com.valroren.common.R.color.transparent, this))
            o(" ", " ", "")
            setDefaultValue(TimeEntity.now())
            setItemSpace(15.dpToPx())
        }

        picker.h!!.apply {
            text = getString2(R.string.setting_time_range)
            setTextColor(getColor(com.valroren.common.R.color.color_font_dark, this))
            typeface = Typeface.DEFAULT_BOLD
        }
        picker.g!!.apply { setTextColor(getColor(com.valroren.common.R.color.color_font_dark, this)) }
        picker.i!!.apply { setTextColor(getColor(com.valroren.common.R.color.color_red_main, this)) }
        picker.j!!.apply { setBackgroundColor(getColor(com.valroren.common.R.color.transparent, this)) }
        // Both wheel containers are fixed at 140dp converted by screen density, e.g. 140 × 3.0 =
        // 420 px on a density-3 screen.
        picker.k!!.apply {
            layoutParams = layoutParams.also {
                it.width = (140 * resources.displayMetrics.density).toInt()
            }
        }
        picker.l!!.apply {
            layoutParams = layoutParams.also {
                it.width = (140 * resources.displayMetrics.density).toInt()
            }
        }
        // Copy the picked range into the page once the picker confirms
        picker.pending = TimeRangeListener { _, _, _, _ ->
            mBinding.tvTimeStart.text = picker.tv_start_time.text
            // The listener's four time values are ignored; the page takes whatever text the
            // sheet's labels hold at that moment.
            mBinding.tvTimeEnd.text = picker.tv_end_time.text
        }
        // Both labels start at the current time via formatTime, so they open showing the same
        // moment the wheels default to.
        val date = Calendar.getInstance().time // java.util.Date
        picker.tv_start_time.text = formatTime(date)

        val date2 = Calendar.getInstance().time // java.util.Date
        picker.tv_end_time.text = formatTime(date2)

        picker.show()
    }




    /**
     * Creates the adapter and hangs it on rvList with a vertical LinearLayoutManager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = AddressEditAdapter()
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
    }


    override fun initListener() {
        // 全选
        mBinding.lSelectAll.setOnDebouncedClickListener {
            // The select-all control's selected flag is the source of truth: it flips first and is
            // then copied to every item, followed by a full refresh because every row may change.
            mBinding.lSelectAll.isSelected = !mBinding.lSelectAll.isSelected
            for (info in mAdapter.data) {
                info.isSelect = mBinding.lSelectAll.isSelected
            }
            mAdapter.notifyDataSetChanged()
        }
        // 删除
        mBinding.lDelete.setOnDebouncedClickListener {
            // Walk backwards so a removal does not shift the items still to be checked
            for (index in mAdapter.data.indices.reversed()) {
                // Each removal gets its own notifyItemRemoved with the index as it stands at that
                // moment; with selected items at 1 and 3, index 3 goes first, then index 1.
                if (mAdapter.data[index].isSelect) {
                    mAdapter.items.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                }
            }
        }
        // 新建
        mBinding.lNew.setOnDebouncedClickListener {
            addressEditDialog = AddressEditDialog.Builder(this, { item, _ ->
                mAdapter.items.add(item)
                // After the add the new item is last, so its index is size − 1: a list of 3 grows
                // to 4 and position 3 is announced.
                mAdapter.notifyItemInserted(mAdapter.data.size - 1)
            })
            addressEditDialog.show()
        }
        // mAdapter 事件
        mAdapter.changeListener = { _, position ->
            mAdapter.data[position].isSelect = !mAdapter.data[position].isSelect
            mAdapter.notifyItemChanged(position)
        }
        // Opens the dialog preloaded with the tapped item. On confirm the item at the same
        // position is replaced, but only if that position still exists, since a deletion may have
        // shortened the list while the dialog was open.
        mAdapter.editListener = { _, position ->
            addressEditDialog = AddressEditDialog.Builder(this, { item, _ ->
                if (position < mAdapter.data.size) {
                    mAdapter.items[position] = item
                    mAdapter.notifyItemChanged(position)
                }
            }, mAdapter.data[position])
            addressEditDialog.show()
        }

        //------------ 偏好设置 -------
        // 最低价格 -
        mBinding.ivLowestMinus.setOnDebouncedClickListener { minus(mBinding.edLowest) }
        // 最低价格 +
        mBinding.ivLowestPlus.setOnDebouncedClickListener { plus(mBinding.edLowest) }
        // 最高价格 -
        mBinding.ivHighestMinus.setOnDebouncedClickListener { minus(mBinding.edHighest) }
        // 最高价格 +
        mBinding.ivHighestPlus.setOnDebouncedClickListener { plus(mBinding.edHighest) }
        // 监听最低价格输入框的文本变化
        mBinding.edLowest.textChangeFlow()
            .debounce(300) // 等待输入停止后处理
            .flowOn(Dispatchers.IO)
            .onEach {
                // Text that is empty or not a number counts as 0, so clearing the field greys the
                // minus button.
                val lowest = try {
                    mBinding.edLowest.text.toString().toInt()
                } catch (e: Throwable) {
                    0
                }
                // At 0 only the minus icon turns grey and at 999 only the plus icon; any other
                // value restores both normal icons.
                when(lowest) {
                    0 -> mBinding.ivLowestMinus.setImageResource(R.mipmap.ic_setting_minus_gray)
                    999 -> mBinding.ivLowestPlus.setImageResource(R.mipmap.ic_setting_plus_gray)
                    else -> {
                        mBinding.ivLowestMinus.setImageResource(R.mipmap.ic_setting_minus)
                        mBinding.ivLowestPlus.setImageResource(R.mipmap.ic_setting_plus)
                    }
                }
            }.launchIn(lifecycleScope)
        // 监听最高价格输入框的文本变化
        mBinding.edHighest.textChangeFlow()
            .debounce(300) // 等待输入停止后处理
            .flowOn(Dispatchers.IO)
            .onEach {
                val highest = try {
                    mBinding.edHighest.text.toString().toInt()
                } catch (e: Throwable) {
                    0
                }
                // Same mapping as the lowest field, applied to the highest price and its own pair
                // of buttons.
                when(highest) {
                    0 -> mBinding.ivHighestMinus.setImageResource(R.mipmap.ic_setting_minus_gray)
                    999 -> mBinding.ivHighestPlus.setImageResource(R.mipmap.ic_setting_plus_gray)
                    else -> {
                        mBinding.ivHighestMinus.setImageResource(R.mipmap.ic_setting_minus)
                        mBinding.ivHighestPlus.setImageResource(R.mipmap.ic_setting_plus)
                    }
                }
            }.launchIn(lifecycleScope)

        // 日期 点击
        mBinding.lDate.setOnDebouncedClickListener { onCalendarDateRange() }
        // 时间 点击
        mBinding.lTime.setOnDebouncedClickListener { onTimeRange() }
        // 车型 点击
        mBinding.edCarType.setOnDebouncedClickListener {
            // Rebuilds the whole text from the dialog's list on each confirm, joining selected
            // entries with commas: with A and B selected, "A,B," becomes "A,B", and with none
            // selected the field ends up empty.
            CarTypeDialog.Builder(this) { dataList ->
                var carTypes = ""
                for (info in dataList) {
                    if (info.isSelect) {
                        carTypes += "${info.text},"
                    }
                }
                // Drop the trailing separator
                mBinding.edCarType.text = carTypes.dropLast(1)
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address search answers with the picked place as JSON in the data URI.
        if (requestCode == 10001 && resultCode == RESULT_OK && ::addressEditDialog.isInitialized) {
            // The URI's string form is parsed as a JSON object and only its title is used, written
            // into the name view of whichever address dialog was opened last.
            val title = JSONObject(data?.data.toString()).getString("title")
            addressEditDialog.binding.tvName.text = title
        }
    }

    companion object {
        /**
         * Forwards hour, minute, second and meridiem to the picker's pending listener when it is a
         * TimeRangeListener, and does nothing otherwise.
         */
        @JvmStatic
        fun applyTimeRange(activity: HomeSettingActivity, picker: TimePicker, hour: Int, minute: Int, second: Int, meridiem: Boolean) {
            (picker.pending as? TimeRangeListener)?.onTimeRange(hour, minute, second, meridiem)
        }
    }
}
