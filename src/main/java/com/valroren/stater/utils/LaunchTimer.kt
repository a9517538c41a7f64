/*
 * Declares empty internal class LaunchTimer and its empty nested Entry.
 */
package com.valroren.stater.utils

internal class LaunchTimer {
    internal class Entry
}
