/*
 * Reads the ad id from saved navigation arguments, mirrors whether that id is among the manager's
 * observed ids as a StateFlow, and forwards toggle requests to the manager in a coroutine; the
 * flow reflects a toggle only once the manager's id flow emits again.
 */
package pl.velvolin.fragments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.isNullOrInactive
import com.norravia.listing.observed.ObservedAdsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AdGalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val observedAdsManager: ObservedAdsManager
) : ViewModel() {

    val adId: String = savedStateHandle.get<String>(ARGS_AD_ID).orEmpty()

    /**
     * Collection starts eagerly in viewModelScope, so the value stays false until the first set of
     * ids arrives.
     */
    val isAdObserved: StateFlow<Boolean> = observedAdsManager.getAdIds()
        .map { adIds -> adIds.contains(adId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var observedAdJob: Job? = null

    fun toggleObservedAd() {
        if (observedAdJob.isNullOrInactive()) {
            // The launched job is stored so the check above can decide whether a new toggle may
            // start.
            observedAdJob = viewModelScope.launch {
                observedAdsManager.toggle(adId)
            }
        }
    }

    companion object {
        private const val ARGS_AD_ID = "adId"
    }
}
