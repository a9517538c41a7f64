package com.valroren.main.ui.order

import com.google.gson.reflect.TypeToken
import com.valroren.common.model.OssPointInfo

internal class OnCalculateRouteTypeToken2 : TypeToken<OssPointInfo>()
