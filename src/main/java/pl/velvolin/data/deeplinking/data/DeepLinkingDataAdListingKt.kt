/*
 * Maps a listing response to DeepLinkingDataAdListing, converting params with the observed-package
 * mapToDomain only when they are present.
 */
@file:JvmName("DeepLinkingDataAdListingKt")

package pl.velvolin.data.deeplinking.data

import pl.velvolin.data.observed.mapToDomain

fun DeepLinkAdListingResponse.mapToDomain() = DeepLinkingDataAdListing(
    category,
    params?.mapToDomain(),
    locationLabel,
    loggedUserId,
    userEmail
)
