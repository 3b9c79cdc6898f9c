/*
 * Holds an offer payload nested under a data envelope, with ad, offer and seller ids and the
 * shipment methods offered.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferDetails(
    val data: Data
) {
    @Serializable
    data class Data(
        val adId: String,
        val offerId: String,
        val sellerId: String,
        val shipmentMethods: List<ShipmentMethod>
    ) {
        /**
         * Serialization of paymentMethod goes through PaymentMethodSerializer instead of
         * PaymentMethod's default serializer.
         */
        @Serializable
        data class ShipmentMethod(
            val destination: String,
            val id: String,
            val operator: String,
            @Serializable(with = PaymentMethodSerializer::class)
            val paymentMethod: PaymentMethod
        )
    }
}
