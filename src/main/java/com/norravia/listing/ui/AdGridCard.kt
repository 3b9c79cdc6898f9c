/*
 * Renders one ad as a vertical card for a grid, with the photo on top and text lines under it. As
 * in the compact card, the Ad overload derives the display strings and wraps the click lambdas
 * with the ad, while the value overload does the layout. Unlike the compact card, the promoted and
 * delivery markers are text lines rather than overlays on the photo. The heart is drawn inline
 * rather than through FavoriteIcon, and it is always shown.
 */
package com.norravia.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.ad.buyertakerate.BtrLabel
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.ad.ext.rememberFirstPhotoUrl
import com.norravia.ad.ext.rememberFormattedDateString
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getConditionLabel
import com.norravia.common.data.openapi.extension.getFormattedListingPrice
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.HeartFilled
import com.norravia.design.components.icons.action.HeartOutline
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/** Photos of the grid keep the listing's 4:3 ratio unless the image covers a square. */
private const val PHOTO_ASPECT_RATIO = 4f / 3f

/**
 * An ad as a card of the ads grid: photo, title with the favourite button, condition, price (with
 * the previous one, unless discounts are hidden), date and location, and its buyer take rate.
 */
@Composable
fun AdGridCard(
    modifier: Modifier = Modifier,
    ad: Ad,
    isFavorite: Boolean = false,
    usePushupTime: Boolean,
    onItemClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
    hidePriceDiscount: Boolean = false,
    btrResult: BtrResult? = null,
) {
    // The listing price and previous price helpers both take a Context.
    val context = LocalContext.current
    // isImageCoverEnabled is not passed, so Ad-based cards always use the fitted 4:3 photo. The
    // previous price is null when hidePriceDiscount is set.
    AdGridCard(
        modifier = modifier,
        title = ad.title,
        imageUrl = ad.rememberFirstPhotoUrl(PhotoSize.Scale.MULTI_COLUMN),
        qualityLabel = ad.getConditionLabel(),
        date = ad.rememberFormattedDateString(usePushupTime),
        location = ad.location.getLocationName(),
        price = ad.getFormattedListingPrice(context),
        previousPrice = if (hidePriceDiscount) null else ad.getPreviousPrice(context),
        isFavorite = isFavorite,
        hasDelivery = ad.hasDelivery,
        isPromoted = ad.isPromoted,
        btrResult = btrResult,
        onClick = { onItemClick(ad) },
        onFavoriteClick = { onFavoriteClick(ad) },
    )
}

/**
 * Layout overload. The experimental opt-in is needed for Card's onClick parameter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdGridCard(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String?,
    isImageCoverEnabled: Boolean = false,
    qualityLabel: String? = null,
    date: String = "",
    location: String = "",
    price: String? = null,
    previousPrice: String? = null,
    isFavorite: Boolean = false,
    hasDelivery: Boolean = false,
    isPromoted: Boolean = false,
    btrResult: BtrResult? = null,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
) {
    // The test tag lets UI tests find the card. No backgroundColor is given, so Card's default
    // colour applies.
    Card(
        onClick = onClick,
        modifier = modifier.testTag("adListing_adGridCard"),
        elevation = 0.dp,
    ) {
        Column {
            // With cover enabled, the photo is cropped to fill a square. Otherwise it is fitted
            // whole into a box with width to height of 4:3: a 240 dp wide card gets a 180 dp tall
            // box, and the grey background shows around pictures of another shape.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = if (isImageCoverEnabled) ContentScale.Crop else ContentScale.Fit,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(if (isImageCoverEnabled) 1f else PHOTO_ASPECT_RATIO)
                    .background(tokens.global.backgroundGlobalSecondary),
            )
            // All text sits in one padded column with no spacing set, so the only gaps come from
            // the top padding on the price and the location.
            Column(modifier = Modifier.padding(8.dp)) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = p3,
                    )
                    // A 32 dp touch target around a 16 dp heart.
                    IconButton(onClick = onFavoriteClick, modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = if (isFavorite) OlxIcons.Action.HeartFilled else OlxIcons.Action.HeartOutline,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
                // The condition is plain small text here, not the badge the compact card uses.
                qualityLabel?.let { Text(text = it, style = p4) }
                // The previous price is nested inside the price block, so it shows only when there
                // is a price, on its own line under it.
                price?.let {
                    Text(modifier = Modifier.padding(top = 4.dp), text = it, style = p3)
                    previousPrice?.let { previous ->
                        Text(text = previous, style = p4.copy(textDecoration = TextDecoration.LineThrough))
                    }
                }
                // Shown compact, as in the list card.
                BtrLabel(btrResult = btrResult, compact = true)
                // The promoted and delivery markers follow the price, one line each.
                if (isPromoted) {
                    Text(text = stringResource(R.string.promoted), style = p4)
                }
                if (hasDelivery) {
                    Text(text = stringResource(R.string.olx_delivery), style = p4)
                }
                // Empty parts are dropped before joining, so "" and "Today" give "Today". When
                // both are empty, the Text is still laid out with its 4 dp top padding.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = listOf(location, date).filter { it.isNotEmpty() }.joinToString(" - "),
                    maxLines = 2,
                    style = p4,
                )
            }
        }
    }
}
