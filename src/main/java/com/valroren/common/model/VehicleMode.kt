/*
 * Describes a vehicle model by brand_name and serie_name. Only vehicle_mode_use lacks a default,
 * so callers must pass it.
 */
package com.valroren.common.model

data class VehicleMode(
    var brand_name: String? = "",
    var create_by: Int = 0,
    var created_at: String? = "",
    var id: Int = 0,
    var vehicle_mode_use: VehicleModeUse?,
    var serie_name: String? = "",
    var update_by: Int = 0,
    var updated_at: String? = ""
)
