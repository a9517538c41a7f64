/*
 * Holds invite data whose QR image and expiry may arrive under several alternative field names,
 * and builds display text from it. The lookups take the first non-blank alias in a fixed order;
 * the text helpers fall back to fixed text when a name is missing.
 */
package com.valroren.common.model

data class DriverInviteInfo(
    var qr_code: String? = "",
    var qrCode: String? = "",
    var invite_qr_code: String? = "",
    var inviteQrCode: String? = "",
    var qrcode_base64: String? = "",
    var expire_time: String? = "",
    var expireTime: String? = "",
    var expire_date_time: String? = "",
    var driver_name: String? = "",
    var fleet_name: String? = ""
) {
    /**
     * List order sets priority: with qr_code blank and qrCode set, qrCode is returned; if all are
     * null or blank, the result is null.
     */
    fun qrUrl(): String? {
        return listOf(
            qr_code,
            qrCode,
            invite_qr_code,
            inviteQrCode,
            qrcode_base64
        ).firstOrNull { !it.isNullOrBlank() }
    }

    fun expireText(): String? {
        return listOf(
            expire_time,
            expireTime,
            expire_date_time
        ).firstOrNull { !it.isNullOrBlank() }
    }

    /**
     * A null or blank driver_name drops the name prefix, leaving only the fixed text.
     */
    fun inviteDisplayTitle(): String {
        return if (!driver_name.isNullOrBlank()) {
            "${driver_name}邀请您"
        } else {
            "邀请您"
        }
    }

    fun inviteDisplaySubtitle(): String {
        return "海量接送机订单等你来接\n收入稳定有保障"
    }

    fun inviteDisplayTeam(): String {
        return if (!fleet_name.isNullOrBlank()) {
            "加入$fleet_name"
        } else {
            "加入"
        }
    }
}
