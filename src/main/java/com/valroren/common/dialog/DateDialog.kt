/*
 * Builds a bottom date-picker sheet that keeps the chosen date as a year-month-day string and
 * passes it to one of two callbacks on confirm. showLongTerm decides both whether the long-term
 * check box is visible and which callback runs; cancel only dismisses.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.valroren.common.databinding.DialogDateBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener

class DateDialog {

    class Builder(
        activity: FragmentActivity,
        defaultDate: DateEntity,
        val showLongTerm: Boolean,
        isLongTermChecked: Boolean,
        val onDateSelected: ((String) -> Any?)?,
        val onConfirmed: ((selectedDate: Any, isLongTerm: Boolean) -> Unit)?) :
        BaseDialogFragment.Builder<Builder>(activity) {

        val binding = DialogDateBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            canceledOnTouchOutside = false
            binding.isLongTerm.visibility = if (showLongTerm) View.VISIBLE else View.GONE
            // The box state is set even when the box is hidden, but confirm reads it only when
            // showLongTerm is true.
            binding.isLongTerm.isChecked = isLongTermChecked

            // Month and day are zero-padded to two digits, so month 3 and day 5 become "03" and
            // "05" in the initial string.
            var month = defaultDate.month.toString()
            if (defaultDate.month < 10) {
                month = "0$month"
            }
            var day = defaultDate.day.toString()
            if (defaultDate.day < 10) {
                day = "0$day"
            }
            // Until the picker reports a selection, confirm sends this initial string for the default date.
            var dateStr = "${defaultDate.year}-$month-$day"
            // The range starts 80 years before today and ends on today's month and day in year
            // 2200, with defaultDate as the initial selection.
            val startDate = DateEntity.target(
                DateEntity.today().year - 80,
                DateEntity.today().month,
                DateEntity.today().day
            )

            val endDate = DateEntity.target(2200, DateEntity.today().month, DateEntity.today().day)
            binding.datePicker.setRange(startDate, endDate, defaultDate)
            // Each picker change overwrites dateStr, and the confirm click reads it later, so
            // confirm sends the last selection.
            binding.datePicker.setOnDateSelectedListener { year, month, day ->
                dateStr = "$year-$month-$day"
            }
            binding.cancel.setOnDebouncedClickListener {
                dismiss()
            }
            // With the long-term box shown, onConfirmed gets the date and the box; otherwise
            // onDateSelected gets the date. The callback runs before dismiss.
            binding.sure.setOnDebouncedClickListener {
                if (showLongTerm) onConfirmed?.invoke(dateStr, binding.isLongTerm.isChecked) else onDateSelected?.invoke(dateStr)
                dismiss()
            }
        }
    }
}
