/*
 * Wraps an optional event callback. A null callback maps to one shared instance that ignores all
 * events.
 */
package com.norravia.delivery.checkout.adpage.tracking

fun interface TrackEvent : (String, Map<String, Any>) -> Unit {
    companion object {
        fun create(trackEvent: ((String, Map<String, Any>) -> Unit)?): TrackEvent =
            if (trackEvent != null) {
                TrackEvent(trackEvent)
            } else {
                NoOp
            }

        private val NoOp = TrackEvent { _, _ -> /*NO-OP*/ }
    }
}
