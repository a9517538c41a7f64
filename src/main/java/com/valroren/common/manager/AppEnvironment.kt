/*
 * Lists the three service environments. Each one carries its stored key, display name, map key, H5
 * base URL and API URL.
 */
package com.valroren.common.manager

/**
 * 服务环境：接口地址、H5地址与高德Key
 */
enum class AppEnvironment(
    val value: String,
    val displayName: String,
    val amapKey: String,
    val webUrl: String,
    private val apiUrl: String
) {
    DEBUG("debug", "开发环境", "amap-key-debug.example", "https://h5-dev.example/driver-h5/", "https://api-dev.example/"),
    UAT("uat", "测试环境", "amap-key-uat.example", "https://h5-uat.example/driver-h5/", "https://api-uat.example/"),
    RELEASE("release", "正式环境", "amap-key-release.example", "https://h5.example/driver-h5/", "https://api.example/");

    /** 接口地址；系统属性 driver.api.<value>（如 driver.api.debug=http://127.0.0.1:8080/）可将其指向别处 */
    val baseUrl: String get() = System.getProperty("driver.api.$value")?.takeIf { it.isNotBlank() } ?: apiUrl

    companion object {
        /**
         * Compares value exactly, so null or an unknown string gives null and callers fall back to
         * another environment.
         */
        fun of(value: String?): AppEnvironment? = entries.firstOrNull { it.value == value }
    }
}
