package com.norravia.loyaltyhub.model.optin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The user's place in the loyalty programme: opted in or not, the test variant they see and its
 * figures (points per currency unit, caps, points for joining, which rewards exist).
 */
@Serializable
@Parcelize
data class OptInStatus(
    val status: OptInStatusValue,
    val optedInAt: String? = null,
    val variant: Variant? = null,
    val metadata: Metadata? = null,
) : Parcelable {
    @Serializable
    @Parcelize
    data class Variant(
        val id: VariantIdValue,
        val pointsPerCurrency: Int = 0,
        val pointsCap: Int? = null,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Metadata(
        val pointsForJoining: Int = 0,
        val availableRewardTypes: List<AvailableRewardTypes> = emptyList(),
        val affordableItemPrice: Int = 0,
        val pointsMonthlyCapAmount: Int? = null,
        val pointsForReferral: Int = 0,
    ) : Parcelable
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
