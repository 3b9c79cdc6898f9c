/*
 * Tracks the submit click, then asks the view model to send the report with the order ID, the
 * selected reason and the typed message.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryRejectionFormBinding

internal class SubmitReportAction(
    private val activity: DeliveryRejectionFormActivity,
    private val binding: ActivityDeliveryRejectionFormBinding,
) : () -> Unit {
    override fun invoke() {
        activity.tracker.trackEvent("delivery_sd_report_submit_click", activity.trackingData)
        // The reason and message are read when the click happens, so they match what the form
        // currently shows.
        activity.viewModel.sendReport(
            activity.orderId,
            binding.spinnerReason.selectedReason,
            binding.edtMessage.text.toString(),
        )
    }
}
