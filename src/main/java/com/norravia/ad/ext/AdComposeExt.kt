/*
 * Composable helpers that turn an Ad into photo URLs or a formatted date and cache each result
 * across recompositions with remember. Each one reads the current Context from LocalContext,
 * passes it to a size or formatting helper, and keys the cache on the ad id plus the call's own
 * argument.
 */
package com.norravia.ad.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.ad.firstPhotoUrl
import com.norravia.common.data.ad.photoUrls
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedDateString

@Composable
fun Ad.rememberFirstPhotoUrl(
    scale: PhotoSize.Scale
): String? {
    val context = LocalContext.current
    // Recomputed when either the ad id or the scale changes.
    return remember(key1 = id, scale) {
        firstPhotoUrl(photoSize = PhotoSize.of(context, scale))
    }
}

@Composable
fun Ad.rememberPhotoUrls(
    scale: PhotoSize.Scale
): List<String> {
    val context = LocalContext.current
    // Recomputed when either the ad id or the scale changes.
    return remember(key1 = id, scale) {
        photoUrls(photoSize = PhotoSize.of(context, scale))
    }
}

@Composable
fun Ad.rememberFormattedDateString(
    asSortDate: Boolean
): String {
    val context = LocalContext.current
    // Only id and asSortDate are keys, so a new Context, or changed fields on an ad with the same
    // id, still returns the cached string.
    return remember(key1 = id, asSortDate) {
        getFormattedDateString(context, asSortDate)
    }
}
