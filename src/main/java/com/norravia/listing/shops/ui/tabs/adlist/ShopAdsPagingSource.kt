/*
 * Pages a shop's ads for the Paging library, keyed by next-page URLs. The first load requests the
 * shop's ad list and, at the same time on the supplied scope, its recommended ads, then merges
 * both into one list with header tiles. Later loads follow the href returned by the previous page.
 * Each ad gets a pipe-joined campaign source that depends on the shop's business type. List state,
 * total ad count and next-page URL are exposed as StateFlows that the loads update as they run.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.responses.AdListResponse
import com.norravia.listing.shops.api.BusinessType
import com.norravia.listing.shops.api.ShopsService
import com.norravia.listing.shops.domain.GetShopAdListUseCase
import com.norravia.ui.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShopAdsPagingSource(
    private val parameters: Parameters,
    private val shopAdListUseCase: GetShopAdListUseCase,
    private val shopsService: ShopsService,
    private val scope: CoroutineScope
) : PagingSource<String, ShopAdListItem>() {

    /**
     * Starts as Loading. Only the first load changes it: back to Loading when it begins, then
     * Empty or Loaded on success. Later pages leave it as it is.
     */
    private val _listState = MutableStateFlow<ListState>(ListState.Loading)
    val listState: StateFlow<ListState> = _listState.asStateFlow()

    data class Parameters(
        val shopUserId: String,
        val query: String? = null,
        val sortBy: String? = null,
        val category: String? = null,
        val businessType: BusinessType
    )

    sealed class ListState {
        data object Loading : ListState()
        data object Empty : ListState()
        data object Loaded : ListState()

        val isLoading get() = this == Loading
        val isLoaded get() = this == Loaded
        val isEmpty get() = this == Empty
    }

    /**
     * Holds the next key from the last successful load, or null when there are no more pages.
     */
    private val _nextPageUrl = MutableStateFlow<String?>(null)

    val nextPageUrl: StateFlow<String?> = _nextPageUrl.asStateFlow()

    /**
     * Joins the seller-listing reason with the basic reason when the business type is BASIC, and
     * with the premium reason for any other type. It is also the default reason in toAds.
     */
    private val basicAdReason: String by lazy {
        if (parameters.businessType == BusinessType.BASIC)
            "$SELLER_LISTING_AD_REASON|${BASIC_AD_REASON}"
        else
            "$SELLER_LISTING_AD_REASON|${PREMIUM_AD_REASON}"
    }

    private val recommendedAdsReason: String by lazy {
        "$basicAdReason|${RECOMMENDED_AD_REASON}"
    }

    /**
     * Null until the first successful first-page load. After that it is the response's total
     * element count, or 0 when metadata is missing.
     */
    private val _totalAdCount = MutableStateFlow<Int?>(null)
    val totalAdCount: StateFlow<Int?> = _totalAdCount.asStateFlow()

    /**
     * Returning null means every refresh restarts from loadInitial, not from the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, ShopAdListItem>): String? {
        return null
    }

    private suspend fun loadInitial(params: LoadParams<String>): LoadResult<String, ShopAdListItem> {
        _listState.value = ListState.Loading
        // Starting this before getAdList lets both requests run at the same time. It is awaited
        // only after the main list has succeeded.
        val recommendedAdsDeferred = getRecommendedAdsDeferred()
        getAdList(params)
            .onSuccess { result ->
                val nextKey = result.pagination?.next?.href
                val totalElements = result.metadata?.totalElements ?: 0
                _totalAdCount.value = totalElements

                _nextPageUrl.value = nextKey

                val ads = toAds(result)
                val recommendedAdsResult = recommendedAdsDeferred.await()

                val mergedAds = mergedResults(recommendedAdsResult, ads)

                // Empty depends only on the main response's data, so a first page that holds only
                // recommended ads still reports Empty.
                _listState.value = if (result.data.isNullOrEmpty()) {
                    ListState.Empty
                } else {
                    ListState.Loaded
                }

                return LoadResult.Page(
                    data = mergedAds,
                    prevKey = null,
                    nextKey = nextKey
                )
            }
            .onFailure { throwable ->
                return LoadResult.Error(throwable)
            }
        // onSuccess and onFailure are inline, so their return statements leave loadInitial. A
        // Result is always one of the two, so this line only gives the function a terminating
        // expression.
        error("should never happen")
    }


    /**
     * The key is the full next-page href, passed straight to the use case. Later pages carry no
     * recommended section.
     */
    private suspend fun loadAfter(key: String): LoadResult<String, ShopAdListItem> {
        shopAdListUseCase(key)
            .onSuccess { result ->
                val nextKey = result.pagination?.next?.href

                _nextPageUrl.value = nextKey

                val ads = toAds(result)
                return LoadResult.Page(
                    data = ads.toAdListItems(),
                    prevKey = null,
                    nextKey = nextKey
                )
            }
            .onFailure { throwable ->
                return LoadResult.Error(throwable)
            }
        error("should never happen")
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ShopAdListItem> {
        // If a key is present, load the next page
        val key = params.key

        return if (key == null) {
            loadInitial(params)
        } else {
            loadAfter(key)
        }
    }

    private fun mergeRecommendedAds(
        ads: List<Ad>,
        recommendedAds: List<Ad>
    ): MutableList<ShopAdListItem> {
        val finalAds = mutableListOf<ShopAdListItem>()
        // Example: 2 recommended and 3 regular ads give a header tile, 2 ads, an all-ads tile and
        // 3 ads, 7 items in all. With no recommended ads, only the regular ads are returned, with
        // no tiles.
        if (recommendedAds.isNotEmpty()) {
            finalAds.add(ShopAdListItem.SimpleTile(R.string.promoted_recommended))
            finalAds.addAll(recommendedAds.toAdListItems())

            finalAds.add(ShopAdListItem.SimpleTile(R.string.all_ads))
        }

        if (ads.isNotEmpty())
            finalAds.addAll(ads.toAdListItems())

        return finalAds
    }

    private fun mergedResults(
        recommendedAdsResult: Result<AdListResponse>,
        ads: List<Ad>,
    ): List<ShopAdListItem> {
        // A failed recommended request falls back to the plain list and does not fail the page.
        val mergedAds = if (recommendedAdsResult.isSuccess) {
            val recommendedAds = recommendedAdsResult.getOrThrow()
            val recommendedAdsList = toAds(recommendedAds, reason = recommendedAdsReason)
            mergeRecommendedAds(ads, recommendedAdsList)
        } else {
            ads.toAdListItems()
        }
        return mergedAds
    }

    private suspend fun getAdList(params: LoadParams<String>) =
        shopAdListUseCase(
            shopUserId = parameters.shopUserId,
            query = parameters.query,
            sortBy = parameters.sortBy,
            category = parameters.category,
            limit = params.loadSize
        )

    private fun getRecommendedAdsDeferred() = scope.async {
        runCatching {
            // For a shop that is not PREMIUM, check throws inside runCatching. The result is a
            // failure, and mergedResults then shows no recommended section.
            check(parameters.businessType == BusinessType.PREMIUM)
            val shopUserId = parameters.shopUserId
            shopsService.getRecommendedAds(shopUserId)
        }
    }

    /**
     * A null data list gives an empty list. Otherwise each mapped ad is tagged with the reason
     * before it is returned.
     */
    private fun toAds(
        adListResponse: AdListResponse,
        reason: String = basicAdReason
    ) = adListResponse.data?.map { adListData ->
        adListData.mapToModel()
    }?.injectAdReason(reason) ?: emptyList()

    /**
     * onEach sets campaignSource on each Ad object and returns the same list.
     */
    private fun List<Ad>.injectAdReason(adReason: String) = onEach {
        it.campaignSource = adReason
    }

    /**
     * Only the dependencies are injected. Each call builds a new source for the given scope and
     * parameters, because an invalidated PagingSource cannot be reused.
     */
    class Factory @Inject constructor(
        private val shopAdListUseCase: GetShopAdListUseCase,
        private val shopsService: ShopsService
    ) {
        fun create(
            scope: CoroutineScope, parameters: Parameters
        ) = ShopAdsPagingSource(
            parameters = parameters,
            shopAdListUseCase = shopAdListUseCase,
            shopsService = shopsService,
            scope = scope
        )
    }

    companion object {
        private const val SELLER_LISTING_AD_REASON = "seller_listing"
        private const val BASIC_AD_REASON = "olx_shop_basic"
        private const val PREMIUM_AD_REASON = "olx_shop_premium"
        private const val RECOMMENDED_AD_REASON = "recommended"
    }
}
