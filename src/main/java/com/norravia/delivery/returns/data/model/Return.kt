/*
 * Models a return as a tree of kotlinx-serializable data classes: Return holds status, party and
 * order details plus a nested Delivery. Most delivery parts decode to null when their keys are
 * absent. Custom serializers handle the deadline timestamp and the product's delivery method.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ApiDeliveryMethodSerializer
import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import com.norravia.delivery.returns.domain.model.ReturnStatus
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * actionDeadline is the only optional top-level field; its own serializer reads and writes it as a
 * string, and it stays null when the key is missing.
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
    val presentation: ApiReturnPresentation
) {

    /**
     * Only status is required; every other field defaults to null, so a sparse delivery payload
     * still decodes.
     */
    @Serializable
    data class Delivery(
        val status: String,
        val parcel: Parcel? = null,
        val location: Location? = null,
        val posting: ApiPosting? = null,
        val tracking: Tracking? = null,
        val product: Product? = null,
        val fee: Price? = null,
        val paymentOverview: PaymentOverview? = null
    )

    @Serializable
    data class Parcel(
        val label: String,
        val maxValue: String
    )

    @Serializable
    data class Location(
        val name: String,
        val address: String? = null,
        val description: String? = null
    )

    @Serializable
    data class Tracking(
        val id: String,
        val status: String,
        val url: String
    )

    /**
     * Only articles may be omitted; the other four fields must be present for decoding to succeed.
     */
    @Serializable
    data class Product(
        val title: String,
        @Serializable(with = ApiDeliveryMethodSerializer::class) val deliveryMethod: ApiDeliveryMethod,
        val logos: Logos,
        val externalApps: ExternalApps,
        val articles: Articles? = null
    )

    @Serializable
    data class ExternalApps(
        val android: String? = null,
        val ios: String? = null,
    )
}
