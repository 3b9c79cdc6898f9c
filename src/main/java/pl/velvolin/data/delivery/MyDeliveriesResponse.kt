/*
 * Describes one page of the deliveries JSON response, mapping its snake_case keys onto properties.
 */
package pl.velvolin.data.delivery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the JSON decode as null
 * without error.
 */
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
