/*
 * Passes an order-creation UiStatus unchanged to the activity's onOrderCreated.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import com.norravia.delivery.ui.models.UiStatus

internal class OrderCreatedHandler(
    private val activity: CheckoutConfirmationActivity,
) : (UiStatus) -> Unit {

    override fun invoke(result: UiStatus) {
        activity.onOrderCreated(result)
    }
}
