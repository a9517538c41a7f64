package com.valroren.main.ui.submission

/**
 * 报备页面不同二维码类型，统一维护页签展示信息与接口请求值
 * @param tabTitle 页签名称
 * @param qrLabel 二维码名称
 * @param apiValue 生成二维码接口使用的类型值
 */
enum class SubmissionCodeType(val tabTitle: String, val qrLabel: String, val apiValue: Int) {

    /**
     * 加盟商码，对应接口类型 1
     */
    ALLIANCE("加盟商码", "加盟商码", 1),

    /**
     * 司机码，对应接口类型 2
     */
    DRIVER("司机码", "司机码", 2)
}
