package com.valroren.main.ui.order

import com.amap.api.navi.model.AMapNaviPath
import com.google.gson.reflect.TypeToken

internal class OnCalculateRouteTypeToken1 : TypeToken<AMapNaviPath>()
