/*
 * Callable callback that drives the splash flow, with step choosing what happens on invoke. Step
 * 0, used when the countdown ends, continues at once if the agreement was accepted before.
 * Otherwise it builds a non-cancellable agreement dialog whose agree button invokes a new instance
 * with step 1. Any other step records the acceptance and goes to the next page, so the dialog only
 * appears until the user agrees once.
 */
package com.valroren.login

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach

import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.login.databinding.DialogAgreeProtocolBinding
import com.valroren.login.dialog.AgreeProtocolDialog
import com.valroren.login.dialog.LoadAgreementWebViewClient

class SplashAgreementAction(private val activity: SplashActivity, private val step: Int) :
    () -> Unit {

    override fun invoke() {
        when (step) {
            // 0：倒计时结束；其他：用户同意协议
            0 -> {
                // Only an explicit true skips the dialog; null and false both show it.
                if (UserServiceProvider.getUserService().firstStart == true) {
                    activity.enterNextPage()
                } else {
                    // 显示用户协议和隐私政策弹窗
                    AgreeProtocolDialog.Builder(activity).apply {
                        // Cancel only dismisses the dialog. Since back presses and outside touches
                        // are disabled below, the user is left on the splash screen with nothing
                        // further happening.
                        cancelAction = {}
                        agreeAction = SplashAgreementAction(this@SplashAgreementAction.activity, 1)
                        val binding = DialogAgreeProtocolBinding.inflate(LayoutInflater.from(activity))
                        setContentView(binding.root)
                        val displayMetrics = activity.resources.displayMetrics
                        // The dialog is 80% of the screen width, so a 1080 px screen gives 864.
                        width = (displayMetrics.widthPixels * 0.8f).toInt()
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        setAnimStyle(android.R.style.Animation_Toast)
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        setGravity(Gravity.CENTER)
                        binding.apply {
                            tvCancel.setOnDebouncedClickListener {
                                dismiss()
                                cancelAction?.invoke()
                            }
                            tvGo.setOnDebouncedClickListener {
                                dismiss()
                                agreeAction?.invoke()
                            }
                        }
                        val webProtocolContent = binding.webProtocolContent
                        val lp = webProtocolContent.layoutParams
                        // The web area is 55% of the screen height, so a 2400 px screen gives
                        // 1320.
                        lp.height = (displayMetrics.heightPixels * 0.55f).toInt()
                        webProtocolContent.layoutParams = lp
                        webProtocolContent.webViewClient = LoadAgreementWebViewClient(this)
                        // 附加到窗口后加载协议，分离时销毁WebView
                        binding.root.doOnAttach { root ->
                            root.doOnDetach {
                                (webProtocolContent.parent as? ViewGroup)?.removeView(webProtocolContent)
                                // Removes the WebView from the view tree before destroying it.
                                webProtocolContent.destroy()
                            }
                            // The timestamp parameter makes each request URL distinct.
                            webProtocolContent.loadUrl(
                                "https://www.app.example/bt/jl_reminder.html?date=" + System.currentTimeMillis()
                            )
                        }
                    }.show()
                }
            }
            else -> {
                // Saving true here is what makes step 0 skip the dialog on later launches.
                UserServiceProvider.getUserService().saveFirstStart(true)
                activity.enterNextPage()
            }
        }
    }


}
