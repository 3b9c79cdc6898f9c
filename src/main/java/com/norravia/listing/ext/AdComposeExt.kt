package com.norravia.listing.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad

@Composable
fun Ad.rememberFirstPhotoUrl(scale: PhotoSize.Scale): String? {
    val context = LocalContext.current
    // Keyed on id and scale, so a different ad or scale recomputes the URL while recompositions of
    // the same ad reuse it.
    return remember(id, scale) {
        firstPhotoUrl(PhotoSize.of(context, scale))
    }
}

@Composable
fun Ad.rememberPhotoUrls(scale: PhotoSize.Scale): List<String> {
    val context = LocalContext.current
    return remember(id, scale) {
        photoUrls(PhotoSize.of(context, scale))
    }
}

@Composable
fun Ad.rememberFormattedDateString(): String =
    if (!LocalInspectionMode.current) {
        val context = LocalContext.current
        remember(id) {
            getFormattedDateString(context)
        }
    } else ""
