package com.norravia.delivery.ui.seller.optin

import com.norravia.ui.view.SnackBar

/**
 * A Single Abstract Method for Delivery Opt-In screen SnackBar dismissal.
 * This lambda dismisses the given SnackBar instance.
 */
internal object DeliveryOptInActivityDismissSnackBar : Function1<SnackBar, Unit> {
    /**
     * Dismisses whatever SnackBar it receives; being an object, it holds no state between calls.
     */
    override fun invoke(p1: SnackBar): Unit = dismissSnackBar(p1)
    private fun dismissSnackBar(snackBar: SnackBar) = snackBar.dismiss()
}
