/*
 * Models a return as a tree of immutable data classes for kotlinx.serialization. The top-level
 * Return reuses the party and order types from ReturnOverview and nests a Delivery, whose parts
 * may each be absent.
 */
package com.norravia.delivery.returns.model

import com.norravia.delivery.returns.data.model.PaymentOverview
import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * Every property except actionDeadline has no default, so decoding fails when one is missing.
 * actionDeadline goes through ZonedDateTimeAsStringSerializer and becomes null when absent.
 */
@Serializable
data class Return(
    val id: String,
    val status: ReturnStatus,
    val adInfo: ReturnOverview.AdInfo,
    val sellerInfo: ReturnOverview.SellerInfo,
    val buyerInfo: ReturnOverview.BuyerInfo,
    val order: ReturnOverview.Order,
    val delivery: Delivery,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class) val actionDeadline: ZonedDateTime? = null,
) {
    /**
     * Only status is required here, and every other part falls back to null.
     */
    @Serializable
    data class Delivery(
        val status: String,
        val parcel: Parcel? = null,
        val location: Location? = null,
        val posting: Posting? = null,
        val tracking: Tracking? = null,
        val product: Product? = null,
        val fee: Price? = null,
        val paymentOverview: PaymentOverview? = null
    )

    @Serializable
    data class Parcel(val label: String, val maxValue: String)

    @Serializable
    data class Location(val name: String, val address: String? = null, val description: String? = null)

    @Serializable
    data class Posting(val postingDeadline: String? = null, val labelUrl: String? = null)

    @Serializable
    data class Tracking(val id: String, val status: String, val url: String)

    /**
     * logos and externalApps are required, but ExternalApps may be empty because both of its
     * strings default to null.
     */
    @Serializable
    data class Product(val title: String, val logos: Logos, val externalApps: ExternalApps)

    @Serializable
    data class ExternalApps(val android: String? = null, val ios: String? = null)
}
