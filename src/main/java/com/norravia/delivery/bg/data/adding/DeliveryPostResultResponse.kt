/*
 * Decoded reply to posting a delivery: an id, a loading number from JSON key loading_num, or
 * per-field error messages, each optional and null when absent.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryPostResultResponse(
    val id: String? = null,
    @SerialName("loading_num") val loadingNum: String? = null,
    val errors: HashMap<String, String>? = null
)
