/*
 * Event object whose isInitialised flag is always true, so every instance equals every other,
 * shares one hash code and prints the same text.
 */
package com.valroren.common.event

class InitialiSDKEvent {

    val isInitialised = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialiSDKEvent) return false
        return isInitialised == other.isInitialised
    }

    override fun hashCode(): Int {
        return isInitialised.hashCode()
    }

    override fun toString(): String {
        return "InitialiSDKEvent(isInitiali=$isInitialised)"
    }


}
