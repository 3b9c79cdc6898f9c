/*
 * Sends a fixed click event, with the activity's tracking data, to the activity's tracker on each
 * call.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

internal class FileTooltipOkAction(
    private val activity: DeliveryRejectionFormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.tracker.trackEvent("delivery_sd_report_info_ok_click", activity.trackingData)
    }
}
