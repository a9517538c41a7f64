/*
 * Holds one read-only string; backticks allow the hyphenated property name Content-Type.
 */
package com.valroren.common.model

data class Option(val `Content-Type`: String)
