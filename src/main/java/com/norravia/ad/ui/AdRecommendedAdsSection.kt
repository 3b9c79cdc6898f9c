/*
 * Shows a horizontally scrolling row of recommended ads and reports how much of it the user can
 * see. AdRecommendedAdsSection draws the cards from the view model's loaded ads, favourites and
 * BTR results, and starts two effect helpers. One helper turns LazyRow layout changes into the
 * list of ad ids visible horizontally. The other calls onVisibleVertically when the section
 * becomes vertically visible. Vertical visibility comes from mapping the section's bounds up the
 * hosting View hierarchy, clipping them at each parent and comparing the clipped height with the
 * measured height.
 */
package com.norravia.ad.ui

import android.graphics.RectF
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.map
import com.norravia.ad.ext.displayPriceText
import com.norravia.ad.ext.rememberFirstPhotoUrl
import com.norravia.ad.ext.rememberFormattedDateString
import com.norravia.ad.ui.viewmodel.RecommendedAdsState
import com.norravia.ad.ui.viewmodel.RecommendedAdsViewModel
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getConditionLabel
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.data.openapi.extension.getPreviousPrice
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label1
import com.norravia.listing.ui.AdGridCard
import com.norravia.ui.R
import kotlin.math.max
import kotlin.math.min

/**
 * Emits nothing unless the state is Loaded and holds a non-null, non-empty ad list, so neither
 * visibility callback can fire for an empty or loading section.
 */
@Composable
fun AdRecommendedAdsSection(
    recommendedAdsViewModel: RecommendedAdsViewModel,
    recommendedAdsState: RecommendedAdsState,
    isOtherAds: Boolean,
    onRecommendedAdClick: (ad: Ad) -> Unit,
    onVisibleVertically: () -> Unit,
    onHorizontallyVisibleAdIdsChanged: (adIds: List<String>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Favourite ids are collected with lifecycle awareness, and each card is marked favourite only
    // by membership in this collection.
    val favoriteAdIds by recommendedAdsViewModel.observedAdIds.collectAsStateWithLifecycle()

    if (recommendedAdsState is RecommendedAdsState.Loaded) {
        val ads = recommendedAdsState.adListModel.data

        if (!ads.isNullOrEmpty()) {
            val localView = LocalView.current
            val listState = rememberLazyListState()
            // Rewritten on every global layout pass, but the vertical effect only reacts when the
            // value actually flips.
            var isVerticallyVisible by remember { mutableStateOf(false) }

            HandleHorizontalVisibilityCallback(
                adsLazyListState = listState,
                adListModelData = ads,
                onHorizontallyVisibleAdIdsChanged = onHorizontallyVisibleAdIdsChanged
            )
            HandleVerticalVisibilityCallback(
                isVerticallyVisible = isVerticallyVisible,
                onVisibleVertically = onVisibleVertically
            )

            Column(
                modifier = modifier
                    // The section counts as vertically visible once at least 30% of its height is on screen
                    .onGloballyPositioned { coordinates ->
                        isVerticallyVisible = calculateVisibleVerticalAmount(coordinates, localView) >= 0.3
                    }
                    .background(tokens.global.backgroundGlobalSecondary)
                    .padding(start = 10.dp, top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RecommendedAdsTitle(isOtherAds)

                // Lets the LazyRow item lambdas read the latest ad list from the current state.
                val updatedAds: List<Ad> by rememberUpdatedState(newValue = ads)

                LazyRow(
                    state = listState,
                ) {
                    // Each card takes 160dp, including 6dp of padding on each side, so
                    // neighbouring cards sit 12dp apart.
                    itemsIndexed(
                        items = updatedAds,
                    ) { _, ad ->
                        AdGridCard(
                            modifier = Modifier
                                .width(160.dp)
                                .padding(horizontal = 6.dp),
                            title = ad.title,
                            imageUrl = ad.rememberFirstPhotoUrl(PhotoSize.Scale.MULTI_COLUMN),
                            isImageCoverEnabled = true,
                            qualityLabel = ad.getConditionLabel(),
                            date = ad.rememberFormattedDateString(asSortDate = recommendedAdsViewModel.usePushupTime),
                            location = ad.location.getLocationName(),
                            price = ad.displayPriceText,
                            previousPrice = ad.getPreviousPrice(LocalContext.current).takeUnless { recommendedAdsViewModel.hidePriceDiscount },
                            isFavorite = ad.id in favoriteAdIds,
                            hasDelivery = ad.hasDelivery,
                            isPromoted = ad.isPromoted,
                            btrResult = recommendedAdsViewModel.getBTRResult(ad.id).collectAsState().value[ad.id],
                            onClick = { onRecommendedAdClick(ad) },
                            onFavoriteClick = { recommendedAdsViewModel.onFavoriteButtonPressed(ad) },
                        )
                    }
                }
            }
        }
    }
}


/**
 * Emits the ids of ads at least 10% horizontally visible. It recomputes whenever the LazyRow's
 * scroll position or layout info changes.
 */
@Composable
private fun HandleHorizontalVisibilityCallback(
    adsLazyListState: LazyListState,
    adListModelData: List<Ad>,
    onHorizontallyVisibleAdIdsChanged: (adIds: List<String>) -> Unit
) {
    // Held as updated state so the effect below, which is keyed only on the list state, always
    // calls the newest callback and reads the newest ads without restarting.
    val currentOnHorizontallyVisibleAdIdsChanged by rememberUpdatedState(onHorizontallyVisibleAdIdsChanged)
    val currentAdListModelData by rememberUpdatedState(adListModelData)
    // Restarts only if a different LazyListState is passed in. A new ad list alone does not
    // restart it.
    LaunchedEffect(adsLazyListState) {
        snapshotFlow {
            // Reading the scroll position makes scrolling re-trigger the snapshot flow
            adsLazyListState.firstVisibleItemIndex to adsLazyListState.firstVisibleItemScrollOffset
            // The layout info is the flow's value, while the scroll reads above only add
            // dependencies.
            adsLazyListState.layoutInfo
        }
            .map { layoutInfo ->
                // Items count as visible when at least 10% of their width lies inside the viewport
                layoutInfo.visibleItemsInfo.filter { itemInfo ->
                    itemInfo.offset >= -itemInfo.size + (itemInfo.size * 0.1f) &&
                            itemInfo.offset <= layoutInfo.viewportSize.width - (itemInfo.size * 0.1f)
                }.map { itemInfo ->
                    itemInfo.index
                }.mapNotNull { index ->
                    currentAdListModelData.getOrNull(index)
                }.map { ad ->
                    ad.id
                }
            }
            .collect { adIds -> currentOnHorizontallyVisibleAdIdsChanged(adIds) }
    }
}

/**
 * Calls onVisibleVertically each time isVerticallyVisible changes from false to true. It does not
 * call again while the value stays true, but fires again after the section leaves the screen and
 * returns.
 */
@Composable
private fun HandleVerticalVisibilityCallback(
    isVerticallyVisible: Boolean,
    onVisibleVertically: () -> Unit
) {
    val currentOnVisibleVertically by rememberUpdatedState(onVisibleVertically)
    LaunchedEffect(isVerticallyVisible) {
        if(isVerticallyVisible){
            currentOnVisibleVertically()
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun RecommendedAdsSectionPreview() {
    OlxTheme {
    }
}

/**
 * Picks the seller-specific or generic heading string and upper-cases it.
 */
@Composable
private fun RecommendedAdsTitle(isOtherAds: Boolean) {
    Text(
        text = stringResource(
            if (isOtherAds) R.string.other_ads_from_this_seller else R.string.see_also
        ).uppercase(),
        modifier = Modifier
            .padding(
                start = 6.dp,
                end = 6.dp,
                bottom = 16.dp,
            ),
        style = label1,
    )
}

/**
 * Returns the share of the element's height that stays visible after clipping by all parent views.
 */
private fun calculateVisibleVerticalAmount(layoutCoordinates: LayoutCoordinates, localView: View): Float {
    // Bounds relative to the Compose root, in pixels.
    val itemArea: Rect = layoutCoordinates.boundsInRoot()
    val itemHeight = itemArea.height

    // A zero-height element is reported as 0% visible, which also avoids dividing by zero below.
    if (itemHeight == 0f) {
        return 0f
    }

    // Converted to a mutable Android RectF so the View-hierarchy walk can offset and clip it in
    // place.
    val boundingAreaRectF = itemArea.toAndroidRectF()
    mapRectFromViewToWindowCoordsClone(localView, boundingAreaRectF)

    // Divides the clipped height by the element's measured height. Example: 150px left after
    // clipping out of a 500px element gives 0.3, which just meets the section's threshold.
    return boundingAreaRectF.height() / layoutCoordinates.size.height
}

/**
 * Maps [rect] to window coordinates, clipping it to the padded area of each parent view.
 */
private fun mapRectFromViewToWindowCoordsClone(view: View, rect: RectF) {
    // Moves the rect from the host view's own coordinates into its parent's coordinates.
    rect.offset(view.left.toFloat(), view.top.toFloat())

    var parent = view.parent
    // Climbs parents until one is not a View, which ends the walk at the top of the hierarchy.
    while (parent is View) {
        parent.run {
            // Removes the parent's scroll so the rect matches where its content is actually drawn.
            rect.offset(-scrollX.toFloat(), -scrollY.toFloat())
            // Clamps each edge to the parent's padded area. Example: a top of -50 under paddingTop
            // 0 becomes 0, so the part scrolled off screen no longer counts.
            rect.left = max(rect.left, paddingLeft.toFloat())
            rect.top = max(rect.top, paddingTop.toFloat())
            rect.right =
                min(rect.right, width.toFloat() - paddingRight)
            rect.bottom =
                min(rect.bottom, height.toFloat() - paddingBottom)
            // Moves the clipped rect into the next ancestor's coordinates before the loop repeats.
            rect.offset(left.toFloat(), top.toFloat())
            parent = this.parent
        }
    }
}
