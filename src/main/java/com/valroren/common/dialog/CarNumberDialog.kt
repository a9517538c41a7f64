/*
 * Builds a full-width bottom sheet that shows every character of PROVINCES as a tappable grid
 * cell. Item taps go to a CarNumberClickHandler built with code 0 and the close row to one built
 * with code 1; both are given this builder.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.callbacks.CarNumberClickHandler
import com.valroren.common.adapter.DialogCarNumberAdapter
import com.valroren.common.databinding.DialogCarNumBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener

class CarNumberDialog {

    /**
     * 车牌省份简称选择，选中后回调 onConfirm
     */
    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        var onConfirm: ((String) -> Unit)? = null

        val binding = DialogCarNumBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            setGravity(Gravity.BOTTOM)
            // With eight columns, the 31 characters fill three full rows and a fourth row of
            // seven.
            binding.recyclerView.layoutManager = GridLayoutManager(activity, 8)
            binding.recyclerView.adapter = DialogCarNumberAdapter().apply {
                clickHandler = CarNumberClickHandler(this@Builder, 0)
                // Each Char becomes its own one-character string, so the grid keeps the order of
                // the string.
                setData(PROVINCES.map { it.toString() })
            }
            binding.rlClose.setOnDebouncedClickListener(l = CarNumberClickHandler(this, 1))
        }
    }

    companion object {
        const val PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼"
    }
}
