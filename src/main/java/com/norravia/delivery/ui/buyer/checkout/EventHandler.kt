/*
 * Relays an event key unchanged to CheckoutActivity.onHandleEvents.
 */
package com.norravia.delivery.ui.buyer.checkout

internal class EventHandler(private val activity: CheckoutActivity) {

    fun handleEvent(event: String) = activity.onHandleEvents(event)
}
