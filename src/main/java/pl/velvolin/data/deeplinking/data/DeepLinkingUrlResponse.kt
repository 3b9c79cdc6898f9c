/*
 * Decoded JSON holding a deep-link URL and the logged user's id and email, each optional.
 */
package pl.velvolin.data.deeplinking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeepLinkingUrlResponse(
    val url: String? = null,
    @SerialName("logged_id")
    val loggedUserId: String? = null,
    @SerialName("logged_email")
    val userEmail: String? = null
)
