/*
 * Renders one ad as a full-width bordered row: a 150dp image on the left and a padded column with
 * the title and the price on the right. The image URL comes from the optional ad photo at the
 * SMALL photo size for the current context. One remembered placeholder stands in for the image
 * while it loads, when loading fails and when there is no photo. A private preview shows the card
 * with no photo and a very long title.
 */
package com.norravia.delivery.report.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun AdPreview(modifier: Modifier = Modifier, adPreviewArguments: AdPreviewArguments) {
    // remember keeps the same placeholder object across recompositions, so the image request is
    // not handed a new drawable on every redraw.
    val placeholder = remember { placeholder() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary)
            .border(width = 1.dp, color = tokens.border.bordersGlobalTertiary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When adPhoto is null the request data is null, so Coil shows the fallback drawable.
        // Error covers failed loads and placeholder covers loading, so all three cases look the
        // same. FillBounds stretches the photo to the 150dp square without keeping its aspect
        // ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    adPreviewArguments.adPhoto?.getUrlFor(
                        PhotoSize.of(LocalContext.current, PhotoSize.Scale.SMALL)
                    )
                )
                .error(placeholder)
                .fallback(placeholder)
                .placeholder(placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(150.dp),
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles stop at three lines and end with an ellipsis instead of growing the row.
            Text(
                text = adPreviewArguments.title,
                style = p1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // The price string is shown as given, with no formatting here.
            Text(
                text = adPreviewArguments.price,
                style = p2.bold()
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewAdPreview() {
    OlxTheme {
        // The null photo exercises the fallback path, and the 128-word title exercises the
        // three-line ellipsis.
        AdPreview(
            modifier = Modifier,
            adPreviewArguments = AdPreviewArguments(
                title = LoremIpsum(words = 128).values.joinToString(),
                price = "TRY 1500000",
                adPhoto = null,
            ),
        )
    }
}
