/*
 * Builds a centered dialog that lists added services. The constructor inflates the layout, sets
 * the width to 83% of the screen with wrapped height, and makes the confirm button dismiss the
 * dialog. populateServices then fills the container with one inflated row per service, and calling
 * it again replaces the list.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valroren.common.model.AddedService
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogAddedServicesBinding
import com.valroren.main.databinding.ItemAddedServiceBinding

class AddedServicesDialog {
    class Builder(activity: BaseMvvmActivity<*, *>) :
        BaseDialogFragment.Builder<Builder>(activity) {

        private val binding: DialogAddedServicesBinding =
            DialogAddedServicesBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            // toInt truncates, so a 1080 px wide screen gives 896 (from 896.4).
            width = (AppManager.getScreenWidth() * 0.83).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            animStyle = android.R.style.Animation_Toast
            // The dialog stays open on outside touches, so the confirm button is the only close
            // action set up here.
            canceledOnTouchOutside = false

            binding.lConfirm.setOnDebouncedClickListener {
                dismiss()
            }
        }

        fun populateServices(list: List<AddedService>) {
            // Clearing first keeps repeated calls from appending duplicate rows.
            binding.serviceContainer.removeAllViews() // 清空原有布局

            for (service in list) {
                // attachToRoot is false so the row gets the container's layout params without
                // being added; passing true would add it here, and the addView call below would
                // then throw because the row already has a parent.
                val itemBinding = ItemAddedServiceBinding.inflate(
                    LayoutInflater.from(activity),
                    binding.serviceContainer,
                    false
                )

                // A null name or description shows as empty text instead of failing.
                itemBinding.tvServiceTitle.text = service.name ?: ""
                itemBinding.tvServiceDescription.text = service.description ?: ""

                binding.serviceContainer.addView(itemBinding.root)
            }
        }

    }
}
