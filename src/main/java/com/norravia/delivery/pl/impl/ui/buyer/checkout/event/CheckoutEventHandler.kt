/*
 * Checkout analytics contract for tracking page views and keyed events.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.event

interface CheckoutEventHandler {
    fun trackPage(key: String, data: Map<String, Any?>?)
    fun trackEvent(key: String, data: Map<String, Any?>?)
}
