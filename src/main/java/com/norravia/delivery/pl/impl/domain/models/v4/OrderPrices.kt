/*
 * Models an order's price breakdown for kotlinx.serialization: a wrapper holds a payment method,
 * decoded by a custom serializer, and a list of components, each pairing an OrderPriceType code
 * with an Amount. Only Component and Amount are Parcelable, so only they can be put into Android
 * bundles.
 */
package com.norravia.delivery.pl.impl.domain.models.v4

import android.os.Parcelable
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.PaymentMethodSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class OrderPrices(
    val data: Data
) {
    @Serializable
    data class Data(
        @Serializable(with = PaymentMethodSerializer::class)
        val paymentMethod: PaymentMethod,
        val components: List<Component>
    )

    @Serializable
    @Parcelize
    data class Component(
        val code: OrderPriceType,
        val value: Amount
    ) : Parcelable

    /**
     * Amounts are whole Int values, and the currency is kept as a separate string.
     */
    @Serializable
    @Parcelize
    data class Amount(
        val amount: Int,
        val discountedAmount: Int?,
        val amountBeforeDiscount: Int?,
        val discountType: DiscountType?,
        val rewardDiscountSource: String?,
        val currency: String
    ) : Parcelable

    companion object {
        const val REWARD_DISCOUNT_SOURCE_GIVEAWAY = "GIVEAWAY"
    }
}
