/*
 * Reports a listing page view with the shop, view type, sort value, search query, category value
 * and total ad count read from state at call time.
 */
package com.norravia.listing.shops.ui.tabs.adlist

internal fun ShopAdListViewModel.trackListingPage() {
        adListTracker.trackListingPageView(
            shopModel,
            viewType.value,
            sortParameterStateFlow.value?.value,
            searchQueryState.value,
            _categoryParameterStateFlow.value.value,
            totalAdsCount.value,
        )
    }
