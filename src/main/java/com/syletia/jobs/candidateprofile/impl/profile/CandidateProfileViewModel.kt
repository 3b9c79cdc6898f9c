package com.syletia.jobs.candidateprofile.impl.profile

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.Country
import com.syletia.jobs.ad.impl.network.JobAdConfig
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.candidateprofile.model.CPBasicInfo
import com.syletia.jobs.candidateprofile.model.CpDrivingLicenseData
import com.syletia.jobs.candidateprofile.model.CpEducationData
import com.syletia.jobs.candidateprofile.model.CpExperienceData
import com.syletia.jobs.candidateprofile.model.CpLanguageData
import com.syletia.jobs.candidateprofile.model.JobsAttachment
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility
import com.syletia.jobs.candidateprofile.impl.recommendations.GetRecommendationsUseCase
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
    private val profileRepository: CandidateProfileRepository,
    private val jobAdConfig: JobAdConfig,
    country: Country,
) : ViewModel() {

    val locale: Locale = Locale(country.code.lowercase(Locale.ROOT), country.code.uppercase(Locale.ROOT))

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

    private val _candidateProfileBasicInfo = MutableLiveData<ProfilePageFragment>()
    /** The candidate's profile (all of the profile tab's sections). */
    val candidateProfileBasicInfo: LiveData<ProfilePageFragment> = _candidateProfileBasicInfo

    private val _cvInfo = MutableLiveData<JobsAttachment?>()
    val cvInfo: LiveData<JobsAttachment?> = _cvInfo
    private var cvDownloadUrl: String? = null

    /** The candidates database consent; null: not offered to this candidate (nothing in this version loads it). */
    private val _candidatesDatabaseConsent = MutableStateFlow<Boolean?>(null)
    val candidatesDatabaseConsent: StateFlow<Boolean?> = _candidatesDatabaseConsent.asStateFlow()

    private val profileEvents = Channel<ProfileUiEvent>(Channel.BUFFERED)
    val profileUiEvents = profileEvents.receiveAsFlow()

    private val fragmentEvents = Channel<UiEvent.SavedData>(Channel.BUFFERED)
    /** A save of the profile that the server took (the edit screens show it). */
    val uiFragmentEvents = fragmentEvents.receiveAsFlow()

    init {
        loadRecommendations()
        loadSettings()
        loadCandidateProfile()
    }

    /** Loads the profile and its CV; a failed call keeps what was shown. */
    @Suppress("UNUSED_PARAMETER")
    fun loadCandidateProfile(loading: Boolean = true, refresh: Boolean = false) {
        viewModelScope.launch {
            val candidateProfile = useCases.getProfile() ?: return@launch
            candidateProfile.profile?.let {
                showCompletedIfReached(it.profilePageFragment)
                _candidateProfileBasicInfo.value = it.profilePageFragment
            }
            cvDownloadUrl = candidateProfile.cv?.downloadURL
            _cvInfo.value = candidateProfile.cv?.let { JobsAttachment(it.name, it.id, it.createdAt) }
        }
    }

    /** A profile shown below 100% that a reload finds complete opens the completed-profile dialog. */
    private fun showCompletedIfReached(latest: ProfilePageFragment) {
        val previous = _candidateProfileBasicInfo.value?.completeness ?: return
        if (previous < 100 && latest.completeness == 100) events.trySend(UiEvent.OpenCompletedProfile)
    }

    fun openTab(position: Int) {
        events.trySend(UiEvent.OpenTab(position))
    }

    fun openBasicInfoEditDialog(isFromEdit: Boolean) { profileEvents.trySend(ProfileUiEvent.OpenBasicInfoEditDialog(isFromEdit)) }
    fun openEducationEditDialog(position: Int) { profileEvents.trySend(ProfileUiEvent.OpenEducationEditDialog(position)) }
    fun openExperienceEditDialog(position: Int) { profileEvents.trySend(ProfileUiEvent.OpenExperienceEditDialog(position)) }
    fun openDrivingLicenceEditDialog(isFromEdit: Boolean) { profileEvents.trySend(ProfileUiEvent.OpenDrivingLicenceEditDialog(isFromEdit)) }
    fun openLanguageEditDialog(position: Int) { profileEvents.trySend(ProfileUiEvent.OpenLanguageEditDialog(position)) }
    fun openOtherSkillsEditDialog(isFromEdit: Boolean) { profileEvents.trySend(ProfileUiEvent.OpenOtherSkillsEditDialog(isFromEdit)) }
    fun openInterestsEditDialog(isFromEdit: Boolean) { profileEvents.trySend(ProfileUiEvent.OpenInterestsEditDialog(isFromEdit)) }
    fun openDeleteProfileDialog() { profileEvents.trySend(ProfileUiEvent.OpenDeleteProfileDialog) }

    fun sendBasicInfo(basicInfo: CPBasicInfo) = save { profileRepository.saveBasicInfo(basicInfo) }

    /** Replaces the education at [position] (past the end: adds it); null deletes it. */
    fun sendEducation(position: Int, education: CpEducationData?) {
        val list = _candidateProfileBasicInfo.value?.education.orEmpty()
            .map { CpEducationData(it.name, it.specialty, it.startYear, it.endYear, it.ongoing) }
        save { profileRepository.saveEducationData(list.replaced(position, education)) }
    }

    /** Replaces the experience at [position] (past the end: adds it); null deletes it. */
    fun sendExperience(position: Int, experience: CpExperienceData?) {
        val list = _candidateProfileBasicInfo.value?.experience.orEmpty().map {
            CpExperienceData(it.jobTitle, it.employerName, it.description, it.startYear, it.startMonth, it.endYear, it.endMonth, it.ongoing)
        }
        save { profileRepository.saveExperienceData(list.replaced(position, experience)) }
    }

    /** Replaces the language at [position] (past the end: adds it); null deletes it. */
    fun sendLanguage(position: Int, language: CpLanguageData?) {
        val list = _candidateProfileBasicInfo.value?.languages.orEmpty()
            .map { CpLanguageData(it.language.rawValue, it.proficiency.rawValue) }
        save { profileRepository.saveLanguagesData(list.replaced(position, language)) }
    }

    fun sendDrivingLicences(categories: List<CandidateProfileDrivingLicenseCategory>) =
        save { profileRepository.saveDrivingLicenseData(categories.map { CpDrivingLicenseData(it.rawValue) }) }

    fun sendHobby(hobby: String) = save { profileRepository.saveHobbyData(hobby) }

    /** An empty list tells the server that the candidate has none (the section counts as filled). */
    fun sendNoExperienceCandidateProfile() = save { profileRepository.saveExperienceData(emptyList()) }
    fun sendNoDrivingLicenceCandidateProfile() = save { profileRepository.saveDrivingLicenseData(emptyList()) }
    fun sendNoLanguageCandidateProfile() = save { profileRepository.saveLanguagesData(emptyList()) }

    fun sendSkillsUpdateCandidateProfile(skills: List<String>) = save { profileRepository.saveSkillsData(skills) }

    fun sendDeleteCandidateProfile() {
        viewModelScope.launch { if (useCases.deleteProfile()) loadCandidateProfile(false) }
    }

    private fun save(call: suspend () -> Result<Boolean>) {
        viewModelScope.launch {
            if (call().getOrDefault(false)) {
                fragmentEvents.trySend(UiEvent.SavedData)
                loadCandidateProfile(false)
            }
        }
    }

    private fun <T> List<T>.replaced(position: Int, item: T?): List<T> = toMutableList().apply {
        when {
            item == null -> if (position in indices) removeAt(position)
            position in indices -> set(position, item)
            else -> add(item)
        }
    }

    fun downloadCv(downloadManager: DownloadManager) {
        val url = cvDownloadUrl ?: return
        downloadManager.enqueue(DownloadManager.Request(Uri.parse(url)).setTitle(_cvInfo.value?.name))
    }

    /** Downloads the CV that the jobs API makes from the profile. */
    fun downloadGeneratedCv(downloadManager: DownloadManager, mimeType: String, fileName: String) {
        downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(jobAdConfig.restApiUrl + GENERATED_CV_PATH)).setMimeType(mimeType).setTitle(fileName)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun deleteCv(fromProfile: Boolean) {
        viewModelScope.launch { if (useCases.deleteCv()) loadCandidateProfile(false) }
    }

    fun candidatesDatabaseChooserClick() {}

    fun updateCandidatesDatabaseConsent(isVisible: Boolean) {
        _candidatesDatabaseConsent.value = isVisible
    }

    @Suppress("UNUSED_PARAMETER")
    fun candidatesDatabaseTooltipEvent(isClosed: Boolean) {}

    /** The profile's "check recommendations" goes to the dashboard tab. */
    fun checkRecommendationsClick() = openTab(CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB.ordinal)

    /** The dashboard's profile and preferences cards go to their tabs. */
    fun openProfileTab() = openTab(CandidateProfileAdapter.CandidateProfileTabs.PROFILE_TAB.ordinal)
    fun openPreferencesTab() = openTab(CandidateProfileAdapter.CandidateProfileTabs.PREFERENCES_TAB.ordinal)

    /** Whether the dashboard shows its visibility choice (opened once the settings are loaded). */
    val isVisibilitySettingsDialogShown = MutableStateFlow(false)
    fun openVisibilitySettingsDialog() { isVisibilitySettingsDialogShown.value = _candidateProfileSettings.value != null }

    /** Sends the chosen visibility, then reloads the settings that the server keeps. */
    fun updateVisibilitySettings(visibility: CandidateProfileVisibility) {
        isVisibilitySettingsDialogShown.value = false
        viewModelScope.launch { if (useCases.updateVisibilitySettings(visibility)) loadSettings() }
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
        data class OpenTab(val position: Int) : UiEvent()
        object OpenCompletedProfile : UiEvent()
        object SavedData : UiEvent()
    }

    /** The profile tab's edit screens, each opened on the profile's section (position: an item, past the end: a new one). */
    sealed class ProfileUiEvent {
        data class OpenBasicInfoEditDialog(val isFromEdit: Boolean) : ProfileUiEvent()
        data class OpenEducationEditDialog(val position: Int) : ProfileUiEvent()
        data class OpenExperienceEditDialog(val position: Int) : ProfileUiEvent()
        data class OpenDrivingLicenceEditDialog(val isFromEdit: Boolean) : ProfileUiEvent()
        data class OpenLanguageEditDialog(val position: Int) : ProfileUiEvent()
        data class OpenOtherSkillsEditDialog(val isFromEdit: Boolean) : ProfileUiEvent()
        data class OpenInterestsEditDialog(val isFromEdit: Boolean) : ProfileUiEvent()
        object OpenDeleteProfileDialog : ProfileUiEvent()
    }

    private companion object {
        /** The jobs API's path of the CV made from the profile (a name this build chose). */
        const val GENERATED_CV_PATH = "candidate-profile/generated-cv"
    }
}
