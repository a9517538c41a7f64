/*
 * Event payload with one isOn flag that defaults to false.
 */
package com.valroren.common.event

data class DriverStatusChangedEvent(val isOn: Boolean = false)
