/*
 * Loads the ads last seen in the current tracker session and exposes them as a StateFlow of
 * UiState. refresh fetches the list on viewModelScope, tags each ad as a recent ad, passes the
 * list to the job ad helper, then publishes Loaded or Error. A non-empty load sends an impression
 * event, and trackScrolled sends a separate viewed event on the first scroll.
 */
package com.norravia.homefeed.recentads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerSession
import com.norravia.common.util.Tracker
import com.norravia.homefeed.api.HomeFeedApiService
import com.norravia.homefeed.compose.GridItemState
import com.norravia.listing.tracker.adRecommendationSources
import com.norravia.listing.tracker.adsImpressions
import com.syletia.jobs.ad.helpers.JobAdHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RecentAdsViewModel @Inject constructor(
    private val homeFeedApiService: HomeFeedApiService,
    private val tracker: Tracker,
    private val trackerSession: Provider<TrackerSession>,
    private val jobAdHelper: JobAdHelper,
) : ViewModel() {

    /**
     * Only Loaded implements GridItemState.Loaded and carries the ad list.
     */
    sealed class UiState : GridItemState {
        data object Loading : UiState()
        data object Uninitialized : UiState()

        data class Loaded(
            override val ads: List<Ad> = listOf()
        ) : UiState(), GridItemState.Loaded

        data class Error(
            val error: Throwable
        ) : UiState()
    }

    /**
     * Starting as Uninitialized lets refresh tell a first load from later ones.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState.Uninitialized)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private fun trackListingRecent(ads: List<Ad>) {
        // An empty result sends no event.
        if (ads.isNotEmpty()) {
            tracker.event(EVENT_LISTING_RECENT) {
                adsImpressions(ads)
                adRecommendationSources(ads)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Only the first load shows Loading, and later refreshes keep the current Loaded or
            // Error state until the new result replaces it.
            if (_state.value is UiState.Uninitialized) {
                _state.value = UiState.Loading
            }

            // If the response data is null, checkNotNull throws and runCatching turns it into an
            // Error state, as with any failing request.
            val result = runCatching {
                checkNotNull(
                    homeFeedApiService.getLastSeenAds(
                        trackerSession.get().getSessionLong()
                    ).data
                )
                    .onEach { ad ->
                        ad.campaignSource = RECENT_AD_REASON
                    }
                    .apply {
                        // apply keeps the tagged list as the result, whatever the helper returns.
                        jobAdHelper.modifyJobAdsWithAdditionalData(this)
                    }
            }

            result.fold(
                onSuccess = {
                    _state.value = UiState.Loaded(it)

                    trackListingRecent(it)
                },
                onFailure = { _state.value = UiState.Error(it) }
            )
        }
    }

    fun trackScrolled(ads: List<Ad>, initialScroll: Boolean) {
        // Only the first scroll counts, so later scrolls don't resend impressions.
        if (initialScroll) {
            tracker.event(EVENT_LISTING_RECENT_VIEWED) {
                adsImpressions(ads)
            }
        }
    }


    companion object {
        private const val EVENT_LISTING_RECENT = "listing_recent"
        private const val EVENT_LISTING_RECENT_VIEWED = "listing_recent_viewed"
        private const val RECENT_AD_REASON = "hp|recent"
    }
}
