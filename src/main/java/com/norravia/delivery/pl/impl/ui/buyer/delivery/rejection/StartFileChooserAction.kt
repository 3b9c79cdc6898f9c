/*
 * Exposes the activity's file chooser launch as a no-argument callback.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

internal class StartFileChooserAction(
    private val activity: DeliveryRejectionFormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startFileChooserActivity()
    }
}
