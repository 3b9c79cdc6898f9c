/*
 * Maps a title response to DeepLinkingAdIdTitle, and a null adId becomes an empty string.
 */
@file:JvmName("DeepLinkingAdIdTitleKt")

package pl.velvolin.data.deeplinking.data

fun DeepLinkAdIdTitleResponse.mapToDomain() = DeepLinkingAdIdTitle(
    title,
    adId ?: "",
    loggedUserId,
    userEmail
)
