/*
 * Event payload with a single isRefresh flag, which defaults to true.
 */
package com.valroren.common.event

data class SnatchRefreshEvent(val isRefresh: Boolean = true)
