/*
 * Draws a flat top app bar for an ad, with a back button that calls the caller's handler and, in
 * the title slot, a row holding an optional thumbnail of the ad's first photo followed by the ad
 * title. The thumbnail is shown only when a URL for the photo can be resolved. The previews render
 * the bar in day and night modes, both with and without a photo.
 */
package com.norravia.buyoptions

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.ad.firstPhotoUrl
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

@Composable
internal fun BuyOptionsHeader(
    ad: Ad,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Zero elevation and the global primary background give the bar no shadow; the caller's
    // modifier is applied to the bar itself, not to the title row.
    TopAppBar(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The context read here is used both to pick the photo size and to build the image
                // request.
                val context = LocalContext.current

                // The URL is computed again only when a different ad is passed, so recomposition
                // with the same ad reuses it.
                val imageUrl = remember(ad) {
                    ad.firstPhotoUrl(PhotoSize.of(context, PhotoSize.Scale.SMALL))
                }

                // A null URL drops the image and its 16dp end gap, so the title sits directly
                // after the navigation icon.
                if (imageUrl != null) {
                    // The 40dp square is filled by cropping; its secondary background colour shows
                    // until the image draws, and the fallback drawable is used if the request's
                    // data is null.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(imageUrl)
                            .fallback(com.norravia.ui.R.drawable.olx_ic_x_noimg)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                            .size(40.dp)
                            .background(color = tokens.global.backgroundGlobalSecondary),
                        contentScale = ContentScale.Crop
                    )
                }

                // Long titles wrap onto a second line and then end in an ellipsis.
                Text(
                    text = ad.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = p2
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The icon's accessibility label is the platform's cancel string, not a back
                // string.
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = stringResource(android.R.string.cancel)
                )
            }
        },
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp,
        modifier = modifier
    )
}

/**
 * Two preview annotations times two parameter values gives four renderings.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun BuyOptionsHeaderPreview(
    @PreviewParameter(BooleanParameterProvider::class) showPicture: Boolean
) {
    OlxTheme {
        BuyOptionsHeader(
            ad = Ad(
                title = "Samsung Galaxy S20 SM-G980F/DS Dual Sim 128GB/8GB 100% sprawny! 6,2\" Samsung Galaxy S20 SM-G980F/DS Dual Sim 128GB/8GB 100% sprawny! 6,2\"",
                photos = if (showPicture) {
                    // A single photo whose URL does not need to load, since the image request has
                    // a fallback.
                    listOf(AdPhoto("https://localhost/photo.png"))
                } else {
                    emptyList()
                }
            ),
            onBackClick = {}
        )
    }
}

/** The header's previews: with the ad's photo and without. */
internal class BooleanParameterProvider : PreviewParameterProvider<Boolean> {
    /**
     * Each preview annotation is rendered once with a photo and once without.
     */
    override val values = sequenceOf(true, false)
}
