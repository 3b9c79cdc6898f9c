/*
 * Offer is a flat model holding an id, ad id and operator list; it is serialized by
 * OfferSerializer, and the nested classes describe a data, type and attributes envelope.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = OfferSerializer::class)
data class Offer(
    val id: String? = null,
    val adId: String? = null,
    val shipmentOperators: List<String>? = null,
) {
    @Serializable
    data class OfferResource(val data: Data)

    @Serializable
    data class Data(val id: String? = null, val type: String, val attributes: Attributes? = null)

    /**
     * shipmentOperators has no default, so decoding expects the key, even if its value is null.
     */
    @Serializable
    data class Attributes(val adId: String? = null, val shipmentOperators: List<String>?)
}
