/*
 * Gson type token that keeps the generic type OssPointInfo for deserialization.
 */
package com.valroren.main.ui.order

import com.google.gson.reflect.TypeToken
import com.valroren.common.model.OssPointInfo

internal class ChangeRouteTypeToken3 : TypeToken<OssPointInfo>()
