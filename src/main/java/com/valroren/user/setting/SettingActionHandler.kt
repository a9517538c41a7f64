/*
 * Acts as a function-typed callback whose behaviour is fixed by an integer code given at
 * construction. Code 1 builds and shows the log-off confirmation dialog, code 0 dismisses it and
 * starts the log-off request, code 2 handles that request's result, and any other code applies the
 * environment picked on the switch screen. The steps chain by creating new instances: code 1 wires
 * a dialog button to a code-0 handler, and code 0 forwards each LiveData emission to a code-2
 * handler. Each branch casts the activity, so codes 0 to 2 need a LogOffActivity and any other
 * code needs an EnvironmentSwitchActivity.
 */
package com.valroren.user.setting

import android.app.Dialog
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.umeng.message.PushAgent
import com.valroren.common.dialog.LogOffDialog
import com.valroren.common.event.EnvironmentChangedEvent
import com.valroren.common.manager.AppEnvironment
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.getResString
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.log.LogUtil
import com.valroren.user.databinding.ActivityEnvironmentSwitchBinding
import com.valroren.user.info.viewmodel.UserViewModel

// Callbacks of the log-off screen and the environment switch screen, chosen by actionType.
class SettingActionHandler(private val activity: BaseDataBindActivity<*>, private val actionType: Int) : (Any?) -> Unit {

    /**
     * The meaning of value depends on actionType: a Dialog for 0, a Boolean result for 2, and it
     * is ignored for 1 and every other code.
     */
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                val dialog = value as Dialog?
                val logOffActivity = activity as LogOffActivity
                // The safe call tolerates a null dialog, and the dialog closes before the request
                // starts, so its outcome is handled only by the code-2 handler.
                dialog?.dismiss()
                // Each value emitted by the LiveData that logOff returns goes to this code-2
                // handler, which is bound to the same activity.
                val onResult = SettingActionHandler(logOffActivity, 2)
                (logOffActivity.mViewModel as UserViewModel).logOff().observe(logOffActivity) { onResult(it) }
            }

            // The view ids are swapped relative to their labels: tvDialogMessageConfirm shows the
            // cancel text and only dismisses, while tvDialogMessageCancel shows the confirm text
            // and goes on to log off.
            1 -> {
                val logOffActivity = activity as LogOffActivity
                val builder = LogOffDialog.Builder(logOffActivity)
                val title = logOffActivity.getText(com.valroren.user.R.string.setting_account_logoff)
                val binding = builder.binding
                binding.tvDialogMessageTitle.text = title
                binding.lBg.background = logOffActivity.getDrawable(com.valroren.common.R.drawable.shape_dialog_tip_error)
                val message = logOffActivity.getText(com.valroren.user.R.string.setting_logout_tips)
                // The message view is made visible only when there is text; otherwise it keeps the
                // visibility it has in the layout.
                if (message.isNotEmpty()) {
                    binding.tvDialogMessageMessage.visible()
                    binding.tvDialogMessageMessage.text = message
                }
                val cancelText = logOffActivity.getResString(com.valroren.common.R.string.default_cancel)
                binding.tvDialogMessageConfirm.text = cancelText
                // A button's container is hidden when its label is empty, so a blank string
                // removes that button from the dialog.
                binding.slConfirm.visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
                binding.ivImg.setImageResource(com.valroren.user.R.mipmap.ic_customer_cancel)
                val confirmText = logOffActivity.getResString(com.valroren.common.R.string.default_confirm)
                binding.tvDialogMessageCancel.text = confirmText
                binding.slCancel.visibility = if (confirmText.isEmpty()) View.GONE else View.VISIBLE
                val onCancel = SettingActionHandler(logOffActivity, 0)
                // builder.dialog is read inside the lambda when the click happens, not when the
                // listener is set up.
                binding.tvDialogMessageCancel.setOnDebouncedClickListener { onCancel(builder.dialog) }
                val onConfirm = { dialog: Dialog? -> dialog?.dismiss() }
                binding.tvDialogMessageConfirm.setOnDebouncedClickListener { onConfirm(builder.dialog) }
                builder.create().show()
            }

            2 -> {
                val result = value as Boolean?
                val logOffActivity = activity as LogOffActivity
                // A null or false result does nothing, and the user stays on the log-off screen.
                if (result == true) {
                    // Recording is stopped before the push alias and the session are cleared.
                    MainServiceProvider.mainService.stopRecording(logOffActivity)
                    LogUtil.log("\u6ce8\u9500\u8d26\u53f7\u8c03\u7528\u505c\u6b62\u5f55\u97f3\u63a5\u53e3")
                    val driverInfo = UserServiceProvider.getDriverInfo()
                    if (driverInfo != null) {
                        // Removes the push alias of type "uuid" that matches the driver's uuid,
                        // and the callback ignores the outcome. This is skipped when there is no
                        // driver info.
                        PushAgent.getInstance(logOffActivity)
                            .deleteAlias(driverInfo.uuid, "uuid") { _, _ -> }
                    }
                    // The order is: clear the session, open the login route, then close this
                    // screen.
                    UserServiceProvider.logout()
                    ARouter.getInstance().build("/login/activity/login").navigation()
                    logOffActivity.finish()
                }
            }

            else -> {
                val switchActivity = activity as EnvironmentSwitchActivity
                // The checked radio button decides the environment. When nothing is checked, or
                // the id is unknown, the result is null and the whole branch does nothing.
                val environment = when ((switchActivity.mBinding as ActivityEnvironmentSwitchBinding).rgEnvironment.checkedRadioButtonId) {
                    com.valroren.user.R.id.rb_debug_environment -> AppEnvironment.DEBUG
                    com.valroren.user.R.id.rb_uat_environment -> AppEnvironment.UAT
                    com.valroren.user.R.id.rb_release_environment -> AppEnvironment.RELEASE
                    else -> null
                }
                if (environment != null) {
                    // Picking the current environment only shows a toast, and nothing is stored or
                    // posted.
                    if (environment == AppEnvironmentManager.getCurrentEnvironment(switchActivity)) {
                        switchActivity.showToast(com.valroren.user.R.string.setting_environment_same_tip)
                    } else {
                        // When getMmkv returns null, this call is skipped but the event is still
                        // posted and the screen is still refreshed.
                        AppEnvironmentManager.getMmkv()?.j("key_selected_environment", environment.value)
                        // The event carries the same environment value that was stored above, and
                        // it is posted under the event class's name.
                        val event = EnvironmentChangedEvent(environment.value)
                        (ApplicationScopeViewModelProvider.a() as EventBusCore)
                            .g(event, EnvironmentChangedEvent::class.java.name)
                        switchActivity.renderEnvironment()
                        val successText = switchActivity.getString(
                            com.valroren.user.R.string.setting_environment_switch_success,
                            environment.displayName
                        )
                        switchActivity.showToast(successText)
                    }
                }
            }
        }
    }
}
