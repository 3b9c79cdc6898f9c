/*
 * Loads pages of home-feed ads for Paging 3, keyed by an opaque string page token. The first load
 * (null or empty key) calls the home-screen endpoint with the last known coordinates, if any, plus
 * the tracker session; later loads fetch the page named by the key. Each successful load
 * republishes the backend's next-page token and total, and either resets or extends the
 * accumulated ad list and campaign-source map, so collectors of these StateFlows see every ad
 * loaded so far. Any exception while fetching becomes LoadResult.Error and leaves all flows
 * unchanged.
 */
package com.norravia.homefeed.ads

import android.content.Context
import android.location.Location
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.android.gms.location.FusedLocationProviderClient
import com.norravia.common.data.openapi.Ad
import com.norravia.common.maps.awaitLastLocation
import com.norravia.common.maps.isLocationPermissionGranted
import com.norravia.common.network.bodyOrThrow
import com.norravia.common.tracker.TrackerSession
import com.norravia.homefeed.api.HomeFeedApiService
import com.norravia.homefeed.domain.IsAdPromotedOnRecommendedList
import com.norravia.listing.AdListModel
import com.syletia.jobs.ad.helpers.JobAdHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HomeFeedAdsPagingSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val homeFeedApiService: HomeFeedApiService,
    private val trackerSession: Provider<TrackerSession>,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val isAdPromotedOnRecommendedList: IsAdPromotedOnRecommendedList,
    private val jobAdHelper: JobAdHelper
) : PagingSource<String, Ad>() {

    // - nextPage: null = no further page reported by the backend
    // - totalElements: 0 = not yet known or no ads

    private val _nextPage: MutableStateFlow<String?> = MutableStateFlow(null)
    val nextPage = _nextPage.asStateFlow()

    private val _totalElements = MutableStateFlow(0)
    val totalElements = _totalElements.asStateFlow()

    /**
     * Holds ads in load order, replaced on the first page and appended after that. For example, a
     * 20-ad first page followed by a 10-ad page gives 30 entries.
     */
    private val _allAds = MutableStateFlow<List<Ad>>(emptyList())
    val allAds = _allAds.asStateFlow()

    /**
     * Maps ad id to campaign source, and map plus keeps the right side, so a later page's entry
     * wins for a repeated id.
     */
    private val _campaignSources = MutableStateFlow<Map<String, String>>(emptyMap())
    val campaignSources = _campaignSources.asStateFlow()

    // Returns null when the permission is missing, the lookup fails or no location is known.
    private suspend fun fetchLocation(): Location? = runCatching {
        // check throws when permission is missing, and runCatching turns that into null, so the
        // load continues without coordinates.
        check(context.isLocationPermissionGranted())
        fusedLocationProviderClient.awaitLastLocation()
    }.getOrNull()

    /**
     * Looks up each ad's source only in the same page's map; an ad with no entry gets null, which
     * is also what the promotion check receives. Null data yields an empty list.
     */
    private fun toAds(model: AdListModel): List<Ad> = model.data.orEmpty().map { ad ->
        val campaignSource = model.campaignSources[ad.id]
        ad.copy(
            campaignSource = campaignSource,
            isAdPromotedOnRecommendedList = isAdPromotedOnRecommendedList(campaignSource)
        )
    }

    /**
     * A null refresh key makes every refresh restart at the first page, which also resets allAds
     * and campaignSources.
     */
    override fun getRefreshKey(state: PagingState<String, Ad>): String? = null

    /**
     * prevKey is always null, so this source pages forward only.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ad> {
        return runCatching {
            // An empty token is treated like null, so a backend nextPage of "" would restart at
            // the home-screen endpoint and reset the accumulated state.
            val model = if (!params.key.isNullOrEmpty()) {
                homeFeedApiService.getAds(params.key!!).bodyOrThrow()
            } else {
                val location = fetchLocation()
                homeFeedApiService.getHomescreenAds(
                    location?.latitude,
                    location?.longitude,
                    trackerSession.get().sessionLong
                )
            }

            // This runs inside runCatching, so a failure here also produces an error result. Its
            // return value is ignored, and model is passed on as is.
            jobAdHelper.modifyJobAdsWithAdditionalData(model.data)
            model
        }.fold(
            onSuccess = { model ->
                _nextPage.update { model.nextPage }
                _totalElements.update { model.totalElements }

                val isFirstPage = params.key.isNullOrEmpty()

                _campaignSources.update { current ->
                    if (isFirstPage) model.campaignSources else current + model.campaignSources
                }
                val newAds = toAds(model)
                _allAds.update { current ->
                    if (isFirstPage) newAds else current + newAds
                }
                LoadResult.Page(data = newAds, prevKey = null, nextKey = model.nextPage)
            },
            onFailure = { t -> LoadResult.Error(t) }
        )
    }
}
