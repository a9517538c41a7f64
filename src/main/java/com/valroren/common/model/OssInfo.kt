package com.valroren.common.model

/**
 * 返回数据
 * @property id Int
 * @property `object` String
 * @property option [Option]?
 */
data class OssInfo(
        val id: Int , val `object`: String, val sign_url: String, val option: Option?
)
