/*
 * Builds a fixed opt-in Variant with id E, one minimum transaction and 300 entry points.
 */
package com.norravia.loyaltyhub.impl.hub

import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue

internal object LoyaltyHubPreviewOptInVariant : () -> OptInStatus.Variant {
    override fun invoke(): OptInStatus.Variant {
        // A fresh instance each call.
        return OptInStatus.Variant(
            id = VariantIdValue.E,
            minTransactions = 1,
            entryPoints = 300
        )
    }
}
