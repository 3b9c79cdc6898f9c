/*
 * Holds a deep-link reply decoded by kotlinx.serialization, keeping the payload as raw JSON and
 * every field optional.
 */
package pl.velvolin.data.net.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DeepLinkResponse(
    val type: String? = null,
    val data: JsonElement? = null,
    @SerialName("need_login")
    val needLogin: Boolean? = null
)
