/*
 * Pages a user's observed ads. A null or empty key loads the first page from the observed-ads
 * endpoint, and any other key is sent to getAds as the next-page token. Each ad is tagged with the
 * observed-ad campaign source. A successful page also updates the running ad list and the latest
 * next-page key, which callers can collect outside the paging stream. A failure from either call
 * becomes LoadResult.Error.
 */
package com.norravia.listing.observed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.openapi.Ad
import com.norravia.common.network.bodyOrThrow
import com.norravia.listing.api.ListingApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ObservedAdPagingSource @Inject constructor(
    private val listingApiService: ListingApiService
) : PagingSource<String, Ad>() {

    /**
     * Next-page token from the latest successful load; it is null when the server gave none.
     */
    private val _nextPage = MutableStateFlow<String?>(null)
    val nextPage: StateFlow<String?> = _nextPage.asStateFlow()

    /**
     * Ads gathered across the loaded pages; a failed load leaves it unchanged.
     */
    private val _allAds = MutableStateFlow<List<Ad>>(emptyList())
    val allAds: StateFlow<List<Ad>> = _allAds.asStateFlow()

    /**
     * A null key makes every refresh load the first page again, which also resets allAds.
     */
    override fun getRefreshKey(state: PagingState<String, Ad>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ad> {
        return runCatching {
            val key = params.key
            if (key.isNullOrEmpty()) {
                listingApiService.getUserObservedAds()
            } else {
                listingApiService.getAds(key).bodyOrThrow()
            }
        }.fold(
            onSuccess = { response ->
                val ads = (response.data ?: emptyList()).onEach {
                    it.campaignSource = SOURCE_OBSERVED_AD
                }
                // The first page replaces the collected ads, later pages are appended
                _allAds.update {
                    if (params.key.isNullOrEmpty()) ads else it.plus(ads)
                }
                _nextPage.update {
                    response.nextPage
                }
                LoadResult.Page(
                    ads,
                    null,
                    nextKey = response.nextPage,
                )
            },
            onFailure = { e ->
                LoadResult.Error(e)
            }
        )
    }

    companion object {
        private const val SOURCE_OBSERVED_AD = "observed_ad"
    }
}
