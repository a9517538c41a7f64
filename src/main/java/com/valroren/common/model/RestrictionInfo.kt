package com.valroren.common.model

/**
 * 段落限制信息
 */
data class RestrictionInfo(
    var cityCode: Int = 0,
    var descLen: Int = 0,
    var restrictionTitle: String? = "",
    var tips: String? = "",
    var titleLen: Int = 0,
    var titleType: Int = 0,
)
