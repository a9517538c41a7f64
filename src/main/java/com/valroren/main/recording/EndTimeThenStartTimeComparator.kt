/*
 * Orders recordings by end time using the wrapped comparator, then breaks ties by ascending start
 * time.
 */
package com.valroren.main.recording

import com.valroren.main.recording.database.RecordingEntity

class EndTimeThenStartTimeComparator(
    private val first: EndTimeComparator,
) : Comparator<RecordingEntity> {
    override fun compare(o1: RecordingEntity, o2: RecordingEntity): Int {
        val c = first.compare(o1, o2)
        // Ties include two recordings that have not ended, since both map to Long.MAX_VALUE.
        return if (c == 0) compareValues(o1.startTime, o2.startTime) else c
    }
}
