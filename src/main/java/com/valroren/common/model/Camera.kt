package com.valroren.common.model

// 电子眼信息
data class Camera(

    var averageSpeed: Int = 0,
    var cameraDistance: Int = 0,
    var cameraSpeed: Int = 0,
    var cameraType: Int = 0,
    var intervalLength: Int = 0,
    var intervalRemainDistance: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var reasonableSpeedInRemainDist: Int = 0,
    var speed: List<Int>? = listOf()

)
