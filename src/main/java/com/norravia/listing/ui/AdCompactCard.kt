/*
 * Renders one ad as a horizontal card for a compact list, with the photo on one side and a column
 * of text lines on the other. The Ad overload turns an Ad and its state into display values and
 * hands them to the value overload, which does all the layout. Those values are the first photo
 * URL, the joined location and date, the prices, the key parameters and the chips. Callers without
 * an Ad can call the value overload directly. The Ad overload wraps the click lambdas so that
 * callers get back the Ad that was tapped.
 */
package com.norravia.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.ad.buyertakerate.BtrLabel
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.ad.ext.getAdditionalKeyParams
import com.norravia.ad.ext.displayPriceText
import com.norravia.ad.ext.rememberFormattedDateString
import com.norravia.ad.ext.rememberPhotoUrls
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getConditionLabel
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.data.openapi.extension.getSpecializationsValueParam
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.data.openapi.parameters.KeyParams
import com.norravia.common.data.openapi.parameters.getKeyParams
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.listing.compose.AdditionalInfoLabel

/**
 * Fixed side of the square photo. The text column takes the rest of the row through weight(1f).
 */
private val IMAGE_SIZE = 120.dp

/**
 * An ad as a row of the compact list: photo on the start side; title with the favourite button,
 * condition, price (with the previous one unless discounts are hidden), buyer take rate, chips,
 * location with date, and key parameters beside it.
 */
@Composable
fun AdCompactCard(
    modifier: Modifier = Modifier,
    ad: Ad,
    isFavorite: Boolean = false,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
    isPriceDiscountHidden: Boolean = false,
    usePushupTime: Boolean,
    btrResult: BtrResult?,
) {
    // Read once here because the previous price, key parameter and specialization helpers below
    // all take a Context.
    val context = LocalContext.current
    // The flag is only passed through; which date the helper formats is decided inside it.
    val date = ad.rememberFormattedDateString(usePushupTime)
    // Empty parts are dropped before joining, so location "Warsaw" with date "Today" gives "Warsaw
    // - Today", and an empty date gives just "Warsaw" with no trailing dash. Only the first photo
    // URL is used, and an ad without photos gives null. oldPrice is null when discounts are
    // hidden, which also removes the struck-through price in PriceLabel.
    AdCompactCard(
        modifier = modifier,
        title = ad.title,
        imageUrl = ad.rememberPhotoUrls(PhotoSize.Scale.MULTI_COLUMN).firstOrNull(),
        condition = ad.getConditionLabel(),
        address = listOf(ad.location.getLocationName(), date).filter { it.isNotEmpty() }.joinToString(" - "),
        price = ad.displayPriceText,
        oldPrice = if (isPriceDiscountHidden) null else ad.getPreviousPrice(context),
        isFavorite = isFavorite,
        hasDelivery = ad.hasDelivery,
        isPromoted = ad.isPromoted,
        isNewAd = ad.isNewOnList,
        btrResult = btrResult,
        additionalInfo = remember(ad.id) {
            // Keyed only on ad.id, so the map built from the ad's own key parameters plus the
            // additional ones is computed once per ad id. It is reused across recompositions, even
            // if other fields of an ad with that id change.
            ad.getKeyParams(context, ad.keyParams + ad.getAdditionalKeyParams(context))
        },
        specializations = ad.getSpecializationsValueParam(context),
        onClick = { onAdClick(ad) },
        onFavoriteClick = { onFavoriteClick(ad) },
    )
}

/**
 * Layout overload that takes ready strings and flags. The experimental opt-in is needed for the
 * onClick parameter of Material's Card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdCompactCard(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String? = null,
    backgroundColor: Color = tokens.global.backgroundGlobalPrimary,
    condition: String? = null,
    address: String = "",
    categories: String? = null,
    price: String? = null,
    oldPrice: String? = null,
    showFavorite: Boolean = true,
    showPrice: Boolean = true,
    bargainAvailable: Boolean = false,
    isFavorite: Boolean = false,
    hasDelivery: Boolean = false,
    isPromoted: Boolean = false,
    isNewAd: Boolean = false,
    btrResult: BtrResult? = null,
    additionalInfo: Map<String, KeyParams> = emptyMap(),
    specializations: List<String>? = null,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
) {
    // The test tag lets UI tests find the card, and elevation 0 keeps it flat on backgroundColor.
    Card(
        onClick = onClick,
        modifier = modifier.testTag("adListing_adCompactCard"),
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {
        Column {
            // The new-ad tag sits above the photo row and spans the card's full width.
            if (isNewAd) {
                NewAdTag(modifier = Modifier.fillMaxWidth())
            }
            Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The Box stacks the tags over the photo in opposite bottom corners: promoted at
                // the start, delivery at the end.
                Box {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(IMAGE_SIZE)
                            .background(tokens.global.backgroundGlobalSecondary),
                    )
                    if (isPromoted) {
                        PromotedLabel(modifier = Modifier.align(Alignment.BottomStart))
                    }
                    if (hasDelivery) {
                        DeliveryIcon(modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp))
                    }
                }
                // weight(1f) gives this column the width left after the 120 dp photo and the 8 dp
                // gap.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(verticalAlignment = Alignment.Top) {
                        // The title keeps at most two lines, cut with an ellipsis, and shares its
                        // row with the heart button.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = title,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = p3,
                        )
                        // A 32 dp button with 8 dp padding inside leaves a 16 dp middle for the
                        // heart.
                        if (showFavorite) {
                            FavoriteIcon(
                                onFavoriteClick = onFavoriteClick,
                                isFavorite = isFavorite,
                                modifier = Modifier.size(32.dp).padding(8.dp),
                            )
                        }
                    }
                    // Each optional line below is skipped when its value is null or empty. The 4
                    // dp column spacing applies only between items that are shown.
                    condition?.let { AdConditionBadge(text = it) }
                    if (showPrice) {
                        // If price is null, no price line shows even when showPrice is true, so
                        // oldPrice never shows on its own.
                        price?.let { PriceLabel(text = it, previousPriceText = oldPrice) }
                    }
                    // Always called. What a null btrResult draws is up to BtrLabel.
                    BtrLabel(btrResult = btrResult, compact = true)
                    // A null list and an empty list both skip the chips section.
                    specializations?.takeIf { it.isNotEmpty() }?.let { AdChipsSection(specializations = it) }
                    // The Ad overload never sets categories, so this line appears only for direct
                    // callers.
                    categories?.takeIf { it.isNotEmpty() }?.let {
                        Text(text = it, style = p4.copy(color = tokens.text.textGlobalSecondary))
                    }
                    if (address.isNotEmpty()) {
                        Text(text = address, style = p4.copy(color = tokens.text.textGlobalSecondary))
                    }
                    if (additionalInfo.isNotEmpty()) {
                        // Each KeyParams is reduced to its value field before the label gets it.
                        // The map keys pass through unchanged.
                        AdditionalInfoLabel(additionalInfo = additionalInfo.mapValues { it.value.value })
                    }
                }
            }
        }
    }
}
