package com.norravia.loyaltyhub.model.optin

import kotlinx.serialization.Serializable

/**
 * The user's place in the loyalty programme: opted in or not, the test variant they see and its
 * figures (points per currency unit, caps, points for joining, which rewards exist).
 */
@Serializable
data class OptInStatus(
    val status: OptInStatusValue,
    val optedInAt: String? = null,
    val variant: Variant? = null,
    val metadata: Metadata? = null,
) {
    @Serializable
    data class Variant(
        val id: VariantIdValue,
        val pointsPerCurrency: Int = 0,
        val pointsCap: Int? = null,
    )

    @Serializable
    data class Metadata(
        val pointsForJoining: Int = 0,
        val availableRewardTypes: List<AvailableRewardTypes> = emptyList(),
        val affordableItemPrice: Int = 0,
        val pointsMonthlyCapAmount: Int? = null,
        val pointsForReferral: Int = 0,
    )
}

enum class OptInStatusValue {
    NOT_OPTED_IN,
    OPTED_IN
}

enum class VariantIdValue {
    A,
    B,
    D,
    E
}

enum class AvailableRewardTypes {
    FREE_SHIPMENTS,
    SERVICE_FEE_FIXED_DISCOUNTS
}
