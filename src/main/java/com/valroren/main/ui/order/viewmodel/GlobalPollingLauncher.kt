/*
 * Polls order data while the app process is at least STARTED and posts each result to
 * pollingOrderLiveData. For an order id it has not seen before, it shows a matched-order dialog.
 * repeatOnLifecycle stops the loop when the process drops below STARTED and starts it again, with
 * a new fetch, when it returns. Ids that were already handled are stored in MMKV under
 * order_id_set.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.valroren.main.ui.home.ActivityStackManager
import com.valroren.user.manager.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 定义全局轮询行为（作为扩展属性）
 */
internal val globalPollingLauncher: suspend OrderViewModel.() -> Unit = {
    val processLifecycleOwner = ProcessLifecycleOwner.get()

    // 在进程生命周期内，仅当处于 STARTED 或 RESUMED 状态时轮询
    processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

        // 立即触发首次轮询
        if (!isActive) return@repeatOnLifecycle
        // The first fetch runs before any delay, so data is posted as soon as the process starts.
        var orderData = fetchOrderData()

        // 循环拉取数据与定时等待
        while (true) {
            // A null result is also posted; orderId is then null, so no dialog is tried.
            pollingOrderLiveData.value = orderData
            val orderId = orderData?.order_status?.order_id
            // 若订单ID不为空且之前未弹过提示，则走弹窗逻辑
            if (orderId != null &&
                UserManager.mmkv.decodeStringSet("order_id_set", null)?.contains(orderId) != true
            ) {
                // The id is saved before the activity check, so if no live FragmentActivity is
                // current, that order's dialog is never shown later.
                val orderIdSet = UserManager.mmkv.decodeStringSet("order_id_set", null) ?: LinkedHashSet()
                val newSet = HashSet(orderIdSet).apply { add(orderId) }
                UserManager.mmkv.encode("order_id_set", newSet)
                // 获取当前 Activity
                (ActivityStackManager.currentActivity?.get() as? FragmentActivity)?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // 在主线程弹窗
                        activity.runOnUiThread(MatchedOrderDialogTask(activity))
                    }
                }
            }
            // Each cycle is publish, then wait 10,000 ms, then fetch, so updates come about ten
            // seconds plus fetch time apart.
            delay(10_000)
            if (!isActive) return@repeatOnLifecycle
            orderData = fetchOrderData()
        }
    }
}
