/*
 * Builds a bottom dialog that shows the car types from CAR_TYPES in a three-column grid. Tapping
 * an item flips its isSelect flag and redraws only that item, so several types can be selected at
 * once. Cancel and confirm each get a CarTypeClickHandler with this builder and index 0 or 1;
 * typeListener accepts a list of CarTypeInfo and is public on the builder.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.main.callbacks.CarTypeClickHandler
import com.valroren.common.model.CarTypeInfo
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.DialogCarTypeBinding
import com.valroren.main.ui.home.adapter.CarTypeAdapter

class CarTypeDialog {
    class Builder(activity: FragmentActivity, val typeListener: (List<CarTypeInfo>) -> Unit) :
        BaseDialogFragment.Builder<Builder>(activity) {
        lateinit var adapter: CarTypeAdapter
        val binding: DialogCarTypeBinding = DialogCarTypeBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            adapter = CarTypeAdapter()
            // New CarTypeInfo objects are built for each builder, so selection flags are not
            // shared with an earlier dialog.
            adapter.setData(CAR_TYPES.map { CarTypeInfo(text = it) })
            adapter.setOnItemClickListener { position ->
                adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect
                adapter.notifyItemChanged(position)
            }
            // The four types in three columns fill two rows: three in the first row and one in the
            // second.
            binding.rvList.layoutManager = GridLayoutManager(activity, 3)
            binding.rvList.adapter = adapter
            binding.cancel.setOnDebouncedClickListener(CarTypeClickHandler(this, 0))
            binding.sure.setOnDebouncedClickListener(CarTypeClickHandler(this, 1))
        }
    }

    companion object {
        /**
         * The order here is the order of items in the grid.
         */
        val CAR_TYPES = listOf("经济型", "舒适型", "商务型", "豪华型")
    }
}
