package com.valroren.common.model

/**
 * 被点击时传递的城市信息
 */
class CitySelectEvent(val obj: CityEntity)
