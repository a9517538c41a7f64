/*
 * Holds a driver's authentication record as a Parcelable: identity card, driving licence, vehicle
 * permit, ride-hailing driver and transport certificates, and nested company, fleet and
 * vehicle-model objects. Most fields are mutable and default to empty strings or zero. The
 * completeness checks test only whether each section's required text fields are non-null and
 * non-empty; they never parse dates or numbers. merge returns a new copy that takes certificate
 * fields from another instance and does not change this one.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code writes and reads every primary-constructor property, so any new
 * property needs a type that Parcelize can handle.
 */
@Parcelize
data class AuthInfo(
    var auth_log_msg: String? = "",
    var auth_status: Int = 0,
    var brand_name: String = "",
    var car_owner_name: String? = "",
    var car_register_date: String? = "",
    var city_id: Int = 0,
    var city_name: String? = "",
    var company_id: Int = 0,
    var company_info: CompanyInfo? = CompanyInfo(),
    var create_time: String? = "",
    var drive_cert_long_term: Int = 1,
    var drive_cert_end_date: String? = "",
    var drive_cert_register_date: String? = "",
    var driver_cert_no: String? = "",
    var driver_cert_pic: String? = "",
    var driver_cert_pic_path: String? = "",
    var driving_permit_pic: String? = "",
    var driving_permit_pic_path: String? = "",
    var fleet_code: String? = "",
    var fleet_info: FleetInfo? = FleetInfo(),
    var id: Int = 0,
    var id_card_no: String? = "",
    var id_card_pic_head: String? = "",
    var id_card_pic_head_path: String? = "",
    var id_card_pic_tail: String? = "",
    var id_card_pic_tail_path: String? = "",
    var name: String? = "",
    var phone: String? = "",
    var plate_no: String? = "",
    var remark: String? = "",
    var ride_hailing_drive_cert_no: String = "",
    var ride_hailing_drive_cert_pic: String = "",
    var ride_hailing_drive_cert_pic_path: String = "",
    var ride_hailing_transport_cert_no: String = "",
    var ride_hailing_transport_cert_pic: String = "",
    var ride_hailing_transport_cert_pic_path: String = "",
    var ride_hailing_drive_cert_start_date: String = "",
    var ride_hailing_drive_cert_end_date: String = "",
    var ride_hailing_transport_cert_end_date: String = "",
    var ride_hailing_transport_cert_start_date: String = "",
    var serie_name: String = "",
    var status: Int = 0,
    var update_time: String? = "",
    var uuid: String? = "",
    var vehicle_color: String? = "",
    var vehicle_mode_id: Int? = 0,
    var vehicle_model_info: VehicleModelInfo? = VehicleModelInfo(),
    var person_with_id_card_pic: String? = "",
    var person_with_id_card_pic_path: String? = "",
    var person_with_car_pic: String? = "",
    var person_with_car_pic_path: String? = ""
) : Parcelable {
    fun brandName(): String {
        // Joins the two names with no separator: brand "A" and series "B" give "AB", and two empty
        // names give "".
        return "$brand_name$serie_name"
    }

    fun isDrive(): Boolean {
        // Both halves of each check are non-null Strings, so isNullOrEmpty acts as isEmpty here;
        // the _path field is not part of the check.
        return !(ride_hailing_drive_cert_pic.isNullOrEmpty()
                || ride_hailing_drive_cert_no.isNullOrEmpty()
                || ride_hailing_drive_cert_start_date.isNullOrEmpty()
                || ride_hailing_drive_cert_end_date.isNullOrEmpty())
    }

    fun isTransport(): Boolean {
        // Mirrors isDrive for the transport certificate, and likewise ignores the _path field.
        return !(ride_hailing_transport_cert_pic.isNullOrEmpty()
                || ride_hailing_transport_cert_no.isNullOrEmpty()
                || ride_hailing_transport_cert_start_date.isNullOrEmpty()
                || ride_hailing_transport_cert_end_date.isNullOrEmpty())
    }

    fun isUpDriverCert(): Boolean {
        // These three fields are required whatever the term type is.
        if (driver_cert_pic.isNullOrEmpty()
            || driver_cert_no.isNullOrEmpty()
            || drive_cert_register_date.isNullOrEmpty()
        ) {
            return false
        }
        // With drive_cert_long_term == 2 no end date is required
        if (drive_cert_long_term == 2) {
            return true
        }
        // Every other term value, including the default 1, needs an end date. For example, term 1
        // with drive_cert_end_date "" returns false.
        if (drive_cert_end_date.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun isUpId(): Boolean {
        // Identity is complete only when the name, the number, both card sides and the photo of
        // the person holding the card are all present; the _path fields are not checked.
        return !(name.isNullOrEmpty()
                || id_card_no.isNullOrEmpty()
                || id_card_pic_head.isNullOrEmpty()
                || id_card_pic_tail.isNullOrEmpty()
                || person_with_id_card_pic.isNullOrEmpty())
    }

    fun isUpPermit(): Boolean {
        // brand_name is required but serie_name is not, so brandName() can still be just the brand
        // when this returns true.
        return !(driving_permit_pic.isNullOrEmpty()
                || car_owner_name.isNullOrEmpty()
                || car_register_date.isNullOrEmpty()
                || plate_no.isNullOrEmpty()
                || vehicle_color.isNullOrEmpty()
                || brand_name.isNullOrEmpty()
                || person_with_car_pic.isNullOrEmpty())
    }

    // Copies the uploaded certificate fields from other; null values keep this instance's value
    fun merge(other: AuthInfo): AuthInfo {
        // Non-null fields such as brand_name and the ride-hailing fields are always overwritten,
        // so an empty string in other clears a filled value. Nullable fields also take an empty
        // string from other: name "X" merged with null stays "X", but merged with "" becomes "".
        // Unlisted fields keep this instance's values, including drive_cert_long_term, so
        // isUpDriverCert on the result pairs this term type with other's end date.
        return copy(
            brand_name = other.brand_name,
            car_owner_name = other.car_owner_name ?: car_owner_name,
            car_register_date = other.car_register_date ?: car_register_date,
            drive_cert_end_date = other.drive_cert_end_date ?: drive_cert_end_date,
            drive_cert_register_date = other.drive_cert_register_date ?: drive_cert_register_date,
            driver_cert_no = other.driver_cert_no ?: driver_cert_no,
            driver_cert_pic = other.driver_cert_pic ?: driver_cert_pic,
            driving_permit_pic = other.driving_permit_pic ?: driving_permit_pic,
            id_card_no = other.id_card_no ?: id_card_no,
            id_card_pic_head = other.id_card_pic_head ?: id_card_pic_head,
            id_card_pic_tail = other.id_card_pic_tail ?: id_card_pic_tail,
            name = other.name ?: name,
            plate_no = other.plate_no ?: plate_no,
            ride_hailing_drive_cert_no = other.ride_hailing_drive_cert_no,
            ride_hailing_drive_cert_pic = other.ride_hailing_drive_cert_pic,
            ride_hailing_drive_cert_start_date = other.ride_hailing_drive_cert_start_date,
            ride_hailing_drive_cert_end_date = other.ride_hailing_drive_cert_end_date,
            ride_hailing_transport_cert_no = other.ride_hailing_transport_cert_no,
            ride_hailing_transport_cert_pic = other.ride_hailing_transport_cert_pic,
            ride_hailing_transport_cert_start_date = other.ride_hailing_transport_cert_start_date,
            ride_hailing_transport_cert_end_date = other.ride_hailing_transport_cert_end_date,
            vehicle_color = other.vehicle_color ?: vehicle_color,
            person_with_id_card_pic = other.person_with_id_card_pic ?: person_with_id_card_pic,
            person_with_car_pic = other.person_with_car_pic ?: person_with_car_pic
        )
    }
}
