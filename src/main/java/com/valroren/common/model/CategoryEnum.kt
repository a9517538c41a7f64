/*
 * Maps status strings to enum constants, each also carrying a display message.
 */
package com.valroren.common.model

enum class CategoryEnum(val status: String, val msg: String = "") {

    //  接机
    AIRPORT_PICKUP("airport-pickup", "接机"),

    // 送机
    AIRPORT_DROPOFF("airport-dropoff", "送机"),

    //  接站
    STATION_PICKUP("station-pickup", "接站"),

    //  送站
    STATION_DROPOFF("station-dropoff", "送站"),

    //  包车
    DAY_RENT("day-rent", "包车");

    companion object {

        /**
         * Scans entries for an exact, case-sensitive status match: "day-rent" returns DAY_RENT,
         * while "Day-Rent" or any unknown string returns null.
         */
        fun getCategory(status: String): CategoryEnum? {
            entries.forEach {
                if (status == it.status) {
                    return it
                }
            }
            return null
        }

    }

}
