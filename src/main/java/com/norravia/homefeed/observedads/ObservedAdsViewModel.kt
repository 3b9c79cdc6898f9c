/*
 * Loads the user's observed ads for a home-feed grid and publishes them as a state flow, next to a
 * pass-through flow of update events from the observed-ads manager. refresh fetches from the API,
 * tags each ad, hands the list to the job-ad helper, then publishes Loaded or Error. Tracking is
 * separate: one event after a non-empty load, and an impressions event on the first scroll.
 */
package com.norravia.homefeed.observedads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.norravia.homefeed.api.HomeFeedApiService
import com.norravia.homefeed.compose.GridItemState
import com.norravia.listing.observed.ObservedAdUpdateEvent
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.tracker.adsImpressions
import com.syletia.jobs.ad.helpers.JobAdHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ObservedAdsViewModel @Inject constructor(
    private val homeFeedApiService: HomeFeedApiService,
    private val tracker: Tracker,
    observedAdsManager: ObservedAdsManager,
    private val jobAdHelper: JobAdHelper,
) : ViewModel() {

    /**
     * Starts Uninitialized, and only refresh moves it on.
     */
    private val _state = MutableStateFlow<UiState>(UiState.Uninitialized)
    val state: StateFlow<UiState> = _state.asStateFlow()
    val onUpdateEvent: Flow<ObservedAdUpdateEvent> = observedAdsManager.onUpdateEvent

    private fun trackListingObserved(ads: List<Ad>) {
        if (ads.isNotEmpty()) tracker.event(EVENT_LISTING_OBSERVED_LOADED)
    }

    fun refresh() {
        viewModelScope.launch {
            // Loading is shown only on the first load, so later refreshes keep the current state
            // on screen until the new result or error replaces it.
            if (state.value is UiState.Uninitialized) _state.value = UiState.Loading
            runCatching {
                // If data is null this throws, so the call ends in the Error state, just as a
                // failed request does.
                checkNotNull(homeFeedApiService.getUserObservedAds().data)
                    .apply { forEach { ad -> ad.campaignSource = OBSERVED_AD_REASON } }
                    .apply {
                        jobAdHelper.modifyJobAdsWithAdditionalData(this)
                    }
            }.onSuccess { list ->
                _state.value = UiState.Loaded(ads = list)
                // An empty list still becomes Loaded but sends no loaded event.
                trackListingObserved(list)
            }.onFailure { error ->
                _state.value = UiState.Error(error)
            }
        }
    }

    fun trackScrolled(ads: List<Ad>, initialScroll: Boolean) {
        // Impressions are sent only when the caller marks the scroll as the initial one, and all
        // other scrolls are ignored.
        if (initialScroll) {
            tracker.event(EVENT_LISTING_OBSERVED) {
                adsImpressions(ads)
            }
        }
    }

    /**
     * Only Loaded gives ads to the grid, through GridItemState.Loaded.
     */
    sealed class UiState: GridItemState {
        data object Uninitialized : UiState()
        data object Loading : UiState()
        data class Loaded(override val ads: List<Ad> = emptyList()) : UiState(), GridItemState.Loaded
        data class Error(val error: Throwable) : UiState()
    }

    companion object {
        private const val EVENT_LISTING_OBSERVED = "listing_observed"
        private const val EVENT_LISTING_OBSERVED_LOADED = "listing_observed_loaded"
        /**
         * Set as campaignSource on every fetched ad before the list is published.
         */
        private const val OBSERVED_AD_REASON = "hp|observed"
    }
}
