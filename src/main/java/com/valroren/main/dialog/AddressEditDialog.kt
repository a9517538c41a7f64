/*
 * Builds a centered dialog for editing an address's name and distance. If an AddressEditInfo is
 * passed in, its values fill the name text and the distance field; otherwise an empty one is
 * created, so info is non-null after init. The confirm, name and close views each get an
 * AddressEditClickHandler that receives this builder and a distinct index (0, 1 or 2); onConfirm
 * and info are kept as public builder properties.
 */
package com.valroren.main.dialog

import android.view.Gravity
import app.main.callbacks.AddressEditClickHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valroren.common.model.AddressEditInfo
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogAddressEditBinding
import com.valroren.main.ui.home.HomeSettingActivity

class AddressEditDialog {
    class Builder(
        activity: HomeSettingActivity,
        val onConfirm: ((AddressEditInfo, Int) -> Unit)?,
        var info: AddressEditInfo? = null,
    ) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val mode = 0
        val binding: DialogAddressEditBinding =
            DialogAddressEditBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            // For example, a 1080 px wide screen gives 864 px.
            width = (AppManager.getScreenWidth() * 0.8).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animStyle = android.R.style.Animation_Toast
            canceledOnTouchOutside = true
            setGravity(Gravity.CENTER)

            // After this block, info is never null.
            if (info == null) {
                info = AddressEditInfo(name = "", distance = "")
            } else {
                binding.tvName.text = info?.name
                // This branch runs only when info was non-null on entry, which is what the !!
                // relies on.
                binding.edDistance.setText(info!!.distance)
            }

            binding.lSure.setOnDebouncedClickListener(AddressEditClickHandler(this, 0))

            binding.tvName.setOnDebouncedClickListener(AddressEditClickHandler(this, 1))

            binding.ivClose.setOnDebouncedClickListener(AddressEditClickHandler(this, 2))


        }
    }
}
