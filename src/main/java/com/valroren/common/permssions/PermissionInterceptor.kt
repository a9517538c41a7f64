/*
 * Runs after each permission request. If any permission was not granted, it shows a dialog that
 * offers to open this app's system settings page so the user can grant it by hand.
 */
package com.valroren.common.permssions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.permission.base.IPermission
import com.valroren.common.R

/**
 * 权限请求拦截：有权限被拒绝时提示前往设置页手动授权
 */
class PermissionInterceptor : OnPermissionInterceptor {

    override fun onRequestEnd(activity: Activity, permissions: List<IPermission>, grantedList: List<String>, allGranted: Boolean) {
        // Nothing is shown when all permissions were granted or the activity is already finishing.
        if (allGranted || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.common_permission_alert)
            .setMessage(R.string.common_permission_manual_fail_hint)
            .setPositiveButton(R.string.common_permission_goto_setting_page) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(R.string.default_cancel, null)
            .show()
    }
}
