/*
 * Builds a centered ad dialog at 70% of screen width that cannot be cancelled; callers fill its
 * layout through the public binding. Calling create() saves today's date through the user service
 * before the base class builds the dialog, so the saved time marks creation, not display.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import com.valroren.common.databinding.DialogAdBinding
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.manager.AppManager
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AdDialog {

    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        val binding = DialogAdBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.7).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = false
            cancelable = false
        }

        override fun create(): BaseDialog {
            val date = Date()
            // The shared formatter uses the default locale and time zone and keeps only the day,
            // so every creation on the same day saves an equal string.
            UserServiceProvider.getUserService().saveLastShowTime(dateFormat.format(date))
            return super.create()
        }
    }

    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
    }
}
