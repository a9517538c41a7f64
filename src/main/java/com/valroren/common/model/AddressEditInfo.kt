/*
 * Address entry: place name, distance text, and default-address flag.
 */
package com.valroren.common.model

data class AddressEditInfo(
    //是否是默认地址
    var isSelect : Boolean = false,
    //地点名
    var name : String,
    //距离
    var distance : String
)
