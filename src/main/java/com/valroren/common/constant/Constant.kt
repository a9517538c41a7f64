/*
 * Builds the privacy page URL with the current milliseconds added, so each call returns a
 * different string; the three aliases delegate to it.
 */
package com.valroren.common.constant

/**
 * 隐私政策链接
 *
 * @return H5隐私政策链接
 */
fun privacyPolicyUrl(): String {
    return "https://www.ridehail.example/bt/driverPrivacy.html?date=${System.currentTimeMillis()}"
}

fun getPrivacyUrl(): String = privacyPolicyUrl()

fun getPrivacyPolicyUrl(): String = privacyPolicyUrl()

fun privacyUrl(): String = privacyPolicyUrl()
