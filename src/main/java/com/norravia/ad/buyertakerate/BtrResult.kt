package com.norravia.ad.buyertakerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The buyer take rate (buyer protection fee) state of one ad, as loaded for ad lists by
 * [BtrLoaderForAdListsUseCase] and shown by [BtrLabel].
 */
sealed interface BtrResult {

    /** Nothing was asked for this ad yet. */
    data object NotRequested : BtrResult

    /** The ad has no delivery, so no fee applies. */
    data object NotApplicable : BtrResult

    data object Loading : BtrResult

    data object Failed : BtrResult

    data class Success(
        val status: BtrStatus,
        val fee: Fee? = null,
    ) : BtrResult

    /** The offer card's fee state, as the offer-cards service names it. */
    @Serializable
    enum class BtrStatus {
        @SerialName("enabled")
        Enabled,

        @SerialName("disabled")
        Disabled,

        @SerialName("unknown")
        Unknown,
    }

    @Serializable
    data class Fee(
        val amount: Double,
        val currency: String,
    )
}
