/*
 * Maps the serialized deep-link reply onto its parcelable form.
 */
@file:JvmName("DeepLinkingResponseKt")

package pl.velvolin.data.net.responses

fun DeepLinkResponse.mapToDomain() = DeepLinkingResponse(
    type = type,
    data = data.toString(),
    needLogin = needLogin ?: false
)
