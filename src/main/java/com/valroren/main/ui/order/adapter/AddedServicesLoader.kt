/*
 * Fetches one order's detail through requestFlow and ApiManager and, if it carries added-services
 * data, fills and shows an AddedServicesDialog on the adapter's activity. Request errors go to
 * showAddServicesError as a toast. load is a suspend function, so callers must run it in a
 * coroutine, as OrderRecordAdapter does.
 */
package com.valroren.main.ui.order.adapter

import com.valroren.framework.toast.TipsToast
import com.valroren.main.dialog.AddedServicesDialog
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

/**
 * 增值服务加载器
 * 负责加载和显示订单的增值服务信息
 *
 * @property adapter 订单记录适配器
 * @property orderId 订单ID
 * @constructor 创建增值服务加载器
 * @param adapter 订单记录适配器，用于获取Activity上下文
 * @param orderId 订单ID，用于查询增值服务
 */
class AddedServicesLoader(
    private val adapter: OrderRecordAdapter,
    private val orderId: String
) {

    /**
     * 加载增值服务信息
     * 执行网络请求获取订单详情中的增值服务数据，并显示增值服务对话框
     *
     * 使用流程：
     * 1. 调用 requestFlow 发起网络请求
     * 2. 从订单详情中提取增值服务数据
     * 3. 如果有增值服务则显示对话框
     *
     * 注意：
     * - 如果获取失败或无增值服务数据，不显示对话框
     */
    suspend fun load(){
        val data = requestFlow(errorBlock = { code, message ->
            showAddServicesError(code, message)
        }) {
            ApiManager.getApi().getOrderDetail(orderId)
        }
        // The top-level list wins; the nested order's list is read only when the top-level one is
        // null. An empty but non-null list still counts, so the dialog opens.
        val services = data?.value_added_services ?: data?.order?.value_added_services
        if (services != null) {
            AddedServicesDialog.Builder(adapter.activity)
                .apply { populateServices(services) }
                .show2()
        }
    }
    /**
     * The error code is ignored. Only the server message is shown, or a fixed fallback text when
     * that message is null.
     */
    private fun showAddServicesError(code: Int?, message: String?){
        if(message == null){
            TipsToast.show(
                "获取增值服务失败"
            )
        }else {
            TipsToast.show(
                message
            )
        }

    }
}
