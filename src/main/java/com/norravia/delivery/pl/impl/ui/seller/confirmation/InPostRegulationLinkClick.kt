/*
 * On click, opens a fixed regulations help-article address from the fragment's activity through
 * the openUrl extension.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.customtabshelper.openUrl

internal class InPostRegulationLinkClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        val url = "https://help.marketplace.example/s/article/aktualny-regulamin-V32"
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.requireActivity().openUrl(url)
    }
}
