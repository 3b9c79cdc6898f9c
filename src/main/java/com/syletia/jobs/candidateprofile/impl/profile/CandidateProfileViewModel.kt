package com.syletia.jobs.candidateprofile.impl.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.Country
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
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
 * The candidate profile screen's state, shared by its tabs: the country, the tab shown, the
 * dashboard's recommendations and the candidate's settings (the notifications sheet's choices);
 * an opened recommendation or the notifications sheet goes to the screen as an event.
 */
@HiltViewModel
class CandidateProfileViewModel @Inject constructor(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val useCases: CandidateProfileUseCases,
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

    private val _candidateProfileSettings = MutableLiveData<SettingsPageFragment>()
    val candidateProfileSettings: LiveData<SettingsPageFragment> = _candidateProfileSettings

    private val _currentNotificationEmailSetting = MutableLiveData<CandidateProfileNotificationFrequency?>()
    val currentNotificationEmailSetting: LiveData<CandidateProfileNotificationFrequency?> = _currentNotificationEmailSetting

    private val _currentNotificationPushSetting = MutableLiveData<CandidateProfileNotificationFrequency?>()
    val currentNotificationPushSetting: LiveData<CandidateProfileNotificationFrequency?> = _currentNotificationPushSetting

    init {
        loadRecommendations()
        loadSettings()
    }

    /** A failed call keeps the settings that were shown. */
    fun loadSettings() {
        viewModelScope.launch {
            useCases.getSettings()?.let { _candidateProfileSettings.value = it }
        }
    }

    /** The notifications sheet opens only once the settings it shows are loaded. */
    fun openNotificationsSettingsDialog() {
        if (_candidateProfileSettings.value != null) events.trySend(UiEvent.OpenNotificationsSettings)
    }

    /** Forgets the sheet's unsaved choices. */
    fun clearSettings() {
        _currentNotificationEmailSetting.value = null
        _currentNotificationPushSetting.value = null
    }

    fun setEmailNotificationSettings(frequency: CandidateProfileNotificationFrequency) {
        _currentNotificationEmailSetting.value = frequency
    }

    fun setPushNotificationSettings(frequency: CandidateProfileNotificationFrequency) {
        _currentNotificationPushSetting.value = frequency
    }

    /** Sends the chosen frequencies, then reloads the settings that the server keeps. */
    fun updateNotificationSettings() {
        val email = _currentNotificationEmailSetting.value
        val push = _currentNotificationPushSetting.value
        viewModelScope.launch {
            if (useCases.updateNotificationSettings(email, push)) loadSettings()
        }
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
        object OpenNotificationsSettings : UiEvent()
    }
}
