/*
 * Builds a bottom sheet that offers to take a picture or pick one from the album, with a cancel
 * button. The builder inflates the layout once when it is constructed and makes it the content
 * view. The sheet is full width, anchored to the bottom and uses the bottom animation. Every row
 * listens through a debounced click listener.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dialog.callbacks.ChoosePhotoClickHandler
import com.valroren.common.databinding.DialogPhotoChooseBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener

class ChoosePhotoDialog {

    /**
     * 拍照或从相册选择
     */
    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        var onTakePhoto: (() -> Any?)? = null
        var onPickPhoto: (() -> Any?)? = null
        var onWebRegister: (() -> Any?)? = null

        val binding = DialogPhotoChooseBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            setGravity(Gravity.BOTTOM)
            // Both option rows give this builder to a ChoosePhotoClickHandler: index 0 for the
            // take-pictures row and 1 for the album row.
            binding.clTakePictures.setOnDebouncedClickListener(l = ChoosePhotoClickHandler(this, 0))
            binding.clPhotoAlbum.setOnDebouncedClickListener(l = ChoosePhotoClickHandler(this, 1))
            // While dialog is null, tapping cancel does nothing.
            binding.tvCancel.setOnDebouncedClickListener { dialog?.cancel() }
        }
    }
}
