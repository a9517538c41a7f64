/*
 * Collects changed destination records, keyed by string, together with the order detail they
 * belong to, and turns them into a Notice on demand. recordModification stores a copy of each
 * candidate's record and the latest detail, and buildNotice reads both back.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDestinationRecord
import com.valroren.common.model.OrderDetail

internal class OrderModificationNoticeState {
    val modifiedRecords = linkedMapOf<String, OrderDestinationRecord>()
    val savedRecords = linkedMapOf<String, OrderDestinationRecord>()
    var detail: OrderDetail? = null

    fun buildNotice(): Notice? {
        if (modifiedRecords.isEmpty()) return null

        // Also null when no detail was recorded, even if records exist.
        return Notice(
            records = modifiedRecords.values.toList(),
            detail = detail ?: return null,
        )
    }

    fun restoreSavedRecords(): LinkedHashMap<String, OrderDestinationRecord> {
        val copiedRecords = linkedMapOf<String, OrderDestinationRecord>()
        savedRecords.forEach { (key, value) ->
            copiedRecords[key] = value.copy()
        }
        return copiedRecords
    }

    fun recordModification(candidate: OrderModificationTracker.Candidate, detail: OrderDetail) {
        this.detail = detail
        // A repeated key replaces the earlier record but keeps its original place in the insertion
        // order.
        modifiedRecords[candidate.key] = candidate.record.copy()
    }

    data class Notice(
        val records: List<OrderDestinationRecord>,
        val detail: OrderDetail,
    )
}
