/*
 * Main module contract that ARouter can resolve as an IProvider; MainServiceProvider obtains it
 * from /main/service/home. Every member takes a Context and returns nothing, and that provider
 * wraps five of the ten members, with toMain always given position 0.
 */
package com.valroren.common.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IMainService : IProvider {
    /**
     * H5
     */
    fun toH5(
        context: Context,
        url: String,
        title: String?,
    )

    /**
     * 主页
     */
    fun toMain(
        context: Context,
        position: Int,
    )

    /**
     * 订单详情
     */
    fun toOrderDetail(
        context: Context,
        orderId: String,
    )

    fun stopRecording(context: Context)

    /**
     * 订单主页
     */
    fun toOrderIndex(context: Context)

    /**
     * 订单待办
     */
    fun toOrderReady(context: Context)

    /**
     * 工作记录列表
     */
    fun toOrderRecord(context: Context)

    /**
     * 副驾子单列表
     */
    fun toOrderSub(context: Context)

    /**
     * 选择城市
     */
    fun toSelectCity(context: Context)

    /**
     * 司乘邀请绑定
     */
    fun toDriverInvite(context: Context)
}
