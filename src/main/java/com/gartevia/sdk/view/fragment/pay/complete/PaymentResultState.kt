/*
 * Tracks a payment's outcome: whether success is confirmed, whether it was notified, and whether a
 * query is running. No method clears success, and after it is set beginQuery refuses further
 * queries.
 */
package com.gartevia.sdk.view.fragment.pay.complete

class PaymentResultState(
    success: Boolean = false,
    successNotified: Boolean = false
) {

    /**
     * A notified flag implies success, so restoring (false, true) still gives success true.
     */
    var success: Boolean = success || successNotified
        private set

    var successNotified: Boolean = successNotified
        private set

    var querying: Boolean = false
        private set

    fun beginQuery(orderId: String): Boolean {
        if (success || querying || orderId.isBlank()) return false
        querying = true
        return true
    }

    fun queryCompleted(paid: Boolean) {
        querying = false
        if (paid) {
            confirmSuccess()
        }
    }

    fun queryFailed() {
        querying = false
    }

    fun confirmSuccess() {
        success = true
        querying = false
    }

    fun consumeSuccessNotification(): Boolean {
        if (!success || successNotified) return false
        successNotified = true
        return true
    }
}
