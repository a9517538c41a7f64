package com.valroren.common.model

/**
 * 上报二维码数据
 */
data class ReportQrCodeInfo(
    var url: String? = "",
    var scene_str: String? = ""
)
