/*
 * Serializable model of a loyalty points opt-in decision, pairing an accepted flag with metadata
 * about the variant and its terms links, the transaction's points and the opt-in status.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.loyaltyhub.model.optin.VariantIdValue
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsOptInDecision(
    val accepted: Boolean,
    val metadata: Metadata,
) {

    @Serializable
    data class Metadata(
        val variant: Variant,
        val pointsFromTransaction: Int,
        val optInStatus: OptInStatus,
    ) {
        @Serializable
        data class Variant(
            val id: VariantIdValue,
            val tcLink: String,
            val generalTcLink: String,
        )

        /**
         * Without SerialName annotations, these constant names are the serialized values, so
         * renaming one changes the encoded form.
         */
        @Serializable
        enum class OptInStatus {
            ASSIGNED,
            JOINED,
            NOT_ASSIGNED,
            DRAFT_JOIN
        }
    }
}
