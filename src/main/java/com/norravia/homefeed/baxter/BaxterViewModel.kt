/*
 * Exposes the ad helper's readiness, the current targeting parameters and a refresh signal to the
 * UI, and records advert impressions. refresh() acts only once the helper reports initialized: it
 * emits one Unit through onRefresh for a collector to reload, and stamps lastUpdated with the
 * current time.
 */
package com.norravia.homefeed.baxter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.listing.AdTargeting
import com.norravia.listing.advertising.BaxterHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BaxterViewModel @Inject constructor(
    private val adTargeting: AdTargeting,
    private val baxterHelper: BaxterHelper,
    private val tracker: Tracker,
) : ViewModel() {

    private val _lastUpdated = MutableStateFlow(0L)
    val lastUpdated: StateFlow<Long> = _lastUpdated

    /**
     * Default-capacity channel: send suspends until a collector receives, and each event reaches
     * only one collector of onRefresh.
     */
    private val _onRefresh = Channel<Unit>()
    val onRefresh: Flow<Unit> = _onRefresh.receiveAsFlow()

    val initialized: StateFlow<Boolean>
        get() = baxterHelper.initialized

    val targetingMap: Map<String, String> get() = adTargeting.getTargetingParams()

    fun onAdvertShow() {
        tracker.event(EVENT_ADVERT_SHOW) {
            touchPointPage(PAGE_LISTING_HOME)
        }
    }

    fun refresh() {
        if (initialized.value){
            viewModelScope.launch {
                _onRefresh.send(Unit)
            }
            // Set right away, so it can change before the launched send has been received.
            _lastUpdated.value = System.currentTimeMillis()
        }
    }

    companion object {
        private const val PAGE_LISTING_HOME = "listing_home"
        private const val EVENT_ADVERT_SHOW = "advert_show"
    }
}
