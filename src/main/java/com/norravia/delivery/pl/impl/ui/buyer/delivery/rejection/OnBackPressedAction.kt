/*
 * Exposes the activity's back-press handling as a no-argument callback.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

internal class OnBackPressedAction(
    private val activity: DeliveryRejectionFormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
