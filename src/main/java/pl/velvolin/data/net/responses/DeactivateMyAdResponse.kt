/*
 * Serializable response model whose fields all default to null, so keys absent from the payload
 * decode as null instead of failing.
 */
package pl.velvolin.data.net.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeactivateMyAdResponse(
    val id: String? = null,
    val error: String? = null,
    val question: String? = null,
    val reasons: List<Reason>? = null,
) {

    /**
     * The two snake_case keys map to camelCase properties through SerialName.
     */
    @Serializable
    class Reason(
        val id: String? = null,
        val label: String? = null,
        @SerialName("display_order")
        val displayOrder: Int? = null,
        @SerialName("with_description")
        val withDescription: Int? = null,
        val success: Int? = null,
    )
}
