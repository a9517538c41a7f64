/*
 * Event payload with one isUpdate flag that defaults to true.
 */
package com.valroren.common.event

data class LocationEvent(val isUpdate:Boolean = true)
