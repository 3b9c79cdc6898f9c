/*
 * Relays an analytics event name unchanged to CheckoutActivity.trackEvent.
 */
package com.norravia.delivery.ui.buyer.checkout

internal class TrackEventForwarder(private val activity: CheckoutActivity) {

    fun trackEventForward(event: String) = activity.trackEvent(event)
}
