/*
 * Holds brand, series and color names with an id.
 */
package com.valroren.common.model

data class BrandInfo(
    var brand_name: String? = "",
    var id: Int = 0,
    var serie_name: String? = "",
    var color_name: String? = ""
) {
    /**
     * Joins brand and series with no separator, so "A" and "B" give "AB"; a null part appears as
     * "null".
     */
    fun brandName(): String {
        return brand_name + serie_name
    }
}
