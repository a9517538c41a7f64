/*
 * Plain mutable holder for one city entry, not Parcelable; every field starts null until assigned.
 */
package com.valroren.common.model

class CityEntity {
    var key: String? = null
    var cityCode: String? = null//城市代码
    var pinyin: String? = null//拼音
    var name: String? = null//城市名
    var first: String? = null//首字母
}
