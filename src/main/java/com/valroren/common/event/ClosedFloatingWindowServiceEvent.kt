/*
 * Event payload with one isClosed flag that defaults to false.
 */
package com.valroren.common.event

data class ClosedFloatingWindowServiceEvent(val isClosed: Boolean = false)
