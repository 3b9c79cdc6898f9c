/*
 * Builds the tabbed section of a shop screen as a single lazy-list item: a tab row above a
 * horizontal pager, with one page for each tab the view model publishes. One pager state is shared
 * by the tab row, the pager, the settled-page effect and the event collector, so a tab click, a
 * swipe and a ScrollToTab event all move the same state. When a page settles, its tab is reported
 * to the caller's callback and then to the view model. Nothing inside the column is shown until
 * the tab list is non-empty.
 */
package com.norravia.listing.shops.ui.tabs

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.ObservedEvent
import com.norravia.listing.shops.ui.tabs.adlist.ShopAdListTabContent
import com.norravia.listing.shops.ui.tabs.contact.ShopContactTabContent
import com.norravia.listing.shops.ui.tabs.ratings.ShopRatingsTabContent

import kotlinx.coroutines.launch

@Composable
private fun CollectUiEvents(model: ShopTabsViewModel, state: PagerState, items: List<ShopTabItem>) {
    // animateScrollToPage suspends, so each event launches it in a scope tied to this composable,
    // which cancels any running animation when the composable leaves.
    val scope = rememberCoroutineScope()
    model.uiEvents.LifecycleFlowCollector {
        when (it) {
            is ShopTabsViewModel.UiEvent.ScrollToTab -> {
                // The target page is the tab's position in items, so with items [A, B, C] a
                // ScrollToTab(C) event animates to page 2.
                scope.launch { state.animateScrollToPage(items.indexOf(it.tab)) }
            }
        }
    }
}

@Composable
private fun ShopTabs(pagerState: PagerState, tabItems: List<ShopTabItem>) {
    val scope = rememberCoroutineScope()

    // The selected index follows currentPage rather than settledPage, so the indicator moves while
    // a swipe is still under way.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = tokens.global.backgroundGlobalPrimary,
    ) {
        tabItems.forEachIndexed { index, shopTabItem ->
            BoxWithConstraints {
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    modifier = Modifier.testTag(shopTabItem.testTag),
                    text = { TabLabel(this, shopTabItem) },
                )
            }
        }
    }
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun ShopTabsPreview() {
    // Shows the tab row on its own with every ShopTabItem entry.
    OlxTheme {
        ShopTabs(rememberPagerState { 0 }, ShopTabItem.entries)
    }
}

/**
 * Shop tabs section(Ad list, ratings, contact numbers) composable.
 */
@Composable
fun ShopTabsSection(
    viewModel: ShopTabsViewModel,
    heightAvailableToScroll: Dp,
    shopModel: ShopProfileModel,
    listState: LazyListState,
    showObservedMessage: (ObservedEvent) -> Unit,
    shopAdListTabContent: @Composable () -> Unit = {
        ShopAdListTabContent(shopModel = shopModel, showObservedMessage = showObservedMessage)
    },
    shopContactTabContent: @Composable () -> Unit = { ShopContactTabContent(model = shopModel) },
    shopRatingsTabContent: @Composable () -> Unit = {
        ShopRatingsTabContent(viewModel.userUUID, viewModel.ratingComposablesFactory)
    },
    onTabSet: (ShopTabItem) -> Unit = {}
) {
    // Runs initModel once for each distinct shopModel, and runs it again whenever a different
    // model is passed in.
    LaunchedEffect(key1 = shopModel) {
        viewModel.initModel(shopModel)
    }
    Column(
        modifier = Modifier
            .height(heightAvailableToScroll)
            .testTag("shop_screen_tabs"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val tabItems by viewModel.tabItemsFlow.collectAsStateWithLifecycle()
        // Tabs, pager and event collection all wait for a non-empty list, so the pager is never
        // built with zero pages here.
        if (tabItems.isNotEmpty()) {
            // The default page is found by position: with tabs [AdList, Ratings, Contact] and
            // Ratings as the default, the pager starts on page 1. The initial page only matters
            // when the state is first remembered.
            val defaultPageIndex = tabItems.indexOf(viewModel.defaultTabItem)
            val pagerState = rememberPagerState(defaultPageIndex) { tabItems.size }

            ShopTabs(pagerState, tabItems)
            // Keyed on settledPage, this fires on first composition and after each scroll that
            // ends on a new page, not on pages passed during an animation. A jump from page 0 to
            // page 2 therefore reports only the tab at index 2.
            LaunchedEffect(pagerState.settledPage) {
                val selectedTab = tabItems[pagerState.settledPage]
                onTabSet(selectedTab)
                viewModel.onTabSet(selectedTab)
            }
            ShopHorizontalPager(
                pagerState = pagerState,
                parentListState = listState,
                shopModel = shopModel,
                shopAdListTabContent = shopAdListTabContent,
                shopContactTabContent = shopContactTabContent,
                shopRatingsTabContent = shopRatingsTabContent,
                tabItems = tabItems
            )
            // Collects events with the same pagerState and the current tabItems, so ScrollToTab
            // indices match the displayed pages.
            CollectUiEvents(viewModel, pagerState ,tabItems)
        }

    }
}

@Composable
private fun TabLabel(scope: BoxWithConstraintsScope, item: ShopTabItem) {
    // requiredWidth pins the text to the tab's maximum width, so long labels wrap onto at most two
    // lines and are then cut with an ellipsis.
    Text(
        text = stringResource(id = item.textRes),
        modifier = Modifier.requiredWidth(scope.maxWidth),
        letterSpacing = 0.5.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Shop tabs section(Ad list, ratings, contact numbers) LazyList Item.
 * The heightAvailableToScroll is used to set the height of the tabs section.
 */
fun LazyListScope.tabsSectionItems(
    viewModel: ShopTabsViewModel,
    listState: LazyListState,
    heightAvailableToScroll: Dp,
    shopModel: ShopProfileModel,
    showObservedMessage: (ObservedEvent) -> Unit = {},
    onTabSet: (ShopTabItem) -> Unit = {},
){
    // A fixed key keeps this item's identity, and the state it remembers such as the pager
    // position, stable when items before it change.
    item(key = "TabsSection") {
        // The three tab content slots keep their defaults, so the section always shows the ad
        // list, contact and ratings content built from shopModel and viewModel.
        ShopTabsSection(
            viewModel = viewModel,
            heightAvailableToScroll = heightAvailableToScroll,
            shopModel = shopModel,
            listState = listState,
            showObservedMessage = showObservedMessage,
            onTabSet = onTabSet
        )
    }
}
