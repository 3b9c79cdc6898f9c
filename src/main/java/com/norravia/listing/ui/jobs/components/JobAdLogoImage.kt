/*
 * Shows a job ad's logo, loaded asynchronously through Coil into a box sized by the caller's
 * modifier, or draws nothing when no URL is given.
 */
package com.norravia.listing.ui.jobs.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.ui.R

@Composable
internal fun JobAdLogoImage(
    modifier: Modifier = Modifier,
    logoUrl: String? = null
) {
    // A null URL emits no composable, so no box, space or placeholder appears.
    if (logoUrl != null) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Fit scales the logo to lie within the box while keeping its aspect ratio, and the
            // null content description leaves it without an accessibility label.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(logoUrl)
                    .fallback(R.drawable.olx_ic_x_noimg)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Fit
            )
        }
    }
}
