/*
 * Groups a version code with northeast and southwest values, each defaulting to a new instance.
 */
package com.valroren.common.model

data class Bounds(
    var mVersionCode: Int = 0,
    var northeast: Northeast? = Northeast(),
    var southwest: Southwest? = Southwest()
)
