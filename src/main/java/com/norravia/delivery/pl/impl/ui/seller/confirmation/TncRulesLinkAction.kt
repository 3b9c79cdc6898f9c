/*
 * Click action that opens the current rules help article through the hosting fragment's activity.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.customtabshelper.openUrl

class TncRulesLinkAction(
    private val fragment: ConfirmOrderSummaryFragment,
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached, so invoke this only while it is
        // attached.
        val activity = fragment.requireActivity()
        activity.openUrl(
            "https://help.marketplace.example/help/s/article/aktualny-regulamin-V32"
        )
    }
}
