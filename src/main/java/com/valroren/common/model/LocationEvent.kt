/*
 * Wraps one immutable Boolean, exposed as str, in an otherwise empty class.
 */
package com.valroren.common.model

class LocationEvent(val str: Boolean)
