/*
 * Renders a paged list of ads either as a staggered grid or as a single column, depending on the
 * view type. The Ad-typed entry point builds one tile composable per ad and a lookup from an ad id
 * to its loaded index. It hands both to the generic overload, which picks the grid or the column
 * layout. Each layout keeps its own scroll state. It renders an optional full-width header before
 * the paged items and an optional empty screen after them when no items are counted. It attaches
 * the optional scroll-to-top, scroll-to-ad and scroll-impression hooks to that state.
 */
package com.norravia.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ui.tiles.AdCompactTile
import com.norravia.listing.ui.tiles.AdGalleryTile
import com.norravia.listing.ui.tiles.AdGridTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Ad-typed entry point: every tile is built from the same view type, country and flags, so
 * changing any of them changes all ads in the list at once.
 */
@Composable
fun ViewTypeAdList(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    ads: LazyPagingItems<Ad>,
    observedAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean,
    country: Country,
    onAdClick: (Ad) -> Unit,
    onFavoriteClick: (Ad) -> Unit = {},
    hidePriceDiscount: Boolean = false,
    btrResults: Map<String, BtrResult>,
    scrollToTop: Flow<Unit>? = null,
    scrollToAd: Flow<String>? = null,
    onScrollImpression: ((index: Int) -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
) {
    val adCard = getAdCardByViewType(
        observedAdIds = observedAdIds,
        viewType = viewType,
        usePushupTime = usePushupTime,
        onAdClick = onAdClick,
        onFavoriteClick = onFavoriteClick,
        hidePriceDiscount = hidePriceDiscount,
        btrResults = btrResults,
        country = country,
    )
    ViewTypeAdList(
        modifier = modifier,
        viewType = viewType,
        ads = ads,
        scrollToTop = scrollToTop,
        scrollToAd = scrollToAd,
        onScrollImpression = onScrollImpression,
        header = header,
        itemContent = adCard,
        // Index among the loaded ads, or -1 when the ad is not loaded
        getIndexOfAd = { adId -> ads.itemSnapshotList.items.indexOfFirst { it.id == adId } },
    )
}

/**
 * Returns a composable that picks the tile for one ad from viewType. Gallery and Grid each get
 * their own tile, and every other view type falls back to the compact tile. The btrResult passed
 * to a tile is looked up by ad id and is null when btrResults has no entry for that ad.
 */
fun getAdCardByViewType(
    observedAdIds: Set<String>,
    viewType: ListItemType,
    usePushupTime: Boolean,
    onAdClick: (Ad) -> Unit,
    onFavoriteClick: (Ad) -> Unit,
    hidePriceDiscount: Boolean,
    btrResults: Map<String, BtrResult>,
    country: Country,
): @Composable (Ad) -> Unit {
    return {
        // isFavorite on each tile is true only when the ad's id is in observedAdIds, so with the
        // default empty set no tile is marked.
        val isViewed = observedAdIds.contains(it.id)
        when (viewType) {
            ListItemType.Gallery -> AdGalleryTile(
                ad = it,
                usePushupTime = usePushupTime,
                isFavorite = isViewed,
                hidePriceDiscount = hidePriceDiscount,
                btrResult = btrResults[it.id],
                country = country,
                onAdClick = onAdClick,
                onFavoriteClick = onFavoriteClick,
            )
            ListItemType.Grid -> AdGridTile(
                ad = it,
                usePushupTime = usePushupTime,
                hidePriceDiscount = hidePriceDiscount,
                btrResult = btrResults[it.id],
                country = country,
                onAdClick = onAdClick,
                onFavoriteClick = onFavoriteClick,
                isFavorite = isViewed,
            )
            else -> AdCompactTile(
                ad = it,
                usePushupTime = usePushupTime,
                btrResult = btrResults[it.id],
                country = country,
                isFavorite = isViewed,
                hidePriceDiscount = hidePriceDiscount,
                onAdClick = onAdClick,
                onFavoriteClick = onFavoriteClick,
            )
        }
    }
}

/**
 * Generic overload for any paged item type: callers supply the item renderer and the id-to-index
 * lookup, and only the grid layout uses getGridSpan.
 */
@Composable
fun <T : Any> ViewTypeAdList(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    ads: LazyPagingItems<T>,
    scrollToTop: Flow<Unit>? = null,
    scrollToAd: Flow<String>? = null,
    onScrollImpression: ((index: Int) -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    itemContent: @Composable (T) -> Unit,
    getIndexOfAd: (String) -> Int,
    getGridSpan: (T) -> StaggeredGridItemSpan = { StaggeredGridItemSpan.SingleLane },
    emptyScreen: (@Composable () -> Unit)? = null,
) {
    // Grid uses a staggered grid, every other view type a single column
    if (viewType == ListItemType.Grid) {
        StaggeredAdList(
            modifier = modifier,
            items = ads,
            scrollToTop = scrollToTop,
            scrollToAd = scrollToAd,
            onScrollImpression = onScrollImpression,
            item = itemContent,
            header = header,
            getIndexOfAd = getIndexOfAd,
            getSpan = getGridSpan,
            emptyScreen = emptyScreen,
        )
    } else {
        LinearAdList(
            modifier = modifier,
            items = ads,
            scrollToTop = scrollToTop,
            scrollToAd = scrollToAd,
            onScrollImpression = onScrollImpression,
            item = itemContent,
            header = header,
            getIndexOfAd = getIndexOfAd,
            emptyScreen = emptyScreen,
        )
    }
}

@Composable
private fun <T : Any> StaggeredAdList(
    modifier: Modifier,
    items: LazyPagingItems<T>,
    scrollToTop: Flow<Unit>?,
    scrollToAd: Flow<String>? = null,
    onScrollImpression: ((index: Int) -> Unit)?,
    item: @Composable (T) -> Unit,
    header: (@Composable () -> Unit)?,
    getIndexOfAd: (String) -> Int,
    getSpan: (T) -> StaggeredGridItemSpan = { StaggeredGridItemSpan.SingleLane },
    emptyScreen: (@Composable () -> Unit)?,
) {
    // The state is remembered inside this layout, so switching viewType replaces the grid with a
    // column that starts from its own fresh state instead of keeping the scroll position.
    val state = rememberLazyStaggeredGridState()
    LazyVerticalStaggeredGrid(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalItemSpacing = 16.dp,
        columns = staggeredGridAdColumns(),
    ) {
        header?.let {
            // When a header is present it sits at index 0, so each ad's position in the lazy
            // layout is one higher than its paging index.
            item(key = "header", span = StaggeredGridItemSpan.FullLine) { header() }
        }
        // Reading items[index] registers an access with the paging library, which can trigger
        // loading of further pages. An index whose item is still a null placeholder renders
        // nothing and gets a single-lane span.
        items(
            count = items.itemCount,
            span = { index -> items[index]?.let(getSpan) ?: StaggeredGridItemSpan.SingleLane },
        ) { index ->
            items[index]?.let { item(it) }
        }
        emptyScreen?.let {
            // Shown whenever itemCount is 0, which includes the time before the first page has
            // arrived as well as an empty finished load.
            if (items.itemCount == 0) {
                item(key = "empty screen", span = StaggeredGridItemSpan.FullLine) { it() }
            }
        }
    }
    if (scrollToTop != null) {
        // Keyed on Unit, the collection starts once when this list enters composition and runs
        // until it leaves. collectLatest cancels a scroll animation that is still running when a
        // new signal arrives. Index 0 is the header when one is shown, otherwise the first ad.
        LaunchedEffect(Unit) {
            scrollToTop.collectLatest { state.animateScrollToItem(0) }
        }
    }
    if (scrollToAd != null) {
        // Gets this grid's state, so the caller's id-to-index lookup drives scrolling of this
        // layout rather than the column variant.
        ScrollToAd(state, scrollToAd = scrollToAd, getIndexOfAd = getIndexOfAd)
    }
    if (onScrollImpression != null) {
        ScrollImpression(state, onScrollImpression = onScrollImpression)
    }
}

/**
 * Column variant of the same contract as the grid: same order of header, items and empty screen,
 * the same 16 dp padding, and the same optional scroll hooks, but no spans and no horizontal
 * spacing.
 */
@Composable
private fun <T : Any> LinearAdList(
    modifier: Modifier,
    items: LazyPagingItems<T>,
    scrollToTop: Flow<Unit>?,
    scrollToAd: Flow<String>? = null,
    onScrollImpression: ((index: Int) -> Unit)?,
    item: @Composable (T) -> Unit,
    header: (@Composable () -> Unit)?,
    getIndexOfAd: (String) -> Int,
    emptyScreen: (@Composable () -> Unit)?,
) {
    val state = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        header?.let {
            item(key = "header") { header() }
        }
        // No keys are passed, so items are identified by position. As in the grid, indexing may
        // trigger page loads and null placeholders render nothing.
        items(items.itemCount) { index ->
            items[index]?.let { item(it) }
        }
        emptyScreen?.let {
            if (items.itemCount == 0) {
                item(key = "empty screen") { it() }
            }
        }
    }
    // Same once-per-composition collection as in the grid. Each hook below is attached only when
    // its flow or callback is non-null.
    if (scrollToTop != null) {
        LaunchedEffect(Unit) {
            scrollToTop.collectLatest { state.animateScrollToItem(0) }
        }
    }
    if (scrollToAd != null) {
        ScrollToAd(state, scrollToAd = scrollToAd, getIndexOfAd = getIndexOfAd)
    }
    if (onScrollImpression != null) {
        ScrollImpression(state, onScrollImpression = onScrollImpression)
    }
}
