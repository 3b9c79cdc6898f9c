/*
 * Click action that opens the protection terms help article through the hosting fragment's
 * activity.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.customtabshelper.openUrl

class TncProtectionLinkAction(
    private val fragment: ConfirmOrderSummaryFragment,
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached, so invoke this only while it is
        // attached.
        val activity = fragment.requireActivity()
        activity.openUrl(
            "https://help.marketplace.example/help/s/article/Zmiany-w-Pakiecie-Ochronnym"
        )
    }
}
