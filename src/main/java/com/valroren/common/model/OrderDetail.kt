/*
 * Holds one order's full detail as a mutable data class that Android can parcel, grouping money,
 * time, location, status and party fields with nested order objects.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these constructor properties, so every nested type must be
 * one it can write. The seven nested-object parameters have no default and must be passed, even as
 * null. Nullable strings start as empty text and the track and location lists as empty lists, but
 * value_added_services starts as null.
 */
@Parcelize
data class OrderDetail(
    var actual_distance: Int = 0,
    var ause_location: String? = "",
    var base_amount: Int = 0,
    var insurance_fee :Double = 0.00,
    var flight_subscribe_fee :Double = 0.00,
    var information_service_fee :Double = 0.00,
    var cancel_reason: String? = "",
    var city_name: String? = "",
    var cancel_time: String? = "",
    var driver_name: String? = "",
    var duse_location: String? = "",
    var order: Order?,
    var order_track: List<OrderTrack?>? = emptyList(),
    var order_location: List<OrderLocation?>? = emptyList(),
    var order_number: String? = "",
    var purchase_order_id: String? = "",
    var from_type: Int = 0,
    var purchase_partner_name: String? = "",
    var order_remark: String? = "",
    var order_status: OrderStatus?,
    var order_driver_status: OrderDriverStatus?,
    var order_passenger: OrderPassenger?,
    var order_settlement: OrderSettlement?,
    var vehicle_use: VehicleUse?,
    var order_status_name: String? = "",
    var order_time: String? = "",
    var payment_time: String? = "",
    var ready_time: String? = "",
    var taken_time: String? = "",
    var estimate_distance: Double = 0.0,
    var use_time: String? = "",
    var total_price: Double = 0.0,
    var category_code: String? = "",
    var flight_number: String? = "",
    var fixed_code: String? = "",
    var id: Int = 0,
    var order_destination_record: OrderDestinationRecord?,
    var pickup_card_need: Int = 0,
    var card_holding_fee: Double = 0.00,
    var card_holding_company_share: Double = 0.00,
    var driver_pickup_holding_fee: Double = 0.00,
    var time_kilometers: String? = "",
    var remark: String? = "",
    var duration_day: Int = 0,
    var orderer_phone: String? = "",
    var value_added_services: List<AddedService>? = null
    ) : Parcelable
