/*
 * Holds one vehicle record with snake_case properties. vehicle_mode nests the model details and is
 * the only property without a default, so callers must always pass it.
 */
package com.valroren.common.model

data class Vehicle(
    var company_id: Int = 0,
    var create_by: Int = 0,
    var created_at: String? = "",
    var driver_id: Int = 0,
    var id: Int = 0,
    var plate_no: String? = "",
    var remark: String? = "",
    var status: Int = 0,
    var update_by: Int = 0,
    var updated_at: String? = "",
    var vehicle_color: String? = "",
    var vehicle_mode: VehicleMode?,
    var vehicle_mode_id: Int = 0,
    var use_type_name: String? = "",
    var vehicle_channel_types: List<String>? = listOf()
)
