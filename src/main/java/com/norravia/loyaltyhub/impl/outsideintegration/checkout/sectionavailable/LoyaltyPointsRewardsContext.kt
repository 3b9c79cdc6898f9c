/*
 * Holds the loyalty points data for a checkout section as kotlinx.serialization types: one
 * Metadata carries the applied rewards, discounted amount, variant, points earned, monthly-cap
 * state and an optional booster.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LoyaltyPointsRewardsContext(
    val metadata: Metadata,
) {

    /**
     * The SerialName values are the discriminator strings matched when decoding, so renaming an
     * object leaves the wire format as is, but changing a SerialName does not.
     */
    @Serializable
    sealed interface AppliedRewardDTO {

        @Serializable
        @SerialName("FREE_SHIPMENTS")
        data object FreeDelivery : AppliedRewardDTO

        @Serializable
        @SerialName("SERVICE_FEE_FIXED_DISCOUNTS")
        data object SafetyPackageDiscount : AppliedRewardDTO
    }

    @Serializable
    data class BoosterContext(
        val boostFactor: Int,
        val validity: Validity,
        val basePointsAmount: Int,
    )

    /**
     * boosterContext defaults to null, so payloads without it still decode.
     */
    @Serializable
    data class Metadata(
        val appliedRewards: List<AppliedRewardDTO>,
        val discountedAmount: PriceResponse,
        val variant: Variant,
        val pointsFromTransaction: Int,
        val pointsMonthlyCapAmount: Int,
        val isMonthlyCapReached: Boolean,
        val boosterContext: BoosterContext? = null,
    )

    /**
     * Both bounds stay raw strings, with no date parsing or ordering check.
     */
    @Serializable
    data class Validity(
        val from: String,
        val to: String,
    )

    /**
     * The three limits default to null, so each may be absent from the payload.
     */
    @Serializable
    data class Variant(
        val id: VariantIdValue,
        val tcLink: String,
        val generalTcLink: String,
        val minimumTransactionValue: Int? = null,
        val minimumPointsPerValidTransaction: Int? = null,
        val maximumPointsPerValidTransaction: Int? = null,
    )
}
