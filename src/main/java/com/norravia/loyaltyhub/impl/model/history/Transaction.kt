/*
 * Models one loyalty-history entry for kotlinx.serialization. A Transaction holds an id, an event
 * type, an amount and a creation time as a string. It also holds four optional detail objects for
 * free shipment, donation, points earned and a fixed service-fee discount. Each detail defaults to
 * null when its key is missing from the input.
 */
package com.norravia.loyaltyhub.impl.model.history

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
    val eventId: String,
    val eventType: EventType = EventType.UNKNOWN_FALLBACK_RESERVED_NAME,
    val amount: Int,
    val createdAt: String,
    val freeShipment: FreeShipment? = null,
    val donation: Donation? = null,
    val pointsEarned: PointsEarned? = null,
    val serviceFeeFixedDiscount: ServiceFeeFixedDiscount? = null
) {
    @Serializable
    data class Donation(
        val monetaryValue: Int,
        val beneficiary: String
    )

    @Serializable
    data class FreeShipment(
        val amount: Int,
        val expirationDate: String
    )

    @Serializable
    data class PointsEarned(
        val amount: Int,
        val expirationDate: String,
        val source: Source = Source.UNKNOWN_FALLBACK_RESERVED_NAME
    ) {
        @Serializable
        enum class Source {
            LEGACY,
            TRANSACTIONAL,
            BACK_OFFICE,
            PROMOTIONAL,
            SELLER_TRANSACTIONAL,
            UNKNOWN_FALLBACK_RESERVED_NAME
        }
    }

    @Serializable
    data class ServiceFeeFixedDiscount(
        val monetaryValue: Int,
        val amount: Int,
        val currency: String,
        val expirationDate: String
    )
}
