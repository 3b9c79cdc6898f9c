/*
 * Holds a return's overview as immutable kotlinx-serializable values, reusing the Return types for
 * ad, seller, buyer and order, and nesting a Delivery built from optional parts. Properties
 * without defaults must appear in the input, or decoding fails.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class ReturnOverviewData(
    val id: String,
    val status: ReturnStatus,
    val adInfo: Return.AdInfo,
    val sellerInfo: Return.SellerInfo,
    val buyerInfo: Return.BuyerInfo,
    val order: Return.Order,
    val delivery: Delivery,
) {

    /**
     * Only status is required; with default Json settings, parts left null are omitted when
     * encoding and may be missing when decoding.
     */
    @Serializable
    data class Delivery(
        val status: String,
        val parcel: Parcel? = null,
        val location: Location? = null,
        val posting: Posting? = null,
        val tracking: Tracking? = null,
        val product: Product? = null,
    )

    @Serializable
    data class Location(
        val name: String,
        val address: String? = null,
        val description: String? = null,
    )

    @Serializable
    data class Parcel(
        val label: String,
        val maxValue: String,
    )

    @Serializable
    data class Tracking(
        val id: String,
        val status: String,
        val url: String,
        val labelUrl: String,
        val postingDeadline: String,
    )

    /**
     * The key is postingDeadLine, not Tracking's postingDeadline, so the two deadlines are read
     * from differently spelled JSON names.
     */
    @Serializable
    data class Posting(
        val postingDeadLine: String,
        val labelUrl: String,
    )

    @Serializable
    data class Product(
        val title: String,
        val logos: Logos,
        val externalApps: ExternalApps,
    )

    @Serializable
    data class Logos(
        val mainSvg: String,
        val mainPdf: String,
    )

    /**
     * Each platform link can be absent on its own.
     */
    @Serializable
    data class ExternalApps(
        val android: String? = null,
        val ios: String? = null,
    )
}
