/*
 * Event payload with one isInitial flag that defaults to true.
 */
package com.valroren.common.event

data class InitialSDKEvent(val isInitial: Boolean = true)
