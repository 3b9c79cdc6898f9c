/*
 * Models one loyalty item with whether it can be redeemed and the points balance around redeeming
 * it, for kotlinx.serialization. Item is a sealed interface, so its subtypes are told apart by the
 * discriminator value given in their SerialName, and each subtype adds one nested value object to
 * the shared fields. Unknown carries no data and throws on every shared field.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemableItemDTO(
    val isRedeemable: Boolean,
    val item: Item,
    val pointsLeftAfterRedeem: Int,
    val pointsLeftToRedeem: Int,
) {
    @Serializable
    sealed interface Item {
        val itemId: String
        val market: String
        val price: Int
        val isNew: Boolean
        val isPromo: Boolean

        @SerialName("DONATION")
        @Serializable
        data class Donation(
            override val isNew: Boolean,
            override val isPromo: Boolean,
            override val itemId: String,
            override val price: Int,
            override val market: String,
            val donation: DonationValue,
        ) : Item {
            @Serializable
            data class DonationValue(
                val amount: Int,
                val currency: String,
            )
        }

        /**
         * Chosen when the discriminator value is FREE_SHIPMENTS; expirationPeriod stays a raw
         * string and is not parsed here.
         */
        @SerialName("FREE_SHIPMENTS")
        @Serializable
        data class FreeShipments(
            override val isNew: Boolean,
            override val isPromo: Boolean,
            override val itemId: String,
            override val price: Int,
            override val market: String,
            val freeShipments: FreeShipmentValue,
        ) : Item {
            @Serializable
            data class FreeShipmentValue(
                val expirationPeriod: String,
                val number: Int,
            )
        }

        @SerialName("SERVICE_FEE_FIXED_DISCOUNTS")
        @Serializable
        data class ServiceFeeFixedDiscounts(
            override val isNew: Boolean,
            override val isPromo: Boolean,
            override val itemId: String,
            override val price: Int,
            override val market: String,
            val serviceFeeFixedDiscounts: ServiceFeeFixedDiscountsValue,
        ) : Item {
            @Serializable
            data class ServiceFeeFixedDiscountsValue(
                val amount: Int,
                val currency: String,
                val number: Int,
                val expirationPeriod: String,
            )
        }

        /**
         * Serializes as an empty object. Each getter calls error with an empty message, which
         * throws IllegalStateException, so branch on the subtype (for example with when) before
         * reading the shared fields.
         */
        @Serializable
        data object Unknown : Item {
            override val itemId: String
                get() = error("")
            override val market: String
                get() = error("")
            override val price: Int
                get() = error("")
            override val isNew: Boolean
                get() = error("")
            override val isPromo: Boolean
                get() = error("")
        }
    }
}
