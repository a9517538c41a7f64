/*
 * Lets a user replace their phone number by entering the old and new numbers, requesting an SMS
 * code, entering the code and confirming. Three debounced text watchers keep the change button's
 * selected state in step with the inputs, and that selected flag gates the change click. The
 * send-code click validates both numbers and asks the view model to send the SMS. On success it
 * locks the button for a countdown. The change click validates again and asks for confirmation in
 * a dialog. On a true result it logs the user out, opens login and finishes the screen.
 */
package com.valroren.user.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.valroren.common.R
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.countDownCoroutines
import com.valroren.framework.ext.getString3
import com.valroren.framework.ext.isPhoneNumber
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getResString
import com.valroren.user.databinding.ActivityChangePhoneBinding
import com.valroren.user.info.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangePhoneActivity : BaseMvvmActivity<ActivityChangePhoneBinding, UserViewModel>() {

    companion object {
        private const val defaultValue = 0

        /**
         * Builds the launch intent; the screen takes no extras.
         */
        fun getIntent(context: Context) = Intent(context, ChangePhoneActivity::class.java)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Places the caret at the end of the old-number field so typing starts there.
        mBinding.etPhoneOld.requestFocus()
        mBinding.etPhoneOld.setSelection(mBinding.etPhoneOld.length())
    }

    /**
     * 控制  修改按钮 是否可用
     */
    private fun setEditTextChange(mEditText: EditText) {
        // Each emission rechecks all three fields after a 300 ms pause, so the button state comes
        // out the same whichever field was edited.
        mEditText.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {

                // Only length is checked here, exactly 11 untrimmed characters, so a 10-character
                // entry leaves the button unselected; the stricter isPhoneNumber check runs on
                // click.
                val phone = mBinding.etPhoneOld.text.toString().length > defaultValue && mBinding.etPhoneOld.text.toString().length == 11
                val phone1 = mBinding.etPhoneNew.text.toString().length > defaultValue && mBinding.etPhoneNew.text.toString().length == 11
                val code = mBinding.etCode.text.toString().length > defaultValue
                // Selected acts as the enabled look only; the button stays clickable, and its
                // click handler checks this flag itself.
                mBinding.tvChange.isSelected = phone && code && phone1

        }.launchIn(lifecycleScope)
    }

    override fun initListener() {

        mBinding.tvGet.setOnDebouncedClickListener {
            // Trimming first means surrounding spaces don't fail the number check.
            val phoneOld = mBinding.etPhoneOld.text?.trim()?.toString()!!
            if (!phoneOld.isPhoneNumber()) {
                TipsToast.instance.show(getResString(R.string.error_phone_number))
                mBinding.etPhoneOld.requestFocus()
                mBinding.etPhoneOld.setSelection(mBinding.etPhoneOld.length())
                return@setOnDebouncedClickListener
            }

            val phoneNew = mBinding.etPhoneNew.text?.trim()?.toString()!!
            if (!phoneNew.isPhoneNumber()) {
                TipsToast.instance.show(getResString(R.string.error_phone_number))
                mBinding.etPhoneNew.requestFocus()
                mBinding.etPhoneNew.setSelection(mBinding.etPhoneNew.length())
                return@setOnDebouncedClickListener
            }

            mBinding.etCode.requestFocus()
            mBinding.etCode.setSelection(mBinding.etCode.length())

            // The code is sent to the new number, not the old one.
            mViewModel.smsSend(phoneNew).observe(this) {

                // Any value other than false, null included, starts the countdown.
                if (it != false) {
                    mBinding.tvGet.isEnabled = false
                    // The button stays disabled until onFinish, which blocks repeat requests. Each
                    // tick shows the value plus one with an "s", so a tick of 0 reads "1s". On
                    // finish the resend label returns and the button is re-enabled.
                    countDownCoroutines(
                        total = 58,
                        scope = lifecycleScope,
                        onTick = {
                            mBinding.tvGet.text = "${it+1}s"
                        },
                        onFinish = {
                            mBinding.tvGet.text = getString3(R.string.login_code_again)
                            mBinding.tvGet.isEnabled = true
                        }
                    )

                }

            }
        }

        mBinding.tvChange.setOnDebouncedClickListener {
            // When unselected, a field is missing or the wrong length, and the tap is ignored
            // without a message.
            if (mBinding.tvChange.isSelected) {
                val phoneOld = mBinding.etPhoneOld.text?.trim()?.toString()
                val phoneNew = mBinding.etPhoneNew.text?.trim()?.toString()
                val code = mBinding.etCode.text?.trim()?.toString()

                // Checks again, because the fields may have been edited after the code was sent.
                if (!phoneOld!!.isPhoneNumber()) {
                    TipsToast.instance.show(getResString(R.string.error_phone_number))
                    return@setOnDebouncedClickListener
                }


                if (!phoneNew!!.isPhoneNumber()) {
                    TipsToast.instance.show(getResString(R.string.error_phone_number))
                    return@setOnDebouncedClickListener
                }

                // The trimmed code must be non-empty; its length and characters are not checked.
                if (code.isNullOrEmpty()) {
                    TipsToast.instance.showRes(R.string.login_hint_code)
                    return@setOnDebouncedClickListener
                }

                val messageDialog = MessageTipDialog.Builder(this)
                    .setTitle(getResString(R.string.dialog_tips_title))
                    .setErrorStyle()
                    .setMessage(getResString(R.string.change_phone_tips))
                    .setConfirmText(getResString(R.string.default_confirm))
                    .setImage(com.valroren.user.R.mipmap.ic_customer_cancel)
                    .setCancelText(getResString(R.string.default_cancel))
                    .setOnCancelListener { dialog -> dialog?.dismiss() }
                    .setOnConfirmListener {

                        showLoading()
                        // Loading is dismissed on every emitted result, but only true leads to
                        // logout.
                        mViewModel.changePhone(phoneOld,phoneNew,code).observe(this) {
                            dismissLoading()

                            if (it == true) {
                                TipsToast.instance.showRes(R.string.setting_logout_save)

                                // Logging out before opening login forces a fresh sign-in after
                                // the change.
                                UserServiceProvider.logout()

                                LoginServiceProvider.login(this)

                                finish()
                            }

                        }

                        // Closes the dialog as soon as the request starts, without waiting for its
                        // result.
                        it?.dismiss()

                    }
                    .create()
                messageDialog.show()
            }
        }

        // One watcher per input, each recomputing from all three fields.
        setEditTextChange(mBinding.etPhoneOld)
        setEditTextChange(mBinding.etPhoneNew)
        setEditTextChange(mBinding.etCode)
    }
}
