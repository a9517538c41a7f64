/*
 * Opens the pin-pao chat screen through its ARouter path.
 */
package com.valroren.common.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 消息模块：拼抛会话页由消息模块按路由提供，未装载该模块时路由找不到页面
 */
object MsgServiceProvider {
    const val PATH_PIN_PAO_CHAT = "/msg/activity/pin_pao_chat"

    @JvmStatic
    fun toPinPaoChatActivity(context: Context, orderId: Int?) {
        // The order id goes under the "id" key; a null orderId is sent as 0.
        ARouter.getInstance().build(PATH_PIN_PAO_CHAT)
            .withInt("id", orderId ?: 0)
            .navigation(context)
    }
}
