/*
 * Holds the serializable shape of a return, nesting ad, seller, buyer and order details in one
 * object. Status and deadline go through custom serializers, and fields with null defaults may be
 * missing from the input.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ReturnStatusSerializer
import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import com.norravia.delivery.returns.domain.model.ReturnStatus
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

/**
 * Every property without a default, including presentation, is required when decoding.
 */
@Serializable
data class ReturnOverview(
    val id: String,
    @Serializable(with = ReturnStatusSerializer::class)
    val status: ReturnStatus,
    val adInfo: AdInfo,
    val sellerInfo: SellerInfo,
    val buyerInfo: BuyerInfo,
    val order: Order,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val actionDeadline: ZonedDateTime? = null,
    val delivery: ApiDeliveryOverview? = null,
    val presentation: ApiReturnPresentation,
) {
    /**
     * The ad id is an Int, while every other id here is a String.
     */
    @Serializable
    data class AdInfo(
        val id: Int,
        val title: String,
        val price: Price,
        val image: String? = null,
        val url: String
    )

    @Serializable
    data class SellerInfo(
        val id: String,
        val name: String,
        val phone: String? = null
    )

    /**
     * Same fields as SellerInfo; phone is optional.
     */
    @Serializable
    data class BuyerInfo(
        val id: String,
        val name: String,
        val phone: String? = null
    )

    /**
     * The order price is optional and uses PriceComposite, unlike the ad's Price.
     */
    @Serializable
    data class Order(
        val id: String,
        val price: PriceComposite? = null
    )
}
