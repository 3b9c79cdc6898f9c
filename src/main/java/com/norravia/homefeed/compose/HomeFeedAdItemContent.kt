/*
 * Draws one paged ad in the home feed staggered grid. It looks up the ad by grid index and renders
 * it with its favorite flag, buyer-take-rate result, country and open or favorite actions.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.homefeed.HomeFeedViewModel

/**
 * Favorites and take-rate results stay as State so each invocation reads current values. A missing
 * map entry gives a null btrResult for that ad.
 */
private class HomeFeedAdItemContent(
    private val ads: LazyPagingItems<Ad>,
    private val usePushupTime: Boolean,
    private val hidePriceDiscount: Boolean,
    private val country: Country,
    private val favoriteAdIds: State<Set<String>>,
    private val homeFeedViewModel: HomeFeedViewModel,
    private val btrResults: State<Map<String, BtrResult>>,
) : @Composable LazyStaggeredGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
      scope: LazyStaggeredGridItemScope,
        index: Int,
    ) {
        // Indexing LazyPagingItems can return null for a position that is not loaded yet, and then
        // nothing is drawn for this slot. The whole paged list goes to OpenAdAction along with the
        // tapped ad.
        ads[index]?.let { ad ->
            HomeFeedAdItem(
                modifier = Modifier.padding(horizontal = 12.dp),
                ad = ad,
                isAdFavorite = favoriteAdIds.value.contains(ad.id),
                usePushupTime = usePushupTime,
                hidePriceDiscount = hidePriceDiscount,
                onAdClick = OpenAdAction(homeFeedViewModel, ad, ads),
                onFavoriteAdClick = FavoriteAdAction(homeFeedViewModel, ad),
                btrResult = btrResults.value[ad.id],
                country = country,
            )
        }
    }
}
