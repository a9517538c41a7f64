package com.valroren.common.model

//上报当前位置地址
data class Point(
    var location: String? = ""
)
