/*
 * Checks an order detail's destination record against a chain of rules and returns either a
 * candidate to show or the reason it was skipped. Each rule returns early with its own reason
 * text. The candidate key combines order id, source and record id so that shownKeys can suppress
 * repeats; this class only reads shownKeys.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDestinationRecord
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus

@Suppress("UNCHECKED_CAST")
internal class OrderModificationTracker {

    data class Candidate(
        val key: String,
        val record: OrderDestinationRecord
    )

    data class Result(
        val candidate: Candidate?,
        val reason: String
    )

    val shownKeys = LinkedHashSet<String>()

    fun checkModification(orderId: String, detail: OrderDetail?): Result {
        val record = detail?.order_destination_record ?: return Result(null, "无修改记录")
        val recordId = record.id?.takeIf { it > 0 } ?: return Result(null, "修改记录 ID 无效")
        if (record.order_id?.toString() != orderId) {
            return Result(null, "修改记录不属于当前订单")
        }
        /**
         * A missing source falls back on from_type: 3 gives 1, and any other value gives 2.
         */
        val source = record.source ?: if (detail.from_type == 3) 1 else 2
        if (source !in 1..2) {
            return Result(null, "未知修改来源")
        }
        if (record.status == 2 || record.is_plan_route == 1) {
            return Result(null, "记录已处理或已规划")
        }
        if (record.status != null && record.status != 1) {
            return Result(null, "未知处理状态")
        }
        if (record.is_plan_route != null && record.is_plan_route != 2) {
            return Result(null, "未知规划状态")
        }
        if (record.modify_type != null && record.modify_type != 1) {
            return Result(null, "非地址修改")
        }
        if (record.type !in listOf(1, 2)) {
            return Result(null, "未知地址类型")
        }

        val status = detail.order_status?.order_status
        /**
         * Going to pickup accepts record type 1 or 2, while the two later stages accept only type
         * 2.
         */
        when (status) {
            OrderEnumStatus.GOING_TO_PICKUP.status -> Unit
            OrderEnumStatus.ARRIVED_AT_PICKUP.status,
            OrderEnumStatus.GOING_TO_DESTINATION.status -> {
                if (record.type != 2) {
                    return Result(null, "当前阶段不允许修改起点")
                }
            }
            else -> return Result(null, "当前阶段无需行中修改提醒")
        }

        /**
         * For example, order 88, source 2 and record 15 give the key 88:2:15.
         */
        val key = "$orderId:$source:$recordId"
        if (shownKeys.contains(key)) {
            return Result(null, "当前页面已展示该记录")
        }
        return Result(Candidate(key, record), "识别到待处理地址修改")
    }
}
