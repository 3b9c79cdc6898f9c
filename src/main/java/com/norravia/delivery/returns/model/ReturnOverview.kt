/*
 * Serializable model of one return: its status, the ad, seller, buyer and order it concerns, and
 * an optional action deadline. The nested classes group each party's details. Fields with null
 * defaults may be missing from decoded input, and the deadline is read and written as a string.
 */
package com.norravia.delivery.returns.model

import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class ReturnOverview(
    val id: String,
    val status: ReturnStatus,
    val adInfo: AdInfo,
    val sellerInfo: SellerInfo,
    val buyerInfo: BuyerInfo,
    val order: Order,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val actionDeadline: ZonedDateTime? = null,
) {
    @Serializable
    data class AdInfo(
        val id: Int,
        val title: String,
        val price: Price,
        val image: String? = null,
        val url: String,
    )

    @Serializable
    data class SellerInfo(
        val id: String,
        val name: String,
        val phone: String? = null,
    )

    /**
     * Has the same fields as SellerInfo but is a separate type, so a buyer and a seller can't be
     * swapped by mistake.
     */
    @Serializable
    data class BuyerInfo(
        val id: String,
        val name: String,
        val phone: String? = null,
    )

    /**
     * Unlike AdInfo's required Price, the order price may be absent and is a PriceComposite.
     */
    @Serializable
    data class Order(
        val id: String,
        val price: PriceComposite? = null,
    )
}
