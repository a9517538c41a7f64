package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 行程中修改起终点的记录
 */
@Parcelize
data class OrderDestinationRecord(
    var id: Int? = null,
    var order_id: Int? = null,
    var is_plan_route: Int? = null,
    var status: Int? = null,
    var modify_type: Int? = null,
    var modify_session_id: String? = null,
    var source: Int? = null,
    var type: Int? = null,
    var before_latitude: String? = null,
    var before_longitude: String? = null,
    var after_latitude: String? = null,
    var after_longitude: String? = null,
) : Parcelable
