package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.SurplusFeeInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse
import java.math.BigDecimal

/**
 * 请求网络接口获取剩余费用数据
 * @param orderId String 订单ID
 * @param overtimeMinutes Long 超时分钟数
 * @param overdistanceKm BigDecimal 超出里程（公里）
 * @return BaseResponse<SurplusFeeInfo>
 */
internal suspend fun surplusFeeRequest(orderId: String, overtimeMinutes: Long, overdistanceKm: BigDecimal): BaseResponse<SurplusFeeInfo> {
    // toPlainString keeps exponent notation out of the request, so BigDecimal("1E+1") is sent as
    // "10", not "1E+1".
    return ApiManager.getApi().calcSurplusFee(orderId, overtimeMinutes, overdistanceKm.toPlainString())
}
