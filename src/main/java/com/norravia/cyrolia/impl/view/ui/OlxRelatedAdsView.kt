/*
 * Renders a titled, horizontally scrolling row of related-ad cards with Jetpack Compose.
 * OlxRelatedAds takes the heading from a widget spec and turns each RelatedAd into an AdGridCard,
 * passing its first image, reformatted date, full location text and price. Taps and favourite
 * state go through the optional listeners passed in by the caller. The shared h4 style sets the
 * heading type, and a preview function feeds sample ads into the widget for the IDE.
 */
package com.norravia.cyrolia.impl.view.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norravia.cyrolia.domain.entities.City
import com.norravia.cyrolia.domain.entities.Location
import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.domain.entities.RelatedServicePhoto
import com.norravia.cyrolia.impl.infrastructure.repository.utils.DateFormatter
import com.norravia.cyrolia.view.ui.interfaces.OnFavoriteListener
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec

/**
 * Base heading style with no colour set; callers copy it to add one, as the row title does with
 * the theme's primary colour.
 */
val h4 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 22.sp
)

/**
 * Lays out the title above the scrolling row. With the default empty ads list, only the title and
 * the two 8dp edge spacers appear. A null item listener makes card taps do nothing, and a null
 * favourite listener makes every card show as not favourite.
 */
@Composable
fun OlxRelatedAds(
    widgetSpec: WidgetSpec,
    ads: List<RelatedAd> = arrayListOf(),
    onWidgetItemSelectedListener: ((RelatedAd) -> Unit)? = null,
    onFavoriteListener: OnFavoriteListener?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = widgetSpec.title,
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
            style = h4.copy(color = MaterialTheme.colors.primary)
        )

        // Remembered so the row keeps its scroll position when this composable recomposes.
        val scrollState = rememberLazyListState()
        // One formatter is shared by every card built in this pass of the row.
        val dateFormatter = DateFormatter()
        LazyRow(state = scrollState) {
            // Leading 8dp gap so the first card does not sit flush against the start edge.
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Each ad becomes one 160dp-wide card. An ad with no images passes a null imageUrl.
            // The date string is converted from the ISO pattern to the day-month-year pattern
            // named on DateFormatter.
            items(ads) { ad ->
                val context: Context = LocalContext.current

                AdGridCard(
                    adId = ad.id,
                    modifier = Modifier.width(160.dp),
                    titleText = ad.title,
                    imageUrl = ad.images.firstOrNull()?.completeLink,
                    dateText = dateFormatter.formatFrom(
                        dateString = ad.date,
                        inputFormat = DateFormatter.ISO,
                        outputFormat = DateFormatter.DD_MONTH_YEAR
                    ),
                    locationText = ad.location.toCompleteLocation(),
                    priceText = ad.price,
                    isFavorite = onFavoriteListener?.isFavoriteAd(ad.id) ?: false,
                    onClick = { onWidgetItemSelectedListener?.invoke(ad) },
                    onFavoriteListener = onFavoriteListener
                )
            }
            // Trailing 8dp gap, mirroring the leading spacer at the end of the row.
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Shows the image at the first entry of ads, 160dp square, followed by the text. ads.first()
 * throws NoSuchElementException when the list is empty, so callers must pass at least one entry.
 */
@Composable
private fun AdContent(text: String, ads: List<String>) {
    AsyncImage(
        model = ads.first(),
        contentDescription = null,
        modifier = Modifier.size(160.dp)
    )
    Text(text = text)
}

/**
 * Light-mode preview on a plain background with three sample ads that differ only in price and
 * date. The listener stub reports no favourites and ignores button presses.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
fun PreviewOlxRelatedAds() {
    val widgetSpec = WidgetSpec(title = "Header Text")
    val relatedAds = listOf(
        RelatedAd(
            id = "id_1",
            title = "Title",
            images = listOf(
                RelatedServicePhoto(
                    link = "https://cdn.example/v1/files/sample-image/image;s=304x258"
                )
            ),
            price = "123",
            date = "Other Date",
            location = Location(
                region = City("Some Random City"),
                city = City("Some Random Region")
            )
        ),
        RelatedAd(
            id = "id_1",
            title = "Title",
            images = listOf(
                RelatedServicePhoto(
                    link = "https://cdn.example/v1/files/sample-image/image;s=304x258"
                )
            ),
            price = "1234",
            date = "Date",
            location = Location(
                region = City("Some Random City"),
                city = City("Some Random Region")
            )
        ),
        RelatedAd(
            id = "id_1",
            title = "Title",
            images = listOf(
                RelatedServicePhoto(
                    link = "https://cdn.example/v1/files/sample-image/image;s=304x258"
                )
            ),
            price = "123",
            date = "Some Date",
            location = Location(
                region = City("Some Random City"),
                city = City("Some Random Region")
            )
        )
    )
    // No item listener is passed, so tapping a preview card has no effect.
    OlxRelatedAds(
        widgetSpec = widgetSpec,
        ads = relatedAds,
        onWidgetItemSelectedListener = null,
        onFavoriteListener = object : OnFavoriteListener {
            override fun onFavoriteButtonPressed(adId: String) {
            }

            // Always false, so every preview card renders in the unfavourited state.
            override fun isFavoriteAd(adId: String): Boolean {
                return false
            }
        }
    )
}
