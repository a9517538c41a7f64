/*
 * Event payload that carries the new environment as a required string.
 */
package com.valroren.common.event

data class EnvironmentChangedEvent(
    /**
     * 环境
     */
    val environment: String
)
