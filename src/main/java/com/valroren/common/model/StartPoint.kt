/*
 * Wraps one nullable, mutable location string that defaults to empty.
 */
package com.valroren.common.model

data class StartPoint(var location: String? = "")
