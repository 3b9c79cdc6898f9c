/*
 * Holds the state of the feed-the-dog screen for one ad: it loads dog details, handles voting and
 * the rules-acceptance step, and exposes results as read-only LiveData. Network work runs in
 * viewModelScope on the IO dispatcher. A vote request first checks the loaded details; if the
 * rules are not accepted, the screen is signalled. After confirmRulesRequest succeeds, the vote is
 * sent for the saved ad id. Every failed request posts the same default error event.
 */
package pl.velvolin.app.feedthedog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import lib.base.core.util.UiEvent

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.launch

import platform.app.common.shared.ConfirmDogsRulesUseCase
import platform.app.common.shared.FetchDogDetailsUseCase
import platform.app.common.shared.VoteForDogUseCase

import pl.tablica.R
import pl.velvolin.domain.Result

@HiltViewModel
class FeedTheDogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val fetchUseCase: FetchDogDetailsUseCase,
    private val voteUseCase: VoteForDogUseCase,
    private val confirmRulesUseCase: ConfirmDogsRulesUseCase,
    private val adDate: Date?,
) : ViewModel() {

    /**
     * Read from the saved state under "ad_id", falling back to an empty string when absent; only
     * confirmRulesRequest uses this field, as the other methods take the ad id as a parameter.
     */
    private val adId: String = savedStateHandle["ad_id"] ?: ""

    private val dogDetails = MutableLiveData<DogDetails>()

    private val feedEnabled = MutableLiveData<Boolean>()

    private val rulesNotAccepted = MutableLiveData<Boolean>()

    private val voted = MutableLiveData<Boolean>()

    private val errorEvents = MutableLiveData<UiEvent<Any>>()

    // Compares calendar days in CET, so a date later today does not count as future
    fun isAdDateInFuture(): Boolean {
        val timeZone = TimeZone.getTimeZone("CET")
        // Example: if today is day 40 of a year and adDate falls on day 41 of the same year, the
        // day check returns true. An adDate on any day of a later year also returns true, and a
        // null adDate returns false.
        adDate?.let { adDate ->
            val adCalendar = Calendar.getInstance(timeZone).also {
                it.time = adDate
            }
            val currentDate = Calendar.getInstance(timeZone)
            return currentDate[Calendar.YEAR] < adCalendar[Calendar.YEAR] ||
                    (currentDate[Calendar.YEAR] == adCalendar[Calendar.YEAR] && currentDate[Calendar.DAY_OF_YEAR] < adCalendar[Calendar.DAY_OF_YEAR])
        }
        return false
    }

    fun confirmRulesRequest() {
        viewModelScope.launch(dispatchers.io) {
            when (confirmRulesUseCase.execute(null)) {
                is Result.Success -> {
                    // After confirmation, the vote uses the ad id from saved state, not one
                    // supplied by the caller.
                    voteRequest(adId)
                }
                is Result.Error -> provideDefaultError()
            }
        }
    }

    fun fetchDogDetails(adId: String) {
        viewModelScope.launch(dispatchers.io) {
            when (val result =
                fetchUseCase.execute(FetchDogDetailsUseCase.Params(adId))) {
                is Result.Success -> {
                    // postValue is used instead of setting the value directly because this
                    // coroutine runs on the IO dispatcher, off the main thread.
                    dogDetails.postValue(result.value)
                }
                is Result.Error -> provideDefaultError()
            }
        }
    }

    fun getFeedEnabled(): LiveData<Boolean> = feedEnabled
    fun getDogDetailsLive(): LiveData<DogDetails> = dogDetails
    fun getErrorLive(): LiveData<UiEvent<Any>> = errorEvents
    fun getRulesNotAcceptedLive(): LiveData<Boolean> = rulesNotAccepted
    fun getVotedLive(): LiveData<Boolean> = voted


    fun updateFeedEnabled() {
        // Null when details have not loaded yet; in that case nothing is posted and feedEnabled
        // keeps its previous value.
        val canFeedDog = getDogDetailsLive().value?.let {
            it.canVote && it.progress < 100
        }
        canFeedDog?.let {
            feedEnabled.postValue(!it)
        }
    }

    fun voteOrRequestRules(adId: String) {
        // Details that have not loaded yet count as rules not accepted, so the rules prompt is
        // signalled.
        if (getDogDetailsLive().value?.rulesAccepted == true) {
            voteRequest(adId)
        } else {
            rulesNotAccepted.postValue(true)
        }
    }

    fun voteRequest(adId: String) {
        viewModelScope.launch(dispatchers.io) {
            when (val result =
                voteUseCase.execute(VoteForDogUseCase.Params(adId))) {
                is Result.Success -> {
                    // The vote response replaces the stored details, and voted then signals that
                    // the vote completed.
                    dogDetails.postValue(result.value)
                    voted.postValue(true)
                }
                is Result.Error -> provideDefaultError()
            }
        }
    }


    private fun provideDefaultError() {
        errorEvents.postValue(UiEvent.fromStringRes(R.string.error_default))
    }
}
