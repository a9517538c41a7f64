/*
 * Event payload with one success flag that defaults to true.
 */
package com.valroren.common.event

data class CheckPhoneEvent(val isSuccess: Boolean = true)
