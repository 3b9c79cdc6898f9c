/*
 * Maps a DeepLinkingUrlResponse to DeepLinkingUrl, turning a missing url into an empty string.
 */
@file:JvmName("DeepLinkingUrlKt")

package pl.velvolin.data.deeplinking.data

fun DeepLinkingUrlResponse.mapToDomain(): DeepLinkingUrl =
    DeepLinkingUrl(
        url ?: "",
        loggedUserId,
        userEmail,
    )
