/*
 * Shows a shop's ads tab, driven by a paged flow and a view model. ShopAdListTabContent gives the
 * shop model to the view model, collects the paged items, and shows a progress indicator, the list
 * or an error, depending on paging state. ShopAdList reads the view model's states and flows and
 * passes them, together with method references, into the stateless ShopAdListContent. That
 * function lays out the list with its search, sort, view type and category header. CollectUiEvents
 * turns the view model's one-off events into activity launches and reports their results back to
 * the view model.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.common.paging.compose.refreshError
import com.norravia.common.parameter.ValueModel
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.ListItemType
import com.norravia.listing.ScrollableOlxError
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.ObservedEvent
import com.norravia.listing.shops.ui.tabs.adlist.components.ShopAdListTabHeader
import com.norravia.ui.common.PreviewLightDarkSystemUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.norravia.android.controller.toOlxError

@Composable
private fun CollectUiEvents(
    model: ShopAdListViewModel,
    showObservedMessage: (ObservedEvent) -> Unit = {}
) {
    // The launcher is remembered across recompositions. A null result is dropped here, so the view
    // model hears about a category only when one is returned.
    val categoryLauncher = rememberLauncherForActivityResult(
        CategoryFilteringActivityContract,
        onResult = {
            if (it != null) {
                model.onCategorySelected(it.selectedCategory, it.parentCategories)
            }
        }
    )

    // Scroll back to the ad returned from the ad page.
    val adPageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result is null when the ad page sends no data or no "adId" extra, and then no scroll
        // is requested.
        val adId = it.data?.getStringExtra("adId")

        if (adId != null) {
            model.scrollToAd(adId)
        }
    }

    val context = LocalContext.current
    // Both launchers are created above, before this handler, because the event branches call them.
    // visibleCategories stays null when the event carries none; otherwise it is copied into an
    // array for the contract's params.
    LifecycleFlowCollector(model.uiEvents) { event ->
        when (event) {
            is ShopAdListViewModel.UiEvent.ShowObservedMessage -> showObservedMessage(event.event)
            is ShopAdListViewModel.UiEvent.OpenCategorySelector -> categoryLauncher.launch(
                CategoryFilteringActivityContract.Params(
                    currentCategoryId = event.categoryId,
                    counterParams = mapOf("user_id" to event.ownerId),
                    categoryFacets = event.facets,
                    visibleCategories = event.visibleCategories?.toTypedArray()
                )
            )
            is ShopAdListViewModel.UiEvent.OpenAd ->
                adPageLauncher.launch(Actions.adOpen(context, event.adId, event.nextPageUrl, event.totalAdsCount))
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun ShopAdList(
    model: ShopAdListViewModel,
    items: LazyPagingItems<ShopAdListItem>,
    showObservedMessage: (ObservedEvent) -> Unit = {}
) {
    // Reading the delegated state here makes this function recompose whenever the view type
    // changes.
    val viewType by model.viewType
    // The header receives 0 while the view model has no count yet.
    val totalAdsCount = model.totalAdsCount.collectAsStateWithLifecycle().value ?: 0
    val observedAdIds: Set<String> by model.observedAdIds.collectAsStateWithLifecycle()
    val usePushupTime = model.usePushupTime
    // The flow itself is passed down uncollected, so scroll requests are consumed inside the list
    // rather than here.
    val shouldScrollToAd = model.onScrollToAd
    val btrResults by model.btrLoader.results.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryState
    // The list stays empty until the flow first emits, so the header can render before sorting
    // options arrive.
    val sortingValues by model.sortingValuesStateFlow.collectAsStateWithLifecycle(emptyList())
    val selectedSortingValue by model.selectedSortingValueState
    // The initial value is null, and it stays null until the flow first emits.
    val categoryText by model.categoryTextFlow.collectAsStateWithLifecycle(null)
    val hidePriceDiscount = model.hidePriceDiscount

    ShopAdListContent(
        items = items,
        type = viewType,
        totalAdsCount = totalAdsCount,
        observedAdIds = observedAdIds,
        usePushupTime = usePushupTime,
        scrollToAd = shouldScrollToAd,
        onAdClick = { model.onAdClick(items.itemSnapshotList.items.toAds(), it) },
        onObserveClick = model::onObserveClick,
        btrResults = btrResults,
        searchQuery = searchQuery,
        onSearchQueryChanged = model::setSearchQuery,
        sortingValues = sortingValues,
        selectedSortingValue = selectedSortingValue,
        onSortByClick = model::onSelectSortingClick,
        onSortItemSelect = model::onSortingOptionSelected,
        onViewTypeClick = model::onSelectViewTypeClick,
        onViewTypeSelect = model::onViewTypeSelected,
        onCategoryClick = model::onChooseCategoryClicked,
        onCategoryCleared = model::onCategoryCleared,
        categoryText = categoryText,
        hidePriceDiscount = hidePriceDiscount
    )

    // CollectUiEvents is composed only with the list, so its launchers and event collection exist
    // only while ShopAdListTabContent is in one of the list states. They do not exist during
    // loading or error.
    CollectUiEvents(model, showObservedMessage)
}

/**
 * This function has no view model, and every argument except items has a default. Previews and
 * tests can therefore render it from plain values, as the preview below does.
 */
@Composable
@Suppress("LongMethod")
fun ShopAdListContent(
    items: LazyPagingItems<ShopAdListItem>,
    type: ListItemType = ListItemType.Grid,
    totalAdsCount: Int = 0,
    observedAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean = false,
    scrollToAd: Flow<String> = flowOf(),
    onAdClick: (Ad) -> Unit = {},
    onObserveClick: (Ad) -> Unit = {},
    btrResults: Map<String, BtrResult> = emptyMap(),
    searchQuery: String? = null,
    onSearchQueryChanged: (String?) -> Unit = {},
    sortingValues: List<ValueModel> = emptyList(),
    selectedSortingValue: String? = null,
    onSortByClick: () -> Unit = {},
    onSortItemSelect: (String) -> Unit = {},
    onViewTypeClick: () -> Unit = {},
    onViewTypeSelect: (ListItemType) -> Unit = {},
    onCategoryClick: () -> Unit = {},
    onCategoryCleared: () -> Unit = {},
    categoryText: String? = null,
    hidePriceDiscount: Boolean = true
) {
    // The same type value sets the list layout and the header's selected view type, so the two
    // cannot disagree.
    ShopViewTypeAdList(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = tokens.global.backgroundGlobalSecondary)
            .testTag("shop_ad_list_mainList"),
        viewType = type,
        ads = items,
        observedAdIds = observedAdIds,
        usePushupTime = usePushupTime,
        onAdClick = onAdClick,
        onObserveClick = onObserveClick,
        hidePriceDiscount = hidePriceDiscount,
        btrResults = btrResults,
        scrollToAd = scrollToAd,
        header = {
            ShopAdListTabHeader(
                searchQuery = searchQuery,
                onSearchQueryChanged = onSearchQueryChanged,
                totalAdCount = totalAdsCount,
                sortingValues = sortingValues,
                selectedSortingValue = selectedSortingValue,
                onSortByClick = onSortByClick,
                onSortItemSelect = onSortItemSelect,
                selectedViewType = type,
                onViewTypeClick = onViewTypeClick,
                onViewTypeSelect = onViewTypeSelect,
                onCategoryClick = onCategoryClick,
                onCategoryCleared = onCategoryCleared,
                categoryText = categoryText
            )
        }
    )
}

@Composable
fun ShopAdListTabContent(
    model: ShopAdListViewModel = hiltViewModel(),
    shopModel: ShopProfileModel,
    showObservedMessage: (ObservedEvent) -> Unit = {}
) {
    // The effect is keyed on shopModel, so setShopModel runs on first composition and again only
    // when an unequal model is passed in. A recomposition with an equal model does not re-send it.
    LaunchedEffect(shopModel) {
        model.setShopModel(shopModel)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The paged items are collected here, and the result is shared by every branch below.
        val items = model.shopAdsListFlow.collectAsLazyPagingItems()

        // The branches are checked in order and the first true one wins. If none is true, the box
        // stays blank.
        when {
            items.isLoading -> OlxProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("shop_ad_list_loading")
            )

            // Refreshing and empty states also show the list, so the header stays on screen in
            // those states and the spinner is not shown instead.
            items.isSuccess || items.isRefreshing || items.isEmpty ->
                ShopAdList(
                    model = model,
                    items = items,
                    showObservedMessage = showObservedMessage
                )

            // The error's button calls items.refresh, which retries loading from the start through
            // the paging source.
            items.isError -> ScrollableOlxError(
                modifier = Modifier.testTag("shop_ad_list_genericError"),
                error = items.refreshError.toOlxError(onButtonClick = items::refresh)
            )
        }
    }
}

@ExcludeGeneratedCoverage
@PreviewLightDarkSystemUI
@Composable
fun ShopAdListContentPreview() =
    OlxTheme {
        // Four in-memory ads are wrapped in a single PagingData and converted with toAdListItems.
        // This lets the grid layout preview without a view model or network.
        ShopAdListContent(
            items = flowOf(
                PagingData.from(
                    listOf(
                        Ad(id = "1", title = "Lorem ipsum 1"),
                        Ad(id = "2", title = "Lorem ipsum 2"),
                        Ad(id = "3", title = "Lorem ipsum 3"),
                        Ad(id = "4", title = "Lorem ipsum 4")
                    ).toAdListItems()
                )
            ).collectAsLazyPagingItems(),
            type = ListItemType.Grid
        )
    }
