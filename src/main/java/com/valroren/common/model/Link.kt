/*
 * Mutable link entry with label, url and active flag, which starts false.
 */
package com.valroren.common.model

data class Link(
    var active: Boolean = false,
    var label: String? = "",
    var url: String? = ""
)
