/*
 * Click callback that opens a fixed regulations page address from the fragment's activity through
 * openUrl.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.customtabshelper.openUrl

internal class RegulationsLinkClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        val url = "https://bliskapaczka.pl/regulaminy"
        fragment.requireActivity().openUrl(url)
    }
}
