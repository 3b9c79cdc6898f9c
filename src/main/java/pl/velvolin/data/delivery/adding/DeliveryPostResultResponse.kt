/*
 * Deserialized reply to a delivery post, carrying an optional id, a loading_num value and a map of
 * string errors.
 */
package pl.velvolin.data.delivery.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryPostResultResponse(
    val id: String? = null,
    @SerialName("loading_num") val loadingNum: String? = null,
    val errors: HashMap<String, String>? = null
)
