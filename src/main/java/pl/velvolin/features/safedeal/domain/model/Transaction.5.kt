package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Transaction(
    val cost: Cost,
    val product: Product,
) : Parcelable {

    @Serializable
    @Parcelize
    data class Cost(
        val product: CostPrice,
        val delivery: CostPrice,
        val commission: List<CardCommission>,
        private val promo: Promo,
        val total: Int,
        val sellerReceives: Int,
        @SerialName("takerateFee")
        val takeRateFee: Int,
        @SerialName("takerateFixedFee")
        val takeRateFixedFee: Int = 0,
        val discount: CostDiscount,
        val donationAmount: Int = 0,
    ) : Parcelable {
        /**
         * Returns the promo's delivery price instead of the regular one only when the promo
         * accepts this card type; a null card type is still passed to the promo check.
         */
        fun getDeliveryConsideringPromo(cardType: CardType?): CostPrice =
            if (promo.isEligibleForCard(cardType)) promo.delivery else delivery

        /**
         * Must use the same eligibility test as the delivery price, so total and delivery never
         * disagree.
         */
        fun getTotalConsideringPromo(cardType: CardType?): Int =
            if (promo.isEligibleForCard(cardType)) promo.total else total

        /**
         * Sum of both take-rate parts; the fixed part defaults to zero when absent from the
         * payload.
         */
        val takeRateTotalFee: Int
            get() = takeRateFee + takeRateFixedFee
    }

}
