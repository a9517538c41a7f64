/*
 * Orders recordings by ascending end time, treating any end time of zero or below as not yet
 * ended.
 */
package com.valroren.main.recording

import com.valroren.main.recording.database.RecordingEntity

class EndTimeComparator : Comparator<RecordingEntity> {
    override fun compare(o1: RecordingEntity, o2: RecordingEntity): Int {
        // Recordings without an end time sort last.
        val e1 = if (o1.endTime > 0) o1.endTime else Long.MAX_VALUE
        val e2 = if (o2.endTime > 0) o2.endTime else Long.MAX_VALUE
        // compareValues avoids subtraction overflow, and two recordings that have not ended
        // compare as equal.
        return compareValues(e1, e2)
    }
}
