package com.valroren.common.model

//修改列表中具体城市点击事件
class CityEvent(val cityEntity: CityEntity)
