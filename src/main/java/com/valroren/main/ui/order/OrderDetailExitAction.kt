/*
 * Leaves the order detail screen: every kind calls MainServiceProvider.toMain2 first and finishes
 * the activity last.
 */
package com.valroren.main.ui.order

import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.start.StartActivityAgent
import com.hjq.permissions.start.StartActivityDelegateByActivity
import com.hjq.permissions.tools.PermissionApi
import com.valroren.common.provider.MainServiceProvider

/**
 * kind=0 时在关闭页面前额外发起权限相关跳转；其余情况直接关闭页面。
 */
class OrderDetailExitAction(
    private val activity: OrderDetailActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
            MainServiceProvider.toMain2(activity)
            // For kind 0, the three permission entries go through PermissionApi.a, and the result
            // is handed to StartActivityAgent.a with this activity as the start delegate, all
            // before finish runs.
            val permissions = PermissionApi.a(activity, listOf(
                PermissionLists.c(),
                PermissionLists.b(),
                PermissionLists.a(),
            ))
            StartActivityAgent.a(
                activity,
                StartActivityDelegateByActivity(activity),
                permissions,
                1025,
                null
            )
            activity.finish()
        }
        else -> {
            MainServiceProvider.toMain2(activity)
            activity.finish()
        }
    }
}
