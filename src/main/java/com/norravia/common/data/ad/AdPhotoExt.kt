/*
 * Derives an ad's photo URLs at a requested size, with a first-URL accessor and an all-URLs
 * accessor built on one lazy sequence.
 */
package com.norravia.common.data.ad

import com.norravia.common.data.openapi.Ad

/**
 * The sequence is lazy, so only the first URL is built here; null when the ad has neither photos
 * nor a non-empty logo.
 */
fun Ad.firstPhotoUrl(photoSize: PhotoSize): String? =
    photoSequence(this, photoSize).firstOrNull()

// Ad photos first; without any, the seller's logo if there is one.
private fun photoSequence(ad: Ad, photoSize: PhotoSize): Sequence<String> {
    val adPhotos = ad.photos.orEmpty()
    val companyAvatar = ad.user.logo.orEmpty()
    return when {
        adPhotos.isNotEmpty() -> adPhotos.asSequence().map { it.getUrlFor(photoSize) }
        companyAvatar.isNotEmpty() -> sequenceOf(
            ad.user.getResizedLogo(
                photoSize
            )
        )
        else -> emptySequence()
    }
}

fun Ad.photoUrls(photoSize: PhotoSize): List<String> {
    return photoSequence(this, photoSize).toList()
}
