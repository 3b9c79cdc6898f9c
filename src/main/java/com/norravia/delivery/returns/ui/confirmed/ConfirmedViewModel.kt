/*
 * The contract the screen uses to choose its role and log its view.
 */
package com.norravia.delivery.returns.ui.confirmed

internal interface ConfirmedViewModel {
    val isSeller: Boolean
    fun trackPageView()
}
