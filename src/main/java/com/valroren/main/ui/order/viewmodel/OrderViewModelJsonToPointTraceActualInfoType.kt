/*
 * Captures TraceActualInfo as a Gson type token for JSON deserialization.
 */
package com.valroren.main.ui.order.viewmodel

import com.google.gson.reflect.TypeToken
import com.valroren.common.model.TraceActualInfo

class OrderViewModelJsonToPointTraceActualInfoType : TypeToken<TraceActualInfo>()
