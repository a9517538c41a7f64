/*
 * Event payload with one isRefresh flag that defaults to true.
 */
package com.valroren.common.event

data class ReadyRefreshEvent(val isRefresh: Boolean = true)
