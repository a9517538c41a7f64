/*
 * Groups one order's destination records from a snapshot into a batch of targets and stamps the
 * batch with the current generation, so a caller can later test whether that batch is still
 * current.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDestinationRecord

@Suppress("UNCHECKED_CAST")
class OrderModificationReceiptState {
    data class Target(
        val keys: Set<String>,
        val recordId: Int,
        val sessionId: String?
    )

    data class Batch(
        val generation: Long,
        val orderId: String,
        val way: Int,
        val targets: ArrayList<Target>
    )

    var generation: Long = 0

    fun buildBatch(
        way: Int,
        orderId: String,
        recordsSnapshot: LinkedHashMap<String, OrderDestinationRecord>
    ): Batch? {
        if (way !in 1..2) return null
        val grouped = recordsSnapshot.asSequence()
            .filter { (_, record) ->
                val recordId = record.id ?: 0
                recordId > 0 && record.order_id?.toString() == orderId
            }
            .groupBy { (key, record) ->
                record.modify_session_id?.takeIf { it.isNotBlank() }?.let { "session:$it" }
                    ?: "record:$key"
            }
        val targets = grouped.values.mapTo(ArrayList<Target>(grouped.size)) { entries ->
            val first = entries.first().value
            Target(
                keys = entries.map { it.key }.toSet(),
                recordId = first.id!!,
                sessionId = first.modify_session_id?.takeIf { it.isNotBlank() }
            )
        }
        return targets.takeIf { it.isNotEmpty() }?.let { Batch(generation, orderId, way, it) }
    }

    /**
     * A batch goes stale as soon as generation is changed after the batch was built.
     */
    fun isCurrentBatch(batch: Batch): Boolean = batch.generation == generation
}
