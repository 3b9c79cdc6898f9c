/*
 * Shows an order error snackbar anchored to the refresh view. Once the snackbar is dismissed, the
 * activity leaves for the delivery overview screen.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryDetailsBinding
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar

internal class ShowOrderErrorAction(
    private val binding: ActivityDeliveryDetailsBinding,
    private val activity: DeliveryDetailsActivity
) : () -> Unit {
    override fun invoke() = showOrderError()

    private fun showOrderError() {
        OlxSnackbar.make(
            binding.content.refreshTransaction,
            0,
            message = activity.getString(R.string.dlv_order_error_message)
        ).addCallback(
            object : BaseTransientBottomBar.BaseCallback<OlxSnackbar>() {
                override fun onDismissed(transientBottomBar: OlxSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Navigation waits for dismissal so the message is seen first. The event code
                    // is not checked, so any kind of dismissal leads here.
                    activity.startDeliveryOverviewActivity()
                }
            }
        ).show()
    }
}
