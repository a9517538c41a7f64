/*
 * Review states, each pairing a numeric code with its display text.
 */
package com.valroren.common.model

enum class AuthStatus (val code: Int, val msg: String) {
    AUTH_COMPLETED(1, "已通过"),
    AUTH_WAIT(2, "待审核"),
    AUTH_UN_EDIT(3, "待完善"),
    AUTH_REJECT(4, "拒绝")
}
