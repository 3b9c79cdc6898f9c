/*
 * Loads a user's observed ads page by page. A null or empty key fetches the first page of the
 * user's observed ads, and any other key fetches the page for that next-page token. Each page is
 * passed through the job ad helper, tagged with a campaign source, and appended to allAds; a
 * first-page load replaces allAds instead. nextPage mirrors the last token received. A failure
 * while fetching or enriching returns LoadResult.Error and leaves both flows unchanged.
 */
package com.norravia.listing.favorites.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.favorites.FavoritesService
import com.syletia.jobs.ad.helpers.JobAdHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ObservedAdPagingSource @Inject constructor(
    private val favoritesService: FavoritesService,
    private val jobAdHelper: JobAdHelper
) :
    PagingSource<String, Ad>() {

    companion object {
        private const val SOURCE_OBSERVED_AD = "observed_ad"
    }

    private val _nextPage = MutableStateFlow<String?>(null)
    val nextPage = _nextPage.asStateFlow()
    private val _allAds = MutableStateFlow<List<Ad>>(emptyList())
    val allAds = _allAds.asStateFlow()

    /**
     * Returning null makes every refresh start again from the first page, which in turn resets
     * allAds.
     */
    override fun getRefreshKey(state: PagingState<String, Ad>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ad> {
        val key = params.key

        // Only fetching and enriching the ads is guarded; failures there become an error result
        val model = try {
            val result = if (key.isNullOrEmpty()) {
                favoritesService.getUserObservedAds()
            } else {
                favoritesService.getAds(key)
            }

            jobAdHelper.modifyJobAdsWithAdditionalData(result.data)

            result
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }

        // A null data list yields an empty page rather than an error.
        val ads = model.data ?: emptyList()
        ads.forEach { it.campaignSource = SOURCE_OBSERVED_AD }

        _allAds.update { existingAds ->
            if (key.isNullOrEmpty()) ads else existingAds + ads
        }

        // A null token here also becomes nextKey, which ends paging.
        _nextPage.update { model.nextPage }

        return LoadResult.Page(
            data = ads,
            prevKey = null,
            nextKey = model.nextPage,
        )
    }
}
