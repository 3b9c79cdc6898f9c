/*
 * Renders a clickable ad card: a swipeable photo gallery with optional delivery and promoted
 * overlays, then a text column with title, favourite toggle, condition, price, BtrLabel, chips,
 * location, date and key params. The Ad overload turns an Ad into display values and hands them to
 * the overload that takes plain values, which wraps AdContent in a Card with an optional new-ad
 * tag above it. AdContent stacks AdImagePager over the text column. AdImagePager holds the pager
 * state and reports swipes through onPageChange. Previews render the card with defaults and with a
 * range of BtrResult values.
 */
package com.norravia.listing.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.ad.buyertakerate.BtrLabel
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.ad.buyertakerate.getShowsContent
import com.norravia.ad.ext.getAdditionalKeyParams
import com.norravia.ad.ext.displayPriceText
import com.norravia.ad.ext.rememberFormattedDateString
import com.norravia.ad.ext.rememberPhotoUrls
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getConditionLabel
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.common.data.openapi.extension.getSpecializationsValueParam
import com.norravia.common.data.openapi.parameters.KeyParams
import com.norravia.common.data.openapi.parameters.getKeyParams
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.compose.AdditionalInfoLabel
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Height of each pager image and of the no-image placeholder; half of it (110.dp) sets the height
 * of the bottom gradient.
 */
private val IMAGE_HEIGHT = 220.dp
/**
 * ARGB black with alpha 0x80, about half opacity, used as the lower end of the gradient behind the
 * page indicator.
 */
private val BOTTOM_GRADIENT_COLOR = Color(0x80000000)

/**
 * Maps an Ad onto the overload that takes plain values. Only the previous price depends on a flag:
 * when hidePriceDiscount is true, previousPriceText is null and PriceLabel gets no old price.
 * onPageChange is passed through unchanged to the pager.
 */
@Composable
@Suppress("LongMethod")
fun AdGalleryCard(
    modifier: Modifier = Modifier,
    ad: Ad,
    isFavorite: Boolean = false,
    usePushupTime: Boolean,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
    hidePriceDiscount: Boolean = false,
    onPageChange: ((Int, Boolean) -> Unit)? = null,
    btrResult: BtrResult?
) {
    // Read here in composition because the remember block and the extension calls below take a
    // Context but cannot read LocalContext themselves.
    val context = LocalContext.current
    AdGalleryCard(
        modifier = modifier,
        titleText = ad.title,
        imageUrls = ad.rememberPhotoUrls(PhotoSize.Scale.GALLERY),
        conditionText = ad.getConditionLabel(),
        dateText = ad.rememberFormattedDateString(usePushupTime),
        locationText = ad.location.getLocationName(),
        priceText = ad.displayPriceText,
        previousPriceText = if (!hidePriceDiscount) ad.getPreviousPrice(context) else null,
        isFavorite = isFavorite,
        hasDelivery = ad.hasDelivery,
        isPromoted = ad.isPromoted,
        isNewAd = ad.isNewOnList,
        btrResult = btrResult,
        keyParams = remember(ad.id) {
            // Keyed on ad.id alone, so a new Ad with the same id but changed key params keeps the
            // first computed map until the id changes.
            ad.getKeyParams(context, ad.keyParams + ad.getAdditionalKeyParams(context))
        },
        specializations = ad.getSpecializationsValueParam(context),
        onClick = {
            onAdClick(ad)
        },
        onFavoriteClick = {
            onFavoriteClick(ad)
        },
        onPageChange = onPageChange
    )
}

/**
 * Every parameter has a default, so the previews can call it with no arguments. Unlike the Ad
 * overload, btrResult here defaults to BtrResult.NotApplicable.
 */
@Composable
fun AdGalleryCard(
    modifier: Modifier = Modifier,
    titleText: String = "",
    imageUrls: List<String> = emptyList(),
    conditionText: String? = null,
    dateText: String = "",
    locationText: String = "",
    priceText: String? = null,
    previousPriceText: String? = null,
    isFavorite: Boolean = false,
    hasDelivery: Boolean = false,
    isPromoted: Boolean = false,
    isNewAd: Boolean = false,
    btrResult: BtrResult? = BtrResult.NotApplicable,
    keyParams: Map<String, KeyParams> = emptyMap(),
    specializations: List<String>? = null,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onPageChange: ((Int, Boolean) -> Unit)? = null
) {
    // The whole card is the click target for onClick. Only the favourite icon routes to
    // onFavoriteClick. The test tag lets UI tests find the card.
    Card(
        onClick = onClick,
        modifier = modifier.testTag("adListing_adGalleryCard"),
        elevation = 0.dp
    ) {
        Column {
            // The tag sits above the image, so a new ad's card is taller than the others by the
            // tag's height.
            if (isNewAd) {
                NewAdTag(modifier = Modifier.fillMaxWidth())
            }
            AdContent(
                modifier = Modifier.fillMaxWidth(),
                titleText = titleText,
                imageUrls = imageUrls,
                conditionText = conditionText,
                dateText = dateText,
                locationText = locationText,
                priceText = priceText,
                previousPriceText = previousPriceText,
                isFavorite = isFavorite,
                hasDelivery = hasDelivery,
                isPromoted = isPromoted,
                btrResult = btrResult,
                keyParams = keyParams,
                specializations = specializations,
                onFavoriteClick = onFavoriteClick,
                onPageChange = onPageChange
            )
        }
    }
}

/**
 * Lays out the image area with overlays, then a padded column. Each optional row appears only when
 * its input has content, so the card height varies per ad.
 */
@Composable
@Suppress("LongMethod")
private fun AdContent(
    modifier: Modifier = Modifier,
    titleText: String = "",
    imageUrls: List<String> = emptyList(),
    conditionText: String? = null,
    dateText: String = "",
    locationText: String = "",
    priceText: String? = null,
    previousPriceText: String? = null,
    isFavorite: Boolean = false,
    hasDelivery: Boolean = false,
    isPromoted: Boolean = false,
    btrResult: BtrResult?,
    keyParams: Map<String, KeyParams> = emptyMap(),
    specializations: List<String>? = null,
    onFavoriteClick: () -> Unit = {},
    onPageChange: ((Int, Boolean) -> Unit)? = null
) {

    Column(modifier = modifier) {
        // Children of this Box are drawn in order, so the delivery icon and promoted label paint
        // over the pager image.
        Box(modifier = Modifier.fillMaxWidth()) {
            AdImagePager(
                imageUrls = imageUrls,
                onPageChange = onPageChange
            )
            if (hasDelivery) {
                DeliveryIcon(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
            if (isPromoted) {
                PromotedLabel(modifier = Modifier.align(Alignment.BottomStart))
            }
        }
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all width left after the fixed 32.dp favourite icon,
                // and long titles wrap to at most two lines.
                Text(
                    modifier = Modifier.weight(1f),
                    text = titleText,
                    maxLines = 2,
                    style = p3
                )
                // Padding inside the 32.dp size leaves 16.dp for the icon. The offset shifts it
                // 4.dp right and 4.dp up when drawn, without changing the space the Row reserves.
                FavoriteIcon(
                    onFavoriteClick = onFavoriteClick,
                    isFavorite = isFavorite,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(8.dp)
                        .offset(x = 4.dp, y = (-4).dp)
                )
            }

            conditionText?.let { condition ->
                AdConditionBadge(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = condition
                )
            }

            // The null check smart-casts priceText, so PriceLabel gets a non-null String.
            // previousPriceText may still be null.
            priceText?.let {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PriceLabel(
                        text = priceText,
                        previousPriceText = previousPriceText
                    )
                }
            }

            BtrLabel(
                btrResult = btrResult,
                modifier = Modifier.padding(top = 4.dp, end = 8.dp)
            )

            // Adds 8.dp of space after the price and BtrLabel block only when at least one of them
            // shows something. With no price and a BtrResult for which getShowsContent is false,
            // no gap is added.
            if (priceText != null || getShowsContent(btrResult)) {
                Spacer(modifier = Modifier.size(8.dp))
            }

            // A null list and an empty list both skip the chips section.
            specializations?.takeIf { specs -> specs.isNotEmpty() }?.let {
                AdChipsSection(specializations = it)
            }

            // Location and date default to "", and an empty string drops the whole line rather
            // than leaving a blank row.
            if (locationText.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = locationText,
                    style = p4.copy(color = tokens.text.textGlobalSecondary)
                )
            }

            if (dateText.isNotEmpty()) {
                Text(
                    text = dateText,
                    style = p4.copy(color = tokens.text.textGlobalSecondary)
                )
            }

            // Only each KeyParams value goes to AdditionalInfoLabel, under the same keys and in
            // the map's own order.
            if (keyParams.isNotEmpty()) {
                AdditionalInfoLabel(
                    modifier = Modifier.padding(top = 8.dp),
                    additionalInfo = keyParams.mapValues { it.value.value }
                )
            }
        }
    }
}

/**
 * Shows a pager of images when URLs exist and a static placeholder when they don't. The pager
 * state lives here, so each card tracks its own current page.
 */
@Composable
@Suppress("LongMethod")
private fun AdImagePager(
    imageUrls: List<String>,
    onPageChange: ((Int, Boolean) -> Unit)? = null
) {
    // An empty list skips the pager, the indicator and the page-change reporting, so onPageChange
    // is never called for an ad without photos.
    if (imageUrls.isNotEmpty()) {
        Box(contentAlignment = Alignment.TopStart) {
            // rememberPagerState keeps the current page across recompositions. The page count
            // comes from imageUrls.size through the lambda.
            val pagerState = rememberPagerState { imageUrls.size }
            // The nested scroll connection links the pager's horizontal drags to the surrounding
            // view-based scrolling. getOrNull turns an out-of-range page into null data, which
            // Coil replaces with the fallback drawable.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
            ) { page ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrls.getOrNull(page))
                        .fallback(R.drawable.olx_ic_x_noimg)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IMAGE_HEIGHT),
                    contentScale = ContentScale.Crop
                )
            }
            // With a single image there is nothing to page through, so the gradient and indicator
            // are left out. With two or more, the gradient covers the lower 110.dp.
            if (imageUrls.size > 1) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(IMAGE_HEIGHT / 2)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    BOTTOM_GRADIENT_COLOR
                                )
                            )
                        )
                )

                // Declared after the gradient so the dots draw on top of the darkened area.
                AdPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 12.dp),
                    pagesCount = imageUrls.size
                )
            }
            if (onPageChange != null) {
                // Reports page changes, skipping the initial page
                LaunchedEffect(imageUrls) {
                    // snapshotFlow first emits the current page, and drop(1) removes it.
                    // distinctUntilChanged then filters out repeats. Swiping from page 0 to page 1
                    // calls onPageChange(1, false), and the second argument is always false here.
                    // Keying on imageUrls restarts the collection when the list changes.
                    snapshotFlow { pagerState.currentPage }
                        .drop(1)
                        .distinctUntilChanged()
                        .collect { onPageChange(it, false) }
                }
            }
        }
    } else {
        // Same height as the pager images, so cards without photos keep the same layout.
        Image(
            painter = painterResource(R.drawable.olx_ic_x_noimg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(IMAGE_HEIGHT)
        )
    }
}

/**
 * Renders the all-default card in light and night mode: no images (placeholder), empty title, no
 * price, and BtrResult.NotApplicable.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AdGalleryCardPreview() {
    OlxTheme {
        AdGalleryCard()
    }
}

/**
 * Six BtrResult values in three fixed columns give two rows of cards, on a 700.dp-wide canvas so
 * each card is about 233.dp wide.
 */
@Preview(showBackground = true, widthDp = 700)
@Composable
private fun AdGalleryCardPreview_Btr() {

    // Includes null along with each listed BtrResult state, to show how BtrLabel and the spacer
    // rule above handle a missing result.
    val btrResults = listOf<BtrResult?>(
        null,
        BtrResult.NotApplicable,
        BtrResult.Loading,
        BtrResult.Failed,
        BtrResult.Success(BtrResult.BtrStatus.Unknown),
        BtrResult.Success(BtrResult.BtrStatus.Disabled)
    )

    OlxTheme {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(btrResults) { btrResult ->
                    AdGalleryCard(btrResult = btrResult)
                }
            }
        )
    }
}
