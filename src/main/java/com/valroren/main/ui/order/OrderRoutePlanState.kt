/*
 * Tracks one route-plan request at a time across revisions, with a bounded retry count.
 * pendingRequest and inFlightRequest are never assigned a request here, so callers fill them.
 * invalidate starts a new revision and drops the pending request. complete consumes the in-flight
 * request and reports whether its result still counts, and acceptDispatch checks a request before
 * it is sent again.
 */
package com.valroren.main.ui.order

class OrderRoutePlanState {
    data class Plan(
        val startLatitude: Double,
        val startLongitude: Double,
        val endLatitude: Double,
        val endLongitude: Double,
        val requireLocation: Boolean,
        val source: String,
    )

    data class Request(
        val revision: Long,
        val plan: Plan,
    )

    data class Completion(
        val accepted: Boolean,
        val retryNumber: Int = 0,
        val exhausted: Boolean = false,
    )

    var revision = 0L

    var pendingRequest: Request? = null

    var inFlightRequest: Request? = null

    var retryCount = 0

    var exhausted = false

    var isPaused = false

    /**
     * Leaves inFlightRequest set; its later completion is rejected because the revision no longer
     * matches.
     */
    fun invalidate() {
        revision += 1
        pendingRequest = null
        retryCount = 0
        exhausted = false
    }

    /**
     * The first two failures return retry numbers 1 and 2. The third sets exhausted and leaves
     * retryCount at 2. The pending request stays set after a failure and is cleared only on
     * success.
     */
    fun complete(success: Boolean): Completion? {
        val request = inFlightRequest ?: return null
        inFlightRequest = null

        // A request from an older revision, or one that is no longer pending,
        // leaves the retry state unchanged.
        if (request.revision != revision || pendingRequest?.revision != request.revision) {
            return Completion(accepted = false, retryNumber = 0, exhausted = false)
        }
        if (success) {
            pendingRequest = null
            retryCount = 0
            exhausted = false
            return Completion(accepted = true, retryNumber = 0, exhausted = false)
        }
        if (retryCount >= MAX_RETRY_COUNT) {
            exhausted = true
            return Completion(accepted = true, retryNumber = 0, exhausted = true)
        }
        retryCount += 1
        return Completion(accepted = true, retryNumber = retryCount, exhausted = false)
    }

    /** 等待放行后，仅当该请求仍是当前修订号的在途请求时才再次派发。 */
    fun acceptDispatch(request: Request): Boolean =
        request.revision == revision && inFlightRequest?.revision == request.revision

    private companion object {
        const val MAX_RETRY_COUNT = 2
    }
}
