/*
 * Opens one fixed external URL from the activity through the openUrl extension on each call.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import com.norravia.customtabshelper.openUrl

internal class OpenHelpCenterAction(
    private val activity: DeliveryRejectionFormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openUrl("https://support.example/hc/pl/requests/new?ticket_form_id=227685")
    }
}
