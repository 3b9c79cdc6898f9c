/*
 * Serializable ad-id payload: the keys ad_id, logged_id and logged_email fill nullable fields,
 * which stay null when missing.
 */
package pl.velvolin.data.deeplinking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeepLinkingDataAdIdResponse(
    @SerialName("ad_id")
    val adId: String? = null,
    @SerialName("logged_id")
    val loggedUserId: String? = null,
    @SerialName("logged_email")
    val userEmail: String? = null
)
