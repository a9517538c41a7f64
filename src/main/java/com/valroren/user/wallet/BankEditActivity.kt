/*
 * Lets the user enter a name, an ID number and an account to bind, or view a binding that already
 * exists. With type 0 the screen loads wallet details. If a name or an account comes back, the
 * fields are filled in, locked and the button turns into a change button. Pressing that button
 * restarts the screen with type 1, which skips loading so the fields stay editable. Text changes
 * in each field, debounced by 300 ms, decide whether the bind button is enabled. Submitting checks
 * the ID length, shows a loading view and observes the view model's binding result, and a success
 * reloads the details.
 */
package com.valroren.user.wallet

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.model.WalletInfo
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.getResString
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.toast.TipsToast
import com.valroren.network.response.BaseResponse
import com.valroren.user.R
import com.valroren.user.databinding.ActivityBankEditBinding
import com.valroren.user.wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/user/activity/bank_edit")
class BankEditActivity : BaseMvvmActivity<ActivityBankEditBinding, WalletViewModel>() {
    /**
     * 0 loads the existing wallet details. The change action sets it to 1, and every value other
     * than 0 skips loading.
     */
    var type: Int = 0

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        updateState()
        if (type == 0) {
            mViewModel.walletDetail()
        }
        mViewModel.walletInfo.observe(this) { onWalletInfoLoaded(it) }
    }

    /**
     * Name and account are trimmed before the check, but the ID is not, so an ID of only spaces
     * counts as filled. The disabled look is 0.65 alpha plus the button being unclickable.
     */
    private fun updateState() {
        val nameOk = mBinding.edName.text.toString().trim().isNotEmpty()
        val idOk = mBinding.edIp.text.toString().isNotEmpty()
        val accountOk = mBinding.edAccount.text.toString().trim().isNotEmpty()
        if (nameOk && idOk && accountOk) {
            mBinding.lBind.alpha = 1f
            mBinding.lBind.isClickable = true
        } else {
            mBinding.lBind.alpha = 0.65f
            mBinding.lBind.isClickable = false
        }
    }

    override fun initListener() {
        mBinding.edName.setEditTextChange()
        mBinding.edIp.setEditTextChange()
        mBinding.edAccount.setEditTextChange()
        mBinding.lBind.setOnDebouncedClickListener { onBindClicked(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarColor(com.valroren.common.R.color.transparent)
            navigationBarColor(com.valroren.common.R.color.transparent)
            transparentStatusBar()
            init()
        }
    }

    fun onBindClicked(view: View) {
        // Ignores the click while updateState has marked the button as unclickable.
        if (!mBinding.lBind.isClickable) return
        // Change mode is detected by comparing the shown label with the string that
        // onWalletInfoLoaded sets. The same intent is reused with type 1, and this instance
        // finishes before the new one starts.
        if (mBinding.tvBind.text.toString() == getResString(R.string.bind_change)) {
            intent.putExtra("type", 1)
            finish()
            startActivity(intent)
            return
        }

        val idNumber = mBinding.edIp.text.toString()
        // Only lengths 15 and 18 pass, and the characters themselves are not checked. For example,
        // a 17-character entry shows the error toast and nothing is sent.
        if (idNumber.length != 18 && idNumber.length != 15) {
            TipsToast.showTips(com.valroren.common.R.string.certify_id_number_input_error)
            return
        }

        showLoading(getResString(R.string.binding))
        // The ID is sent as typed, while the name and account are trimmed.
        mViewModel.binding(
            idNumber,
            mBinding.edName.text.toString().trim(),
            mBinding.edAccount.text.toString().trim()
        ).observe(this) { onBindResult(it) }
    }

    fun onWalletInfoLoaded(walletInfo: WalletInfo?) {
        walletInfo ?: return
        // Fields are filled and locked only when a name or an account is present. Otherwise the
        // form stays editable.
        if (!walletInfo.name.isNullOrEmpty() || !walletInfo.alipay_account.isNullOrEmpty()) {
            mBinding.edName.setText(walletInfo.name)
            walletInfo.id_card_no?.let {
                // Masks the last ten characters: an 18-character number shows its first 8 followed
                // by ten asterisks, and a 15-character number shows its first 5.
                mBinding.edIp.setText(it.substring(0, it.length - 10) + "**********")
            }
            mBinding.edAccount.setText(walletInfo.alipay_account)

            mBinding.edName.isEnabled = false
            mBinding.edIp.isEnabled = false
            mBinding.edAccount.isEnabled = false
            mBinding.lBind.isSelected = true
            // This label is what onBindClicked checks to pick the restart path instead of
            // submitting.
            mBinding.tvBind.setText(R.string.bind_change)
        }
    }

    fun onBindResult(response: BaseResponse<String>?) {
        // Loading is dismissed before the null check, so it closes even when the response is null.
        dismissLoading()
        response ?: return
        if (response.isSuccess()) {
            TipsToast.showTips(getResString(R.string.bind_success))
            // Reloading pushes new data through walletInfo, which locks the fields via
            // onWalletInfoLoaded.
            mViewModel.walletDetail()
        }
        if (response.isFailed()) {
            MessageTipDialog.Builder(this).apply {
                setTitle(getResString(R.string.bind_fail))
                setErrorStyle()
                setMessage(response.message)
                setConfirmText("")
                setImage(R.mipmap.ic_bind_fail)
                setCancelText(getResString(com.valroren.common.R.string.default_confirm))
                // The single visible button has the confirm label but is wired as the cancel
                // listener, and it only dismisses the dialog.
                setOnCancelListener(::onBindFailDialogConfirm)
            }.create().show()
        }
    }

    private fun onBindFailDialogConfirm(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * flowOn moves only the upstream text flow to IO. onEach runs in the collector's
     * lifecycleScope context, so updateState touches the views there, and collection ends with
     * that scope.
     */
    private fun EditText.setEditTextChange() = apply {
        textChangeFlow(this)
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                updateState()
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The intent has no extras, so type falls back to 0 and the screen loads existing details.
         */
        fun getIntent(context: Context) = Intent(context, BankEditActivity::class.java)
    }
}
