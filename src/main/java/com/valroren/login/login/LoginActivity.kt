/*
 * Drives a driver login screen where a phone number and an SMS code are entered, an agreement
 * checkbox must be ticked, and the view model performs the login. Text changes in both fields and
 * checkbox toggles feed updateLoginState, which marks the login button as selected; toLogin acts
 * only on that selected flag. The view model's driverInfoLiveData delivers the login result to
 * onDriverInfoLoaded, which saves the session and phone, opens a screen chosen by driver status,
 * and closes this one. Back presses use the shared AppExit flag to require a second press before
 * the process ends.
 */
package com.valroren.login.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.constant.getPrivacyUrl
import com.valroren.common.databinding.DialogMessageNormalBinding
import com.valroren.common.dialog.AgreeDialog
import com.valroren.common.dialog.PrivacyPolicySpan
import com.valroren.common.dialog.UserAgreementSpan
import com.valroren.common.model.DriverInfo
import com.valroren.common.model.DriverStatus
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.countDownCoroutines
import com.valroren.framework.ext.getStringRes
import com.valroren.framework.ext.isValidPhone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.startActivity
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.log.LogUtil
import com.valroren.framework.manager.ActivityManager
import com.valroren.framework.manager.AppManager
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.AppExit
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResString
import com.valroren.framework.utils.StatusBarSettingHelper
import com.valroren.login.certify.CertifySubmitActivity
import com.valroren.login.databinding.ActivityLoginBinding
import com.valroren.login.R

import app.dialog.callbacks.AgreeDialogClickHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.system.exitProcess

/**
 * 登录页面
 */
@Route(path = "/login/activity/login")
class LoginActivity :BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>(){

    override fun initData() {
        stopRecordingService()
        UserServiceProvider.init()
        // Every login result, including null, passes through onDriverInfoLoaded, which also hides
        // the loading indicator that toLogin shows.
        mViewModel.driverInfoLiveData.observe(this) { userInfo -> onDriverInfoLoaded(userInfo) }
    }
    /**
     * Returning CreationExtras.Empty means the view model factory receives no default extras, such
     * as saved-state or intent arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initListener() {
        mBinding.tvGet.setOnDebouncedClickListener {
            // The trimmed field text is checked with isValidPhone before any request; on failure
            // the cursor returns to the end of the phone field.
            val phoneNum = mBinding.etPhone.text?.trim()?.toString()!!
            if (!phoneNum.isValidPhone()) {
                TipsToast.show(getResString(com.valroren.common.R.string.error_phone_number))
                mBinding.etPhone.requestFocus()
                mBinding.etPhone.setSelection(mBinding.etPhone.length())
                return@setOnDebouncedClickListener
            }
            mBinding.etCode.requestFocus()
            mBinding.etCode.setSelection(mBinding.etCode.length())
           // Anything other than a false result, including null, starts the resend countdown.
           mViewModel.smsSend(phoneNum).observe(this) {
               if (it == false) return@observe
               getCodeTime()
           }
        }

        mBinding.tvLogin.setOnDebouncedClickListener {
            toLogin()
        }

        setEditTextChange(mBinding.etPhone)
        setEditTextChange(mBinding.etCode)
        // Toggling the agreement reruns updateLoginState the same way as editing either field.
        mBinding.cbAgreement.setOnCheckedChangeListener { _, _ ->
            updateLoginState()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarSettingHelper.setImmersive(this)
        initAgreement()
        // The field is prefilled with the phone saved by onDriverInfoLoaded after a previous
        // successful login.
        mBinding.etPhone.setText(UserServiceProvider.getUserService().getUserPhone())
        mBinding.etPhone.requestFocus()
        mBinding.etPhone.setSelection(mBinding.etPhone.length())
    }

    private fun getCodeTime() {
        mBinding.tvGet.isEnabled = false
        // The button stays disabled until onFinish runs; each tick shows the tick value plus one
        // followed by "s".
        countDownCoroutines(
            58, lifecycleScope,
            onTick = {
                mBinding.tvGet.text = "${it + 1}s"
            },
            onFinish = {
                mBinding.tvGet.text = getStringRes(this, com.valroren.common.R.string.login_code_again)
                mBinding.tvGet.isEnabled = true
            }
        )
    }

    /**
     * 初始化协议
     */
    private fun initAgreement() {
        val agreement = getResString(R.string.login_agreement)
        // If either substring is missing from the agreement text, indexOf gives -1 and setSpan
        // throws, so the catch shows the plain text without links.
        try {
            // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
            mBinding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder(agreement)
            val userAgreeStr = getResString(R.string.login_user_agreement)
            val privacyAgreeStr = getResString(R.string.login_privacy_agreement)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (widget as TextView).highlightColor = getResColor(com.valroren.common.R.color.transparent)
                        MainServiceProvider.toH5(
                            this@LoginActivity,
                            "https://www.mobility.example/bt/driverUserAgree.html",
                            "用户协议"
                        )
                    }

                    // Both spans draw in the main red with no underline or shadow, unlike the
                    // default link style.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getResColor(com.valroren.common.R.color.color_red_main)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                },
                spannableString.indexOf(userAgreeStr),
                spannableString.indexOf(userAgreeStr) + userAgreeStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (widget as TextView).highlightColor = getResColor(com.valroren.common.R.color.transparent)
                        MainServiceProvider.toH5(
                            this@LoginActivity,
                            getPrivacyUrl(),
                            "隐私政策"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getResColor(com.valroren.common.R.color.color_red_main)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                },
                spannableString.indexOf(privacyAgreeStr),
                spannableString.indexOf(privacyAgreeStr) + privacyAgreeStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.cbAgreement.setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            LogUtil.error(e)
            mBinding.cbAgreement.text = agreement
        }
    }

    private fun onDriverInfoLoaded(driverInfo: DriverInfo?) {
        dismissLoading()
        // On a null result the screen stays open so the user can try again.
        driverInfo ?: return
        UserServiceProvider.getUserService().saveJwtInfo(driverInfo)
        // The phone is read from the field at result time, so it is the number currently shown.
        val userPhone1 = mBinding.etPhone.text.toString()
        UserServiceProvider.getUserService().saveUserPhone(userPhone1)
        // DRIVER_COMPLETED opens the main screen, DRIVER_IN opens the submitted-certification
        // screen, and every other status goes to the auth flow.
        when (driverInfo.driver_status) {
            // 已完成
            DriverStatus.DRIVER_COMPLETED.code -> {
                MainServiceProvider.toMain2(this)
            }
            // 已提交，待审核
            DriverStatus.DRIVER_IN.code -> {
                startActivity(this, CertifySubmitActivity::class.java)
            }
            else -> {
                // 未完善
                LoginServiceProvider.loginService.toAuth(this)
            }
        }
        // The login screen finishes after any non-null result, whichever screen was opened.
        finish()
    }

    private fun setEditTextChange(text: EditText) {
        // Only the last change within 300 ms triggers a check; flowOn moves just the upstream work
        // to IO, so onEach still runs on lifecycleScope's main dispatcher, where touching views is
        // allowed.
        text.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                updateLoginState()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * 停止录音
     */
    private fun stopRecordingService() {
        MainServiceProvider.mainService.stopRecording(this).also {
            LogUtil.log("登录页面调用停止录音接口")
        }
    }

    /**
     * 去登录
     */
    private fun toLogin() {
        // The selected flag comes from updateLoginState, so this returns silently unless the phone
        // has 11 characters and the code is non-empty.
        if (!mBinding.tvLogin.isSelected) {
            return
        }
        val phone = mBinding.etPhone.text?.trim()?.toString()
        val code = mBinding.etCode.text?.trim()?.toString()
        // This repeats the length check on the trimmed text, because updateLoginState measures the
        // untrimmed text.
        if (phone.isNullOrEmpty() || phone.length < 11) {
            TipsToast.show(getResString(com.valroren.common.R.string.error_phone_number))
            return
        }
        if (code.isNullOrEmpty()) {
            TipsToast.showRes(com.valroren.common.R.string.login_hint_code)
            return
        }
        if (mBinding.cbAgreement.isChecked) {
            // showLoading is matched by dismissLoading in onDriverInfoLoaded.
            showLoading()
            mViewModel.login(phone, code)
        } else {
            val builder = AgreeDialog.Builder(this)
            val dialogBinding = DialogMessageNormalBinding.inflate(LayoutInflater.from(this))
            builder.setContentView(dialogBinding.root)
            builder.setWidth(AppManager.screenWidth)
            builder.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            builder.setAnimStyle(BaseDialog.AnimStyle.BOTTOM_ANIM)
            builder.setGravity(Gravity.BOTTOM)
            builder.setCanceledOnTouchOutside(true)
            dialogBinding.dialogInfo.movementMethod = LinkMovementMethod.getInstance()
            // The span offsets below depend on this exact text: characters 24 to 30 are the user
            // agreement title with its brackets and 30 to 36 the privacy policy title, so editing
            // the text means recounting them.
            val info =
                "为了更好地保障您的合法权益，请阅读并同意以下协议《用户协议》《隐私政策》，同意后可开始使用我们的服务"
            val s = SpannableStringBuilder(info)
            val color = getColor(com.valroren.common.R.color.color_red_main)
            s.setSpan(ForegroundColorSpan(color), 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val span = UserAgreementSpan(builder)
            s.setSpan(span, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            s.setSpan(ForegroundColorSpan(color), 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val span1 = PrivacyPolicySpan(builder)
            s.setSpan(span1, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            dialogBinding.dialogInfo.text = s
            // The confirm and cancel buttons share one handler type, told apart by 0 and 1.
            dialogBinding.lSure.setOnDebouncedClickListener(AgreeDialogClickHandler(builder, 0))
            dialogBinding.lCancel.setOnDebouncedClickListener(AgreeDialogClickHandler(builder, 1))
            // 同意协议后勾选并直接登录
            builder.setOnAgreeListener {
                mBinding.cbAgreement.isChecked = true
                showLoading()
                mViewModel.login(phone, code)
            }
            builder.show()
        }
    }

    private fun updateLoginState() {
        val phone = mBinding.etPhone.text.toString()
        // Exactly 11 characters are required, so 10 or 12 digits leave the button unselected;
        // isNotEmpty adds nothing once the length is 11.
        val phoneValid = phone.isNotEmpty() && phone.length == 11
        val pwdValid = mBinding.etCode.text.toString().isNotEmpty()
        val agree = mBinding.cbAgreement.isChecked
        val valid = phoneValid && pwdValid
        // The agreement state is not part of this result, so the button can be selected while the
        // checkbox is unticked; toLogin then shows the agreement dialog.
        mBinding.tvLogin.isSelected = valid
    }

    override fun onBackPressed() {
        // A second press while the shared exitPending flag is still set finishes all tracked
        // activities and ends the process with status 0.
        if (AppExit.exitPending) {
            ActivityManager.finishAll()
            exitProcess(0)
        } else {
            // 双击退出
            AppExit.exitPending = true
            TipsToast.show(getStringRes(this, com.valroren.framework.R.string.base_app_exit_one_more_press))
            // The handler is sent message 0 after 2000 ms, which sets the time limit for the
            // second press.
            AppExit.handler.sendEmptyMessageDelayed(0, 2000L)
        }
    }
}
