/*
 * Exposes the seller flag and page-view tracking to the confirmed screen.
 */
package com.norravia.delivery.returns.confirmed

internal interface ConfirmedViewModel {
    val isSeller: Boolean
    fun trackPageView()
}
