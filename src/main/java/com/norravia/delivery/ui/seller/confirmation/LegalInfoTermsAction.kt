/*
 * Opens the delivery terms page through UrlLauncher with the activity that the owning map
 * initializer holds.
 */
package com.norravia.delivery.ui.seller.confirmation

import com.norravia.delivery.extensions.UrlLauncher

internal class LegalInfoTermsAction(private val owner: LegalInfoMapInitializer) :
    Function0<Unit> {
    override fun invoke() =
        UrlLauncher.open(owner.activity, "https://delivery-partner.example/delivery-terms")
}
