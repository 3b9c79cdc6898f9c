/*
 * Draws a compact ad header: a square picture on the left and, beside it, the title above the
 * price, all inside a thin bordered row. AdInfoHeader takes plain strings, so callers turn an
 * AdInfo into text before calling it. The preview does this with sample data and shows only the
 * numeric amount of the price.
 */
package com.norravia.delivery.sectionflow.header

import android.content.res.Configuration.UI_MODE_NIGHT_YES

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Sample ad whose long title exercises the three-line ellipsis cut in the header.
 */
val fakeAdInfo = AdInfo(
    123,
    "Ad Title Ad Title Ad Title Ad Title Ad Title Ad Title Ad Title Ad Title",
    "https://url",
    "https://www.gstatic.com/webp/gallery/4.sm.webp",
    Price(1000, "PLN")
)

/**
 * The two Preview annotations render the header once in the default mode and once in night mode.
 */
@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun AdHeaderPreview() {
    OlxTheme {
        Surface {
            AdInfoHeader(
                modifier = Modifier.padding(20.dp),
                title = fakeAdInfo.title,
                price = fakeAdInfo.price.amount.toString(),
                image = fakeAdInfo.image
            )
        }
    }
}

@Composable
fun AdInfoHeader(
    title: String,
    price: String,
    image: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so outer padding such as the preview's 20.dp sits outside
    // the border rather than inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, tokens.border.bordersGlobalTertiary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same drawable serves as placeholder while loading and as fallback on error, so the
        // 150.dp square is never empty. Crop fills the square and cuts off whatever overflows.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .error(R.drawable.olx_ic_x_noimg)
                .placeholder(R.drawable.olx_ic_x_noimg)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.Crop
        )

        // Its 16.dp padding keeps the text clear of the image and the border.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Titles longer than three lines end in an ellipsis.
            Text(text = title, style = p1, overflow = TextOverflow.Ellipsis, maxLines = 3)
            Spacer(Modifier.height(4.dp))
            // The price string is shown exactly as passed, for example "1000" from the preview.
            Text(text = price, style = p2.bold())
        }
    }
}
