/*
 * Click handler on the floating window that flips the driver's on-duty status. Going on duty is
 * refused with a long toast unless the permission check passes, while going off duty is never
 * checked. Otherwise it shows a short status toast, stores the new status on the service,
 * refreshes the alert icon and passes the new status to updateDriverStatus.
 */
package com.valroren.main.alarm

import android.os.Build
import android.view.View
import android.widget.Toast
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi
import com.valroren.framework.helper.SumAppHelper

class ToggleDriverStatusClickListener(private val floatingWindowService: FloatingWindowService) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        // The permission check runs only when going on duty. On API 29 (Q) and later the list has
        // three entries, and on earlier versions it has two.
        if (!floatingWindowService.isOnDuty && PermissionApi.b(
                SumAppHelper.getApp(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    listOf(
                        PermissionLists.c(),
                        PermissionLists.b(),
                        PermissionLists.a()
                    )
                } else {
                    listOf(PermissionLists.c(), PermissionLists.b())
                }
            ).not()
        ) {
            Toast.makeText(
                floatingWindowService, "请先开启定位权限或去APP中点击出车和收车", Toast.LENGTH_LONG
            ).show()
            return
        }

        // This is the status after the click: if isOnDuty was false it becomes true, and the toast
        // reads "正在出车...".
        val currentDutyStatus = !floatingWindowService.isOnDuty

        val statusMessage = if (currentDutyStatus) {
            "正在出车..."
        } else {
            "正在收车..."
        }

        //悬浮窗显示
        Toast.makeText(floatingWindowService, statusMessage, Toast.LENGTH_SHORT).show()

        // Stored before the two calls below, so updateDriverStatus receives the new value.
        floatingWindowService.isOnDuty = currentDutyStatus
        floatingWindowService.updateAlertIcon()
        floatingWindowService.updateDriverStatus(floatingWindowService.isOnDuty)
    }
}
