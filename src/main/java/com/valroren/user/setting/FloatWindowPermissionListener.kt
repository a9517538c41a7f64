/*
 * Click handler that opens the system overlay-permission settings, narrowed to this app by the
 * package: URI built from its package name.
 */
package com.valroren.user.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class FloatWindowPermissionListener(private val activity: FloatWindowActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
        )
    }
}
