/*
 * When clicked, opens a fixed privacy-policy PDF address in the host activity through the openUrl
 * extension.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.customtabshelper.openUrl

internal class PrivacyPolicyLinkClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        val url = "https://bliskapaczka.pl/static/pdf/polityka_prywatnosci.pdf"
        fragment.requireActivity().openUrl(url)
    }
}
