/*
 * Loads a candidate's profile dashboard, settings, new-job preferences and recommendations when
 * created, and exposes them to the UI as LiveData together with a UiState and three one-shot event
 * streams. UI callbacks report to the tracker and post navigation or action events. Save and
 * delete methods build the new section list from the dashboard currently held, call the matching
 * use case on the io dispatcher, and pass the outcome to handleResult. A success posts
 * ProfileUpdated and reloads everything without showing Loading, while Error.Exception posts
 * UiState.Error. Notification frequency and visibility choices are held apart from the loaded
 * settings: each load seeds them, the setters overwrite them, and the update methods send them.
 */
package com.syletia.candidateprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.AppDispatchers
import com.norravia.common.livedata.SingleLiveEvent
import com.norravia.common.network.NetworkResult
import com.syletia.candidateprofile.domain.usecases.CandidateProfileUseCases
import com.syletia.candidateprofile.type.CandidateProfileBasicInfoInput
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.type.CandidateProfileLanguage
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.type.CandidateProfileProficiency
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.ui.CandidateProfileAdapter
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.syletia.candidateprofile.utils.CandidateProfileUtils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * isProfileFeatureFlagOn decides whether onProfileClicked switches tabs or posts OpenProfile, and
 * dispatchers.io() is the context for every coroutine launched here, which is why all LiveData
 * writes use postValue.
 */
class CandidateProfileViewModel(
        private val candidateProfileUseCases: CandidateProfileUseCases,
        val tracker: CandidateProfileTracker,
        val locale: Locale,
        private val isProfileFeatureFlagOn: Boolean,
        private val dispatchers: AppDispatchers
) : ViewModel() {

    /**
     * Loading while a full load runs, Idle when that load finishes, Error when the dashboard load
     * or an update fails.
     */
    private val _state = MutableLiveData<UiState>()
    /**
     * Action, navigation and skill-list events go to three separate streams so each observer
     * receives only its own kind.
     */
    private val _events = SingleLiveEvent<CandidateProfileViewModel.Event>()
    private val _screenEvents = SingleLiveEvent<CandidateProfileViewModel.ScreenEvent>()
    private val _skillEvents = SingleLiveEvent<CandidateProfileViewModel.SkillEvent>()
    /**
     * Holds no value until the first selectTab call, so that first call is never tracked as a tab
     * change.
     */
    private val _selectedTab = MutableLiveData<Int>()
    /**
     * The dashboard profile held here is the base list for every education, experience and
     * language edit or delete.
     */
    private val _dashboard = MutableLiveData<CandidateProfileDashboardQuery.CandidateProfile>()
    private val _settings = MutableLiveData<CandidateProfileSettingsQuery.Settings>()
    private val _newJobPreferences = MutableLiveData<CandidateProfileNewJobQuery.Preferences>()
    private val _recommendations = MutableLiveData<List<CandidateProfileRecommendationsQuery.CandidateProfileRecommendation>>()
    /**
     * These three selections start from the loaded settings and are then changed by the setters
     * until they are saved or refreshed.
     */
    private val _preferredNotificationFrequency = MutableLiveData<CandidateProfileNotificationFrequency>()
    private val _notificationFrequency = MutableLiveData<CandidateProfileNotificationFrequency>()
    private val _visibility = MutableLiveData<CandidateProfileVisibility>()

    init {
        // Runs as soon as the view model is built, so Loading is the first state observers see.
        loadCandidateProfile()
    }

    val events: LiveData<Event>
        get() = _events
    val state: LiveData<UiState>
        get() = _state
    val screenEvents: LiveData<ScreenEvent>
        get() = _screenEvents
    val skillEvents: LiveData<SkillEvent>
        get() = _skillEvents
    val selectedTab: LiveData<Int>
        get() = _selectedTab
    val dashboard: LiveData<CandidateProfileDashboardQuery.CandidateProfile>
        get() = _dashboard
    val settings: LiveData<CandidateProfileSettingsQuery.Settings>
        get() = _settings
    val newJobPreferences: LiveData<CandidateProfileNewJobQuery.Preferences>
        get() = _newJobPreferences
    val recommendations: LiveData<List<CandidateProfileRecommendationsQuery.CandidateProfileRecommendation>>
        get() = _recommendations
    val preferredNotificationFrequency: LiveData<CandidateProfileNotificationFrequency>
        get() = _preferredNotificationFrequency
    val notificationFrequency: LiveData<CandidateProfileNotificationFrequency>
        get() = _notificationFrequency
    val visibility: LiveData<CandidateProfileVisibility>
        get() = _visibility


    /**
     * Makes four requests in sequence on the io dispatcher. A dashboard failure stops the rest. A
     * settings failure falls back to refreshSettings. Preferences and recommendations are posted
     * only when both succeed. With loading false, as used for reloads after an update, neither
     * Loading nor Idle is posted.
     */
    private fun loadCandidateProfile (loading: Boolean = true) {
        if (loading) {
            _state.postValue(UiState.Loading)
        }
        viewModelScope.launch(dispatchers.io()) {
            val dashboardResult = candidateProfileUseCases.getDashboard()
            if (dashboardResult is NetworkResult.Success) {
                // The cast assumes a successful dashboard result carries the dashboard query's
                // Data type.
                val profile = (dashboardResult.data as CandidateProfileDashboardQuery.Data).candidateProfile
                _dashboard.postValue(profile)
            } else {
                // Error.Exception reaches the UI with its own error; any other non-success result
                // is reported as a generic error.
                if (dashboardResult is NetworkResult.Error.Exception) {
                    _state.postValue(UiState.Error(dashboardResult.error))
                } else {
                    _state.postValue(UiState.Error(IllegalStateException("Dashboard could not be loaded")))
                }
                // Leaves the state at Error: settings, preferences and recommendations are not
                // requested, and Idle is not posted.
                return@launch
            }
            val settingsResult = candidateProfileUseCases.getSettings()
            if (settingsResult is NetworkResult.Success) {
                val profile = (settingsResult.data as CandidateProfileSettingsQuery.Data).candidateProfile
                val loadedSettings = profile?.settings
                _settings.postValue(loadedSettings)
                // settings.value only changes once the post is delivered, so the selections are
                // copied from the settings just loaded.
                _preferredNotificationFrequency.postValue(loadedSettings?.notifications?.preferredFrequency)
                _notificationFrequency.postValue(loadedSettings?.notifications?.frequency)
                _visibility.postValue(loadedSettings?.visibility)
            } else {
                // refreshSettings reads settings.value, which holds the settings from an earlier
                // successful load or nothing, so the selections fall back to those values or to
                // null.
                refreshSettings()
            }
            val preferencesResult = candidateProfileUseCases.getPreferences()
            // Requested only after getPreferences returns, not in parallel.
            val recommendationsResult = candidateProfileUseCases.getRecommendations()
            // This cast is reached only after the dashboard check above succeeded, because every
            // failure returned early.
            val dashboardData = (dashboardResult.data as CandidateProfileDashboardQuery.Data).candidateProfile
            // If either request fails, neither value is posted and tracking is skipped, so
            // observers keep what they already had.
            if (preferencesResult is NetworkResult.Success && recommendationsResult is NetworkResult.Success) {
                val profile = (preferencesResult.data as CandidateProfileNewJobQuery.Data).candidateProfile
                _newJobPreferences.postValue(profile?.preferences)
                val recommendations = (recommendationsResult.data as CandidateProfileRecommendationsQuery.Data).candidateProfile
                _recommendations.postValue(recommendations?.recommendations)
                tracker.trackProfileData(dashboardData, recommendations?.recommendations)

            }
            // Idle is posted even when settings, preferences or recommendations failed, because
            // only a dashboard failure ends the load early.
            if (loading) {
                _state.postValue(UiState.Idle)
            }
        }

    }

    /**
     * On Success, ProfileUpdated is posted and the profile is reloaded quietly so observers get
     * fresh data. On Error.Exception, the error becomes the UI state. Any other result type
     * matches neither branch and is dropped without notice.
     */
    private fun handleResult(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.Success -> {
                _events.postValue(Event.ProfileUpdated)
                loadCandidateProfile(false)
            }
            is NetworkResult.Error.Exception -> {
                _state.postValue(UiState.Error(result.error))
            }
        }
    }

    fun selectTab(selectedTab: Int) {
        // postValue delivers later on the main thread, so two quick calls both compare against the
        // value held before either was delivered.
        val selectedTabValue = this.selectedTab.value
        // Tracks only a change away from a known tab. For example, going from tab 0 to 2 is
        // tracked, but 2 to 2 or the very first call is not.
        if (selectedTabValue != null && selectedTabValue != selectedTab) {
            tracker.trackTabSelected(selectedTab)
        }
        _selectedTab.postValue(selectedTab)
    }

    fun onDeleteOtherClicked() {
        tracker.trackEvent("jobs_delete_other")
    }

    fun onAdClicked(adId: String, source : String) {
        tracker.trackAdClicked(adId, source)
        // The ad id travels in the event so the observer can open that ad.
        _events.postValue(Event.OpenAd(adId))
    }

    fun onBasicInfoClicked(isFromEdit: Boolean) {
        tracker.trackBasicInfoClicked(isFromEdit)
        _screenEvents.postValue(ScreenEvent.EditBasicInfo)
    }

    fun onDeleteProfileClicked() {
        tracker.trackEvent("jobs_delete_profile")
        _screenEvents.postValue(ScreenEvent.DeleteProfilePrompt)
    }

    fun onSectionEditClicked(isFromEdit: Boolean) {
        tracker.trackSectionEditClicked(isFromEdit)
        _screenEvents.postValue(ScreenEvent.EditSection)
    }

    /**
     * Only notifies the skill observer. Nothing is tracked or sent here, and the saved list is
     * changed only through sendSkillsUpdateCandidateProfile.
     */
    fun onSkillDeleted(skill: String, position: Int) {
        _skillEvents.postValue(SkillEvent.SkillDeleted(skill, position))
    }

    fun onExperienceClicked(position: Int) {
        tracker.trackExperienceClicked(position)
        _screenEvents.postValue(ScreenEvent.OpenExperience(position))
    }

    fun onEducationClicked(position: Int) {
        tracker.trackEducationClicked(position)
        _screenEvents.postValue(ScreenEvent.OpenEducation(position))
    }

    fun onNotificationsEditClicked(isFromEdit: Boolean) {
        tracker.trackNotificationsEditClicked(isFromEdit)
        _screenEvents.postValue(ScreenEvent.EditNotifications)
    }

    fun onLanguageClicked(position: Int) {
        tracker.trackLanguageClicked(position)
        _screenEvents.postValue(ScreenEvent.OpenLanguage(position))
    }

    fun onPreferredNotificationsClicked() {
        tracker.trackEvent("jobs_preferred_notifications_click")
        _events.postValue(Event.PreferredNotificationsClicked)
    }

    fun onDrivingLicenceClicked(isFromEdit: Boolean) {
        tracker.trackDrivingLicenceClicked(isFromEdit)
        _screenEvents.postValue(ScreenEvent.EditDrivingLicence)
    }

    fun savePreferences() {
        // Tracking needs loaded preferences, but SavedPreferences is posted either way.
        newJobPreferences.value?.let {
            tracker.trackPreferencesSaved(CandidateProfileUtils.toParams(it))
        }
        _events.postValue(Event.SavedPreferences)
    }

    fun onProfileClicked() {
        // Completeness is tracked only when both the dashboard and its profile are loaded.
        dashboard.value?.let {
            val dashboardProfile = it.profile
            dashboardProfile?.let { profile ->
                tracker.trackProfileOpened(profile.completeness)
            }
        }
        if (isProfileFeatureFlagOn) {
            // The enum ordinal serves as the tab index, and going through selectTab means the
            // switch is also tracked.
            selectTab(CandidateProfileAdapter.CandidateProfileTabs.PROFILE_TAB.ordinal)
        } else {
            _events.postValue(Event.OpenProfile)
        }
    }

    fun onVisibilityClicked() {
        tracker.trackEvent("jobs_cp_visibility_click")
        _events.postValue(Event.VisibilityClicked)
    }

    fun sendBasicInfoCandidateProfile(basicInfoInput: CandidateProfileBasicInfoInput) {
        tracker.trackEvent("jobs_save_basic_info")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateBasicInfo(basicInfoInput))
        }
    }

    /**
     * Handles its own result instead of using handleResult, so a success posts DeleteSucceeded
     * rather than ProfileUpdated before the quiet reload.
     */
    fun sendDeleteCandidateProfile() {
        tracker.trackEvent("jobs_delete_profile_popup_yes")
        viewModelScope.launch(dispatchers.io()) {
            when (val result = candidateProfileUseCases.deleteCandidateProfile()) {
                is NetworkResult.Success -> {
                    _events.postValue(Event.DeleteSucceeded)
                    loadCandidateProfile(false)
                }
                is NetworkResult.Error.Exception -> {
                    _state.postValue(UiState.Error(result.error))
                }
            }
        }
    }

    /**
     * With no argument an empty list is sent.
     */
    fun sendDrivingLicenceCandidateProfile(drivingLicences: List<CandidateProfileDrivingLicenseCategory> = emptyList()) {
        tracker.trackEvent("jobs_save_driving_licence")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateDrivingLicence(drivingLicences))
        }
    }

    /**
     * A position of -1 appends, and any other position replaces that entry and must be a valid
     * index. For example, with two saved entries, position 1 replaces the second and -1 sends
     * three.
     */
    fun sendEducationCandidateProfile(educationPosition: Int, education: CandidateProfileDashboardQuery.CandidateProfileEducation) {
        tracker.trackEvent("jobs_save_education")
        viewModelScope.launch(dispatchers.io()) {
            // toMutableList builds a new list, so the dashboard held in LiveData is not changed
            // before the server confirms. With no dashboard, the edit starts from an empty list.
            val educationList = dashboard.value?.profile?.educations?.toMutableList() ?: mutableListOf()
            // -1 appends a new entry, any other position replaces the existing one
            if (educationPosition == -1) {
                educationList.add(education)
            } else {
                educationList[educationPosition] = education
            }
            handleResult(candidateProfileUseCases.updateEducation(educationList))
        }
    }

    /**
     * Same append or replace rule as education: -1 adds, any other position must index the current
     * experiences.
     */
    fun sendExperienceCandidateProfile(experiencePosition: Int, experience: CandidateProfileDashboardQuery.CandidateProfileExperience) {
        tracker.trackEvent("jobs_save_experience")
        viewModelScope.launch(dispatchers.io()) {
            val experienceList = dashboard.value?.profile?.experiences?.toMutableList() ?: mutableListOf()
            if (experiencePosition == -1) {
                experienceList.add(experience)
            } else {
                experienceList[experiencePosition] = experience
            }
            handleResult(candidateProfileUseCases.updateExperience(experienceList))
        }
    }

    fun sendInterestsUpdateCandidateProfile(interests: String) {
        tracker.trackEvent("jobs_save_interests")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateInterests(interests))
        }
    }

    fun sendLanguageCandidateProfile(languagePosition: Int, language: CandidateProfileLanguage, proficiency: CandidateProfileProficiency) {
        tracker.trackEvent("jobs_save_language")
        viewModelScope.launch(dispatchers.io()) {
            val languageList = dashboard.value?.profile?.languages?.toMutableList() ?: mutableListOf()
            // The chosen language and proficiency are wrapped in the dashboard's own language type
            // so the updated list has one element type.
            val languageInput = CandidateProfileDashboardQuery.CandidateProfileLanguage2(
                    language = language,
                    proficiency = proficiency
            )
            if (languagePosition == -1) {
                languageList.add(
                        languageInput
                )
            } else {
                languageList[languagePosition] = languageInput
            }
            handleResult(candidateProfileUseCases.updateLanguages(languageList))
        }

    }

    /**
     * Calls the use case without a list, so its default argument decides what is sent.
     */
    fun sendNoDrivingLicenceCandidateProfile() {
        tracker.trackEvent("jobs_no_driving_licence")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateDrivingLicence())
        }
    }

    /**
     * Calls the use case without a list, so its default argument decides what is sent.
     */
    fun sendNoExperienceCandidateProfile() {
        tracker.trackEvent("jobs_no_experience")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateExperience())
        }
    }

    /**
     * Calls the use case without a list, so its default argument decides what is sent.
     */
    fun sendNoLanguageCandidateProfile() {
        tracker.trackEvent("jobs_no_language")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateLanguages())
        }
    }

    fun sendSkillsUpdateCandidateProfile(skills: List<String>) {
        tracker.trackEvent("jobs_save_other")
        viewModelScope.launch(dispatchers.io()) {
            handleResult(candidateProfileUseCases.updateSkills(skills))
        }
    }

    /**
     * Changes only the held selection. Nothing reaches the server until updateNotificationSettings
     * runs.
     */
    fun setPreferredNotificationFrequency(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        _preferredNotificationFrequency.postValue(frequency)
    }

    fun setNotificationFrequency(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        _notificationFrequency.postValue(frequency)
    }

    /**
     * Changes only the held selection. Nothing reaches the server until updateVisibilitySettings
     * runs.
     */
    fun setVisibility(visibility: CandidateProfileVisibility) {
        tracker.trackEvent("jobs_select_cp_visibility")
            _visibility.postValue(visibility)
    }

    /**
     * Discards unsaved selections by copying them back from the last delivered settings. With no
     * settings loaded, all three become null.
     */
    fun refreshSettings() {
        settings.value?.let {
            _preferredNotificationFrequency.postValue(it.notifications.preferredFrequency)
            _notificationFrequency.postValue(it.notifications.frequency)
            _visibility.postValue(it.visibility)
        } ?: run {
            _preferredNotificationFrequency.postValue(null)
            _notificationFrequency.postValue(null)
            _visibility.postValue(null)
        }

    }

    fun onCloseClicked() {
        _screenEvents.postValue(ScreenEvent.Close)
    }

    fun updateNotificationSettings() {
        tracker.trackEvent("jobs_save_preferred_notifications")
        viewModelScope.launch(dispatchers.io()) {
            // Sends whatever the two selections hold when the coroutine reads them, which may be
            // null if nothing was loaded or chosen.
            val result = candidateProfileUseCases.updateNotificationsSettings(
                    preferredNotificationFrequency.value,
                    notificationFrequency.value
            )
            handleResult(result)
        }
    }

    /**
     * Positions outside the current list do nothing, with no request and no event. Unlike
     * experiences and languages, an emptied education list is sent as an empty list. For example,
     * removing position 0 from one entry sends an empty list.
     */
    fun deleteEducationCandidateProfile(position: Int) {
        tracker.trackEvent("jobs_delete_education_popup_yes")
        viewModelScope.launch(dispatchers.io()) {
            val educationList = dashboard.value?.profile?.educations?.toMutableList() ?: mutableListOf()
            if (educationList.isNotEmpty() && educationList.size > position) {
                educationList.removeAt(position)
                handleResult(candidateProfileUseCases.updateEducation(educationList))
            }
        }
    }

    fun updateVisibilitySettings() {
        tracker.trackEvent("jobs_save_cp_visibility")
        viewModelScope.launch(dispatchers.io()) {
            // Without a loaded or selected visibility, an error state is posted and no request is
            // sent.
            val visibility = this@CandidateProfileViewModel.visibility.value
                    ?: return@launch _state.postValue(UiState.Error(IllegalArgumentException("Required value was null.")))
            // Reached only with a non-null visibility, because the elvis branch above ends the
            // coroutine after posting the error.
            val result = candidateProfileUseCases.updateVisibilitySettings(visibility)
            handleResult(result)
        }
    }

    /**
     * For example, removing position 0 from a single experience sends null, while removing it from
     * three sends the remaining two.
     */
    fun deleteExperienceCandidateProfile(position: Int) {
        tracker.trackEvent("jobs_delete_experience_popup_yes")
        viewModelScope.launch(dispatchers.io()) {
            val experienceList = dashboard.value?.profile?.experiences?.toMutableList() ?: mutableListOf()
            if (experienceList.isNotEmpty() && experienceList.size > position) {
                experienceList.removeAt(position)
                // an emptied list is sent as null
                val experiences = if (experienceList.size > 0) experienceList else null
                handleResult(candidateProfileUseCases.updateExperience(experiences))
            }
        }
    }

    /**
     * Same bounds rule as the other deletes, and an emptied language list is sent as null.
     */
    fun deleteLanguageCandidateProfile(position: Int) {
        tracker.trackEvent("jobs_delete_education_popup_yes")
        viewModelScope.launch(dispatchers.io()) {
            val languageList = dashboard.value?.profile?.languages?.toMutableList() ?: mutableListOf()
            if (languageList.isNotEmpty() && languageList.size > position) {
                languageList.removeAt(position)
                val languages = if (languageList.size > 0) languageList else null
                handleResult(candidateProfileUseCases.updateLanguages(languages))
            }
        }
    }

    /**
     * Idle and Loading are singletons, so isCompleted and isLoading compare by identity with those
     * objects.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        /**
         * Equality and hash follow message alone, so two instances with equal messages compare
         * equal.
         */
        class ErrorMessage protected constructor() : UiState() {
            val message : String? = null

            override fun equals(other: Any?): Boolean =
                    this === other || (other is ErrorMessage && message == other.message)

            override fun hashCode(): Int = message?.hashCode() ?: 0

            override fun toString(): String = "ErrorMessage(message=$message)"
        }
        /**
         * As a data class, two Error states are equal when their throwables are equal.
         */
        data class Error(val error: Throwable) : UiState()

        fun isCompleted() = this == Idle
        fun isLoading() = this == Loading
    }

    /**
     * The position-carrying events are plain classes, so two events with the same position are
     * still different objects.
     */
    sealed class ScreenEvent {
        object EditBasicInfo : ScreenEvent()
        object EditSection: ScreenEvent()
        object EditNotifications: ScreenEvent()
        object EditDrivingLicence: ScreenEvent()
        object DeleteProfilePrompt : ScreenEvent()
        object Close : ScreenEvent()
        class OpenExperience(val position: Int) : ScreenEvent()
        class OpenEducation(val position: Int) : ScreenEvent()
        class OpenLanguage(val position: Int) : ScreenEvent()
    }

    sealed class SkillEvent {
        class SkillDeleted(val skill: String, val position: Int) : SkillEvent()
    }
    /**
     * Only OpenAd carries data, the ad id; the rest are singletons posted as signals.
     */
    sealed class Event{
        object OpenProfile: Event()
        object SavedPreferences: Event()
        object DeleteSucceeded : Event()
        class OpenAd(val adId: String) : Event()
        object PreferredNotificationsClicked : Event()
        object VisibilityClicked : Event()
        object ProfileUpdated : Event()
    }
}
