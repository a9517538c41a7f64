/*
 * Event payload identified only by its required name string.
 */
package com.valroren.common.event

data class GlobalEvent(
    /**
     * 事件名
     */
    val name: String
)
