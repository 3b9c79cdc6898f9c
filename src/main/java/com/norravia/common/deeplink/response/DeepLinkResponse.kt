package com.norravia.common.deeplink.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field is optional, so a payload missing any of them still decodes.
 */
@Serializable
data class DeepLinkResponse(
    val type: String? = null,
    val data: JsonElement? = null,
    @SerialName("need_login") val needLogin: Boolean? = null,
)

/** The link's screen type and its data as JSON text; a link needs no login unless the answer says so. */
fun DeepLinkResponse.mapToDomain(): DeepLinkingResponse =
    DeepLinkingResponse(type = type, data = data?.toString(), needLogin = needLogin ?: false)
