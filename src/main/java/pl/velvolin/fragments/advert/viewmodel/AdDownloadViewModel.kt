/*
 * Pages through ad search results for an ad screen, keeping loaded ads in a list seeded from the
 * shared controller. The next page URL and current position live in the saved state handle, while
 * each fetched page is appended on the main dispatcher and then announced through a channel flow.
 */
package pl.velvolin.fragments.advert.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.olx.jobs.VisitedJobsAdsDataStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.velvolin.app.newhomepage.usecase.FetchSearchResultUseCase

@HiltViewModel
class AdDownloadViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val fetchAdsUseCase: FetchSearchResultUseCase,
    private val currentAdsController: CurrentAdsController,
    private val visitedJobsAdsDataStore: VisitedJobsAdsDataStore
) : ViewModel() {

    companion object {
        private const val CURRENT_POSITION_KEY = "position"
    }

    private var job: Job? = null
    val data = arrayListOf<Ad>()
    /**
     * The channel is unbuffered, so send suspends until a collector of newDataFetchedEvent takes
     * the page, and each page reaches only one collector.
     */
    private val newDataFetchedChannel = Channel<List<Ad>>()
    val newDataFetchedEvent = newDataFetchedChannel.receiveAsFlow()

    init {
        // Start from the ads already held by the controller
        currentAdsController.adList?.let { data.addAll(it) }
    }

    /**
     * This initializer runs after the init block, so the fallback count already includes the ads
     * seeded from the controller.
     */
    var totalNoOfAds: Int = savedStateHandle.get<Int>("numberOfAllAds") ?: getDownloadedCount()

    fun downloadNextAdverts() {
        if (nextAdvertsUrl == null) return // nothing more to do here
        // Cancels any load still running, so only the latest request appends results.
        job?.cancel()
        job = viewModelScope.launch(dispatchers.io) {
            val result = fetchAdsUseCase.execute(nextAdvertsUrl)
            result.onSuccess { (adListModel) ->
                nextAdvertsUrl = adListModel.nextPage
                totalNoOfAds = adListModel.totalElements
                adListModel.data?.let {
                    withContext(dispatchers.main) {
                        currentAdsController.addAll(it)
                        data.addAll(it)
                        newDataFetchedChannel.send(it)
                    }
                }
            }
        }
    }

    fun getAdId() = savedStateHandle.get<String>("adId") ?: ""

    fun getCurrentAd(): Ad? = data.getOrNull(index = currentPosition)

    /**
     * Uses the saved position if one is set, otherwise the index of the ad whose id matches adId;
     * that index is -1 when nothing matches, which makes getCurrentAd return null.
     */
    var currentPosition: Int
        get() = savedStateHandle.get<Int>(CURRENT_POSITION_KEY) ?: data.indexOfFirst { ad ->
            ad.id == getAdId()
        }
        set(value) {
            savedStateHandle[CURRENT_POSITION_KEY] = value
        }

    fun getDownloadedCount() = data.count()

    var nextAdvertsUrl: String?
        get() = savedStateHandle["nextAdvertPageUrl"]
        set(value) {
            savedStateHandle["nextAdvertPageUrl"] = value
        }

    fun saveVisitedJobsAd(position: Int) {
        // Out-of-range positions are ignored, and only job ads are recorded.
        data.getOrNull(position)?.let {
            viewModelScope.launch(dispatchers.io) {
                if (it.isJobAd) {
                    visitedJobsAdsDataStore.saveVisitedJobsAd(it.id)
                }
            }
        }
    }
}
