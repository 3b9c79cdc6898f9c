package com.syletia.jobs.candidateprofile.impl.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.Country
import com.syletia.jobs.candidateprofile.impl.recommendations.GetRecommendationsUseCase
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The candidate profile screen's state, shared by its tabs: the country, the tab shown and the
 * dashboard's recommendations; an opened recommendation goes to the screen as an event.
 */
@HiltViewModel
class CandidateProfileViewModel @Inject constructor(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    country: Country,
) : ViewModel() {

    /** The app's country, lower case ("pl"): the options the preferences offer depend on it. */
    val countryCode: String = country.code.lowercase(Locale.ROOT)

    private val _currentTab = MutableStateFlow(0)
    val currentTab: StateFlow<Int> = _currentTab

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    private val _candidateProfileRecommendations = MutableLiveData<List<CandidateProfileRecommendation>>(emptyList())
    val candidateProfileRecommendations: LiveData<List<CandidateProfileRecommendation>> = _candidateProfileRecommendations

    private val events = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents = events.receiveAsFlow()

    init {
        loadRecommendations()
    }

    fun selectTab(position: Int) {
        _currentTab.value = position
    }

    fun loadRecommendations() {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            getRecommendationsUseCase()
                .onSuccess {
                    _candidateProfileRecommendations.value = it
                    _uiState.value = UiState.Success
                }
                .onFailure { _uiState.value = UiState.Error(it) }
        }
    }

    fun openAdActivity(adId: String, source: String) {
        events.trySend(UiEvent.OpenAd(adId, source))
    }

    sealed class UiState {
        open val isLoaded: Boolean = true

        object Loading : UiState() {
            override val isLoaded = false
        }

        object Success : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    sealed class UiEvent {
        data class OpenAd(val adId: String, val source: String) : UiEvent()
    }
}
