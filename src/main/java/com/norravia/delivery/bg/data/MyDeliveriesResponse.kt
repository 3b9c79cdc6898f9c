/*
 * Serializable shape of a paged deliveries reply that maps snake_case JSON keys onto fields; every
 * field is nullable and defaults to null when its key is absent.
 */
package com.norravia.delivery.bg.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MyDeliveriesResponse(
    @SerialName("total_delivery")
    val total: Int? = null,
    val page: Int? = null,
    @SerialName("total_pages")
    val totalPages: Int? = null,
    @SerialName("delivery_on_page")
    val deliveriesOnPage: Int? = null,
    @SerialName("delivery")
    val deliveries: List<DeliveryResponse>? = null,
    @SerialName("next_page_url")
    val nextPageUrl: String? = null
)
