package com.valroren.main.ui.order

internal class OrderDetailLoadState {
    var lastLoadTime = 0L
    var requestCounter = 0L
    var pinnedRequest: Long? = null
    var latestRequestId = 0L

    // Returns a new request id; when pinned, it is also remembered as the pinned request.
    fun nextRequestId(pin: Boolean): Long {
        // Ids start at 1; pinnedRequest keeps the latest pinned id until another pinned call.
        requestCounter += 1
        if (pin) pinnedRequest = requestCounter
        return requestCounter
    }
}
