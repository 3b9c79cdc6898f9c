/*
 * Maps an ad-id response to DeepLinkingDataAdId, and a null adId becomes an empty string.
 */
@file:JvmName("DeepLinkingDataAdIdKt")

package pl.velvolin.data.deeplinking.data

fun DeepLinkingDataAdIdResponse.mapToDomain() = DeepLinkingDataAdId(
    adId ?: "",
    loggedUserId,
    userEmail
)
