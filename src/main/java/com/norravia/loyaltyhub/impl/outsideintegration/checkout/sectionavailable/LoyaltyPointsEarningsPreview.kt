/*
 * Nested kotlinx-serializable payload: a wrapper around metadata holding a variant id, transaction
 * points, a monthly cap amount and a cap-reached flag.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.loyaltyhub.model.optin.VariantIdValue
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsEarningsPreview(
    val metadata: Metadata,
) {

    /**
     * The cap flag is a stored field, not computed from the point amounts.
     */
    @Serializable
    data class Metadata(
        val variant: Variant,
        val pointsFromTransaction: Int,
        val pointsMonthlyCapAmount: Int,
        val isMonthlyCapReached: Boolean,
    ) {

        @Serializable
        data class Variant(
            val id: VariantIdValue,
        )
    }
}
