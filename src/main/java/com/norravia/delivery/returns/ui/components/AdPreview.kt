/*
 * Renders a summary card for a return's ad: a fixed 150 dp photo on the left and, beside it, the
 * ad title and a formatted price stacked in a column. The photo URL comes from the ad image at a
 * small PhotoSize resolved for the current context. Coil shows the same placeholder while loading,
 * on error, and when the request data is null. Price formatting is left to the caller's
 * formatPrice lambda, which receives the raw amount and currency. A light/dark preview renders the
 * card with sample data.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2

@Composable
fun AdPreview(
    returnOverview: Return,
    formatPrice: (Int, String) -> String,
) {
    // remember keeps one placeholder value across recompositions, so each recomposition reuses it
    // instead of building a new one for the image request.
    val placeholder = remember { placeholder() }
    val size = PhotoSize.of(LocalContext.current, PhotoSize.Scale.SMALL)

    // Only the photo link is set; the remaining fields keep their defaults
    val photo = AdPhoto(link = returnOverview.adInfo.image ?: "")

    val padding = 16.dp
    // Modifier order matters here. The background comes before the padding, so it fills the whole
    // area including the 16 dp inset. The hairline border comes after the padding, so it is drawn
    // around the inner area only.
    Row(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(padding)
            .fillMaxWidth()
            .border(
                BorderStroke(Dp.Hairline, tokens.border.bordersGlobalTertiary)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val model = ImageRequest.Builder(LocalContext.current)
            .data(photo.getUrlFor(size))
            .error(placeholder)
            .fallback(placeholder)
            .placeholder(placeholder)
            .build()
        // FillBounds stretches the image to the 150 dp square without keeping its aspect ratio.
        // contentDescription is null, so accessibility services skip the image.
        AsyncImage(
            model = model,
            contentDescription = null,

            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = returnOverview.adInfo.title,
                modifier = Modifier.padding(start = padding, top = padding),
                style = p1
            )
            // The integer amount and the currency string are passed through unformatted, so the
            // caller alone decides the displayed text.
            Text(
                text = formatPrice(
                    returnOverview.adInfo.price.amount,
                    returnOverview.adInfo.price.currency
                ),
                modifier = Modifier.padding(start = padding, top = 4.dp),
                style = bold(p2)
            )
        }
    }

}

@PreviewLightDark
@Composable
private fun PreviewAdImageWithTextAndPriceSection() {
    OlxTheme {
        // formatPrice returns an empty string here, so the preview shows no price text, only its
        // padding.
        AdPreview(
            returnOverview = previewReturn,
            formatPrice = { _, _ -> "" }
        )
    }
}
