package com.norravia.listing.shops.ui.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.listing.shops.domain.models.ShopProfileModel

/**
 * The shop's tab pages, one per item of [tabItems] in their order; the about-us page shows the shop's own text.
 * [parentListState] is the shop screen's list, which holds this pager as its last item.
 */
@Composable
fun ShopHorizontalPager(
    pagerState: PagerState,
    parentListState: LazyListState,
    shopModel: ShopProfileModel,
    shopAdListTabContent: @Composable () -> Unit,
    shopContactTabContent: @Composable () -> Unit,
    shopRatingsTabContent: @Composable () -> Unit,
    tabItems: List<ShopTabItem>
) {
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        when (tabItems[page]) {
            ShopTabItem.AllItems -> shopAdListTabContent()
            ShopTabItem.AboutUs -> Column(Modifier.fillMaxSize().padding(16.dp)) {
                shopModel.aboutUs?.let {
                    Text(it.header, style = MaterialTheme.typography.h6)
                    Text(it.description)
                }
            }
            ShopTabItem.Contact -> shopContactTabContent()
            ShopTabItem.Ratings -> shopRatingsTabContent()
        }
    }
}
