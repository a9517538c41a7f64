/*
 * Gson type token that keeps the generic type AMapNaviPath for deserialization.
 */
package com.valroren.main.ui.order

import com.amap.api.navi.model.AMapNaviPath
import com.google.gson.reflect.TypeToken

internal class ChangeRouteTypeToken4 : TypeToken<AMapNaviPath>()
