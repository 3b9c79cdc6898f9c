/*
 * Renders shop listing items through the shared ViewTypeAdList, deciding per ShopAdListItem
 * variant both what is drawn and how wide it is. Ad items become cards picked by the view type and
 * take a single lane, while simple tiles render as text across the full line. The nullable scroll
 * flows have their null emissions dropped before being handed on, and a scroll-to-ad request turns
 * an ad id into a position in the loaded items.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypeAdList
import com.norravia.listing.getAdCardByViewType
import com.norravia.listing.shops.ui.component.SimpleTileText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Compose component for displaying Shop Ads in different layouts.
 * Uses ViewTypeAdList.
 *
 * Supports different item types:
 * - Ad cards, one lane each
 * - Simple text tiles spanning the full line
 */
@Composable
fun ShopViewTypeAdList(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    ads: LazyPagingItems<ShopAdListItem>,
    observedAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean,
    onAdClick: (Ad) -> Unit,
    onObserveClick: (Ad) -> Unit = {},
    hidePriceDiscount: Boolean = false,
    btrResults: Map<String, BtrResult>,
    scrollToTop: Flow<Unit?>? = null,
    scrollToAd: Flow<String?>? = null,
    header: @Composable (() -> Unit)? = null
) {

    // The explicit type argument fixes the item type for every lambda below. getIndexOfAd looks
    // only at items already loaded in the paging snapshot and skips tiles, so an id with no loaded
    // ad gives -1. The empty screen draws nothing.
    ViewTypeAdList<ShopAdListItem>(
        modifier = modifier,
        viewType = viewType,
        ads = ads,
        header = header,
        scrollToTop = scrollToTop?.filterNotNull(),
        scrollToAd = scrollToAd?.filterNotNull(),
        itemContent = { item: ShopAdListItem ->
            when (item) {
                is ShopAdListItem.AdItem -> {
                    // The call returns a function of the ad, which is invoked at once with this
                    // item's ad. The observe callback serves as the favorite handler, and the
                    // country is always Country.None.
                    getAdCardByViewType(
                        viewType = viewType,
                        observedAdIds = observedAdIds,
                        usePushupTime = usePushupTime,
                        onAdClick = onAdClick,
                        onFavoriteClick = onObserveClick,
                        hidePriceDiscount = hidePriceDiscount,
                        btrResults = btrResults,
                        country = Country.None
                    ).invoke(item.ad)
                }
                is ShopAdListItem.SimpleTile -> SimpleTileText(item)
            }
        },
        getIndexOfAd = { adId: String ->
            // Find the index of the item with the given AdId
            ads.itemSnapshotList.items.indexOfFirst { item: ShopAdListItem ->
                item is ShopAdListItem.AdItem && item.ad.id == adId
            }
        },
        getGridSpan = { item: ShopAdListItem ->
            when (item) {
                is ShopAdListItem.AdItem -> StaggeredGridItemSpan.SingleLane
                is ShopAdListItem.SimpleTile -> StaggeredGridItemSpan.FullLine
            }
        },
        emptyScreen = {}
    )

}
