/*
 * Opens the privacy policy page through UrlLauncher, using the activity held by the owning map
 * initializer.
 */
package com.norravia.delivery.ui.seller.confirmation

import com.norravia.delivery.extensions.UrlLauncher

internal class LegalInfoPrivacyAction(private val owner: LegalInfoMapInitializer) : Function0<Unit> {
    override fun invoke() =
        UrlLauncher.open(owner.activity, "http://delivery-partner.example/privacy-policy")
}
