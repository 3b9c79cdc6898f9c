/*
 * Holds the state of a candidate profile screen and the write operations behind it, and exposes
 * all of it to the UI as LiveData. Loading starts at construction. The dashboard yields the
 * profile page, and then settings, preferences, an experiment choice and recommendations are
 * fetched in that order on the IO dispatcher and posted into separate fields. Every profile edit
 * and settings update goes through handleResult, which on success emits ProfileUpdated and reloads
 * quietly without touching the loading state. List edits copy the list from the last posted
 * profile page, change it by position and send the whole list back, while navigation, scrolling,
 * field edits, alerts and UI commands each go out on their own stream typed by a sealed class.
 */
package com.syletia.candidateprofile.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.model.Location
import com.syletia.candidateprofile.CandidateProfileNewJobQuery
import com.syletia.candidateprofile.CandidateProfileRecommendationsQuery
import com.syletia.candidateprofile.ProfileCompletenessQuery
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.fragment.SettingsPageFragment
import com.syletia.candidateprofile.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import com.syletia.candidateprofile.type.CandidateProfileContractType
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.type.CandidateProfileLanguage
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.type.CandidateProfileProficiency
import com.syletia.candidateprofile.type.CandidateProfileSalaryPeriod
import com.syletia.candidateprofile.type.CandidateProfileSalaryType
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType
import kotlinx.coroutines.launch
import shared.common.core.coroutines.AppDispatchers
import shared.common.core.livedata.SingleLiveEvent
import shared.common.core.result.DataResult
import shared.jobs.candidate.experiment.ExperimentMapper
import shared.jobs.candidate.input.BasicInfoInput
import java.util.Locale

/**
 * The two show flags decide whether a request for the profile or preferences switches to a tab on
 * this screen or emits a navigation event instead. All background work runs on dispatchers.io().
 */
class CandidateProfileViewModel(
    private val useCases: CandidateProfileUseCases,
    val locale: Locale,
    private val showProfileTab: Boolean,
    private val showPreferencesTab: Boolean,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * Each private mutable field is written only inside this class with postValue and is exposed
     * read-only through the getter below it. Because postValue hands the value to the main thread,
     * reading .value right after posting still returns the old value.
     */
    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> get() = _state
    /**
     * Navigation, UI commands, field edits, scroll commands and alerts are posted through
     * SingleLiveEvent, and each stream carries only its own sealed type.
     */
    private val _navigation = SingleLiveEvent<NavigationEvent>()
    val navigation: LiveData<NavigationEvent> get() = _navigation
    private val _uiCommands = SingleLiveEvent<UiCommand>()
    val uiCommands: LiveData<UiCommand> get() = _uiCommands
    private val _editEvents = SingleLiveEvent<FieldEdit>()
    val editEvents: LiveData<FieldEdit> get() = _editEvents
    private val _scrollCommands = SingleLiveEvent<ScrollCommand>()
    val scrollCommands: LiveData<ScrollCommand> get() = _scrollCommands
    private val _alerts = SingleLiveEvent<ProfileAlert>()
    val alerts: LiveData<ProfileAlert> get() = _alerts

    /**
     * Holds a tab index, which callers in this class take from CandidateProfileTabs ordinals
     * through selectTab.
     */
    private val _tabPosition = MutableLiveData<Int>()
    val tabPosition: LiveData<Int> get() = _tabPosition

    private val candidateProfile = MutableLiveData<ProfileCompletenessQuery.CandidateProfile>()
    /**
     * Holds the last loaded profile page. The methods that send or delete experience, languages
     * and education build their edited lists from this value, so an edit made before the first
     * successful load starts from an empty list.
     */
    private val _profilePage = MutableLiveData<ProfilePageFragment>()
    val profilePage: LiveData<ProfilePageFragment> get() = _profilePage
    /**
     * Null when the settings request returned no candidate profile or no settings fragment.
     */
    private val _settingsPage = MutableLiveData<SettingsPageFragment?>()
    val settingsPage: LiveData<SettingsPageFragment?> get() = _settingsPage
    private val _newJobPreferences = MutableLiveData<CandidateProfileNewJobQuery.Preferences?>()
    val newJobPreferences: LiveData<CandidateProfileNewJobQuery.Preferences?> get() = _newJobPreferences
    private val _recommendations = MutableLiveData<CandidateProfileRecommendationsQuery.CandidateProfile>()
    val recommendations: LiveData<CandidateProfileRecommendationsQuery.CandidateProfile> get() = _recommendations
    /**
     * These three fields hold the user's current notification and visibility choices.
     * applySettings seeds them from the loaded settings, the setters change them, and the update
     * methods send whatever they hold.
     */
    private val _emailFrequency = MutableLiveData<CandidateProfileNotificationFrequency?>()
    val emailFrequency: LiveData<CandidateProfileNotificationFrequency?> get() = _emailFrequency
    private val _pushFrequency = MutableLiveData<CandidateProfileNotificationFrequency?>()
    val pushFrequency: LiveData<CandidateProfileNotificationFrequency?> get() = _pushFrequency
    private val _visibility = MutableLiveData<CandidateProfileVisibility?>()
    val visibility: LiveData<CandidateProfileVisibility?> get() = _visibility
    /**
     * These public mutable fields are written through setAnswer, setSaving and clearAnswer, and
     * clearAnswer resets them to an empty string and false.
     */
    val answer = MutableLiveData("")
    val saving = MutableLiveData(false)

    /**
     * Loading starts as soon as the view model is created, with the Loading state posted first.
     */
    init {
        loadCandidateProfile()
    }

    /**
     * With loading set to false the method reloads quietly: it posts neither Loading nor the final
     * Success, so handleResult and the delete methods can refresh the data without changing the
     * visible state.
     */
    fun loadCandidateProfile(
        loading: Boolean = true
    ) {
        if (loading) _state.postValue(UiState.Loading)

        // Everything below runs on the IO dispatcher, which is why all updates use postValue
        // rather than setting values directly.
        viewModelScope.launch(dispatchers.io()) {
            // Only the dashboard result decides the UI state. The later settings, preferences and
            // recommendations requests never post an error.
            when (val dashboardResult = useCases.getDashboard()) {
                is DataResult.Success -> {
                    val candidateProfileDashboard = dashboardResult.data.candidateProfile

                    // A successful response without a candidate profile is treated like a failure
                    // and ends the load with an ErrorMessage that has no message.
                    if (candidateProfileDashboard == null) {
                        _state.postValue(UiState.ErrorMessage())
                        return@launch
                    } else {
                        // updateCompleteness runs before the new page is posted, so it compares
                        // against the previously posted page. On the very first load there is no
                        // earlier page, so nothing opens.
                        candidateProfileDashboard.profile
                            .fragments.profilePageFragment.also { profilePage ->
                                updateCompleteness(profilePage)

                                _profilePage.postValue(profilePage)
                            }

                        // Runs before the new settings are posted below, so the notification and
                        // visibility values first come from whatever settingsPage held before this
                        // load. A successful settings request below applies the loaded values.
                        applySettings()

                        // If the settings request fails, the values applied just above stay in
                        // place.
                        useCases.getSettings().also { result ->
                            if (result is DataResult.Success) {
                                result.data.candidateProfile.also { candidateProfile ->
                                    candidateProfile?.toString()

                                    // A null settings fragment is still posted and applied, which
                                    // clears the email frequency, the push frequency and the
                                    // visibility.
                                    val settings = candidateProfile?.settings?.fragments
                                        ?.settingsPageFragment
                                    _settingsPage.postValue(settings)
                                    // Both applySettings calls post to the same three fields from
                                    // a background thread. With postValue, only the latest pending
                                    // value is sure to reach observers.
                                    applySettings(settings)
                                }
                            }
                        }

                        val preferencesResult = useCases.getPreferences()

                        // The experiment passed to the recommendations request is mapped from the
                        // server settings when that request succeeds, even if those settings are
                        // null. When the request fails, the mapper's fallback is used.
                        val experiment = useCases.getRecommendationsExperiment()
                            .let { experimentResult ->
                                if (experimentResult is DataResult.Success) {
                                    val experimentSettings = experimentResult.data
                                        .candidateProfile?.experiment
                                    ExperimentMapper.mapSettingsToExperiment(experimentSettings)
                                } else {
                                    ExperimentMapper.getFallbackExperiment()
                                }
                            }

                        val result = useCases.getRecommendations(experiment)

                        // Preferences and recommendations are posted together only when both
                        // requests succeed. If either fails, both fields keep their earlier
                        // values.
                        if (preferencesResult is DataResult.Success && result is DataResult.Success) {

                            candidateProfileDashboard.toString()
                            preferencesResult.data.candidateProfile.toString()
                            result.data.candidateProfile.toString()

                            // A null preferences value is posted as it is, while a null
                            // recommendations profile leaves the previous recommendations
                            // untouched.
                            _newJobPreferences.postValue(
                                preferencesResult.data.candidateProfile?.preferences
                            )

                            result.data.candidateProfile?.also { candidateProfileRecos ->
                                _recommendations.postValue(candidateProfileRecos)
                            }
                        }

                        if (loading) _state.postValue(UiState.Success)
                    }
                }
                is DataResult.Failure.Error -> _state.postValue(UiState.Error(dashboardResult.throwable))
                else -> _state.postValue(UiState.ErrorMessage())
            }
        }
    }

    /**
     * When the profile tab is hidden, the request becomes an OpenProfileEditor navigation event.
     * showPreferencesOrNavigate follows the same rule with its own flag.
     */
    fun showProfileOrNavigate() {
        if (showProfileTab) selectTab(CandidateProfileTabs.PROFILE_TAB.ordinal)
        else _navigation.postValue(NavigationEvent.OpenProfileEditor)
    }

    fun showDashboardTab() {
        selectTab(CandidateProfileTabs.DASHBOARD_TAB.ordinal)
    }

    fun showPreferencesOrNavigate() {
        if (showPreferencesTab) selectTab(CandidateProfileTabs.PREFERENCES_TAB.ordinal)
        else _navigation.postValue(NavigationEvent.OpenPreferences)
    }

    fun openRecommendations() {
        _navigation.postValue(NavigationEvent.OpenRecommendations)
    }

    fun openJobSearch() {
        _navigation.postValue(NavigationEvent.OpenJobSearch)
    }

    fun openSettings() {
        _navigation.postValue(NavigationEvent.OpenSettings)
    }

    fun selectTab(index: Int) {
        _tabPosition.postValue(index)
    }

    /**
     * The methods from here to showBannerFlag only wrap their arguments in an event and post it.
     * They read and change no other state.
     */
    fun showEditFlag() {
        _editEvents.postValue(FieldEdit.ClearEdit)
    }

    fun setEnabled(enabled: Boolean) {
        _editEvents.postValue(FieldEdit.SetEnabled(enabled))
    }

    fun setEditFlag(visible: Boolean) {
        _editEvents.postValue(FieldEdit.SetEditFlag(visible))
    }

    fun setLocation(location: Location) {
        _editEvents.postValue(FieldEdit.SetLocation(location))
    }

    fun setChecked(checked: Boolean) {
        _editEvents.postValue(FieldEdit.SetChecked(checked))
    }

    fun setExpanded(expanded: Boolean) {
        _editEvents.postValue(FieldEdit.SetExpanded(expanded))
    }

    fun scrollToTop() {
        _scrollCommands.postValue(ScrollCommand.ScrollTop)
    }

    fun scrollTo(title: String?, section: Int) {
        _scrollCommands.postValue(ScrollCommand.ScrollTo(title, section))
    }

    fun clearAlert() {
        _alerts.postValue(ProfileAlert.ClearAlert)
    }

    fun showAlert(title: String?, section: Int) {
        _alerts.postValue(ProfileAlert.ShowAlert(title, section))
    }

    fun showNotice(visible: Boolean) {
        _uiCommands.postValue(UiCommand.ShowNotice(visible))
    }

    fun clearBanner() {
        _uiCommands.postValue(UiCommand.ClearBanner)
    }

    fun flagBanner(visible: Boolean) {
        _uiCommands.postValue(UiCommand.FlagBanner(visible))
    }

    fun showCount(filterCount: Int) {
        _uiCommands.postValue(UiCommand.ShowCount(filterCount))
    }

    fun showPosition(section: Int) {
        _uiCommands.postValue(UiCommand.ShowPosition(section))
    }

    fun showToggle(visible: Boolean) {
        _uiCommands.postValue(UiCommand.ShowToggle(visible))
    }

    fun showIndex(section: Int) {
        _uiCommands.postValue(UiCommand.ShowIndex(section))
    }

    fun showBannerFlag(visible: Boolean) {
        _uiCommands.postValue(UiCommand.ShowBannerFlag(visible))
    }

    // Opens the recommendations once an already loaded, incomplete profile reaches 100%
    fun updateCompleteness(latest: ProfilePageFragment?) {
        // Returns early while no page has been posted yet. Example: a posted page at 80 followed
        // by a loaded page at 100 opens recommendations, but 100 followed by 100, or 80 followed
        // by 95 or by a null page, does not.
        val previous = profilePage.value?.completeness ?: return

        if (previous < 100 && latest?.completeness == 100) {
            openRecommendations()
        }
    }

    /**
     * Every update request ends here. Success emits ProfileUpdated and then reloads with loading
     * set to false, Failure.Error posts an Error state, and any other result is dropped without
     * feedback.
     */
    fun handleResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success<*> -> {
                _navigation.postValue(NavigationEvent.ProfileUpdated)
                loadCandidateProfile(false)
            }
            is DataResult.Failure.Error -> _state.postValue(UiState.Error(result.throwable))
            else -> {
            }
        }
    }

    fun openAdsFilter(saved: Boolean, removed: Boolean) {
        _navigation.postValue(NavigationEvent.OpenAdsFilter(saved, removed))
    }

    fun openAd(adId: String, source: String) {
        _navigation.postValue(NavigationEvent.OpenAd(adId, source))
    }

    fun setAnswer(answer: String) {
        this.answer.postValue(answer)
    }

    fun setSaving(saving: Boolean) {
        this.saving.postValue(saving)
    }

    fun clearAnswer() {
        answer.postValue("")
        saving.postValue(false)
    }

    // Send updated candidate profiles

    fun sendBasicInfo(basicInfoInput: BasicInfoInput) {
        // Each send method runs its request on the IO dispatcher and passes the result to
        // handleResult, so a success always triggers a quiet reload of the whole profile.
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateBasicInfo(basicInfoInput))
        }
    }

    fun sendJobTitlesUpdate(jobTitles: List<String>) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateJobTitles(jobTitles))
        }
    }

    fun sendInterestsUpdate(interests: String) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateInterests(interests))
        }
    }

    fun sendLocation(location: Location, locationRange: Int) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateLocation(location, locationRange))
        }
    }

    fun sendSalary(
        salaryAmount: Int,
        salaryType: CandidateProfileSalaryType,
        salaryPeriod: CandidateProfileSalaryPeriod,
    ) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateSalary(salaryAmount, salaryType, salaryPeriod))
        }
    }

    fun sendSkillsUpdate(skills: List<String>) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateSkills(skills))
        }
    }

    fun sendExperience(experiencePosition: Int, experience: ProfilePageFragment.Experience) {
        viewModelScope.launch(dispatchers.io()) {
            // Works on a copy of the posted list, which starts empty when no page is loaded or the
            // page has no experience.
            val experienceList =
                profilePage.value
                    ?.experience?.let { ArrayList(it) } ?: arrayListOf()

            // Position -1 means append. Any other value must be a valid index in the copied list,
            // because ArrayList.set throws IndexOutOfBoundsException otherwise. Example: with two
            // entries, position 1 replaces the second entry and position 2 throws.
            if (experiencePosition == -1) {
                experienceList.add(experience)
            } else {
                experienceList[experiencePosition] = experience
            }

            handleResult(useCases.updateExperience(experienceList))
        }
    }

    fun deleteExperience(position: Int) {
        viewModelScope.launch(dispatchers.io()) {
            val experienceList =
                profilePage.value
                    ?.experience?.let { ArrayList(it) } ?: arrayListOf()

            // Positions at or past the end are ignored and no request is sent. Example: with two
            // entries, position 2 does nothing, while position 1 removes the second entry and
            // sends one.
            if (experienceList.isNotEmpty() && experienceList.size > position) {
                experienceList.removeAt(position)
                handleResult(
                    useCases.updateExperience(
                        experienceList.let {
                            // Removing the last entry sends null instead of an empty list.
                            // Example: one entry deleted at position 0 sends null.
                            if (it.size > 0) it else null
                        }
                    )
                )
            }
        }
    }

    fun sendNoExperience() {
        viewModelScope.launch(dispatchers.io()) {
            // Calls updateExperience without arguments, so the use case's default parameters
            // apply.
            handleResult(useCases.updateExperience())
        }
    }

    fun sendLanguage(
        languagePosition: Int,
        language: CandidateProfileLanguage,
        proficiency: CandidateProfileProficiency,
    ) {
        viewModelScope.launch(dispatchers.io()) {
            // Follows the same copy-then-edit rule as experience. Position -1 appends a new
            // Language built from the two arguments, and any other position replaces that index,
            // which must exist.
            val languages =
                profilePage.value
                    ?.languages?.let { ArrayList(it) } ?: arrayListOf()

            if (languagePosition == -1) {
                languages.add(
                    ProfilePageFragment.Language(language = language, level = proficiency)
                )
            } else {
                languages[languagePosition] =
                    ProfilePageFragment.Language(language = language, level = proficiency)
            }

            handleResult(useCases.updateLanguages(languages))
        }
    }

    fun deleteLanguage(position: Int) {
        viewModelScope.launch(dispatchers.io()) {
            val languages =
                profilePage.value
                    ?.languages?.let { ArrayList(it) } ?: arrayListOf()

            // As in deleteExperience, an out-of-range position sends nothing, and an emptied list
            // is sent as null.
            if (languages.isNotEmpty() && languages.size > position) {
                languages.removeAt(position)
                handleResult(
                    useCases.updateLanguages(
                        languages.let {
                            if (it.size > 0) it else null
                        }
                    )
                )
            }
        }
    }

    fun sendNoLanguage() {
        viewModelScope.launch(dispatchers.io()) {
            // Relies on the default parameters of updateLanguages.
            handleResult(useCases.updateLanguages())
        }
    }

    fun sendEducation(educationPosition: Int, education: ProfilePageFragment.Education) {
        viewModelScope.launch(dispatchers.io()) {
            // Follows the same append-or-replace rule as sendExperience, with -1 meaning append.
            val educationList =
                profilePage.value
                    ?.education?.let { ArrayList(it) } ?: arrayListOf()

            if (educationPosition == -1) {
                educationList.add(education)
            } else {
                educationList[educationPosition] = education
            }

            handleResult(useCases.updateEducation(educationList))
        }
    }

    fun deleteEducation(position: Int) {
        viewModelScope.launch(dispatchers.io()) {
            val educationList =
                profilePage.value
                    ?.education?.let { ArrayList(it) } ?: arrayListOf()

            // Unlike experience and languages, the list is sent as it is after removal, so
            // deleting the only entry sends an empty list.
            if (educationList.isNotEmpty() && educationList.size > position) {
                educationList.removeAt(position)
                handleResult(useCases.updateEducation(educationList))
            }
        }
    }

    fun sendNoDrivingLicence() {
        viewModelScope.launch(dispatchers.io()) {
            // Relies on the default parameters of updateDrivingLicence, whereas sendDrivingLicence
            // passes a list.
            handleResult(useCases.updateDrivingLicence())
        }
    }

    fun sendDrivingLicence(drivingLicences: List<CandidateProfileDrivingLicenseCategory>) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateDrivingLicence(drivingLicences))
        }
    }

    fun sendWorkingHours(workingHours: List<CandidateProfileWorkingHoursType>) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateWorkingHours(workingHours))
        }
    }

    fun sendContractTypes(contractTypes: List<CandidateProfileContractType>) {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(useCases.updateContractTypes(contractTypes))
        }
    }

    // Settings

    fun setEmailFrequency(frequency: CandidateProfileNotificationFrequency) {
        _emailFrequency.postValue(frequency)
    }

    fun setPushFrequency(frequency: CandidateProfileNotificationFrequency) {
        _pushFrequency.postValue(frequency)
    }

    fun setVisibility(visibility: CandidateProfileVisibility) {
        _visibility.postValue(visibility)
    }

    /**
     * Resets the email, push and visibility fields to the last loaded settings, dropping any
     * choice made through the setters since then.
     */
    fun applySettings() {
        applySettings(settingsPage.value)
    }

    /**
     * A null page clears all three fields to null rather than leaving their previous values.
     */
    private fun applySettings(settingsPage: SettingsPageFragment?) {
        settingsPage?.also { settings ->
            _emailFrequency.postValue(settings.notifications.emailFrequency)
            _pushFrequency.postValue(settings.notifications.pushFrequency)
            _visibility.postValue(settings.visibility)
        } ?: run {
            _emailFrequency.postValue(null)
            _pushFrequency.postValue(null)
            _visibility.postValue(null)
        }
    }

    /**
     * Sends the values currently held, and null frequencies are passed on unchanged. A value
     * posted by setEmailFrequency or setPushFrequency appears here only once its post has been
     * dispatched on the main thread.
     */
    fun updateNotificationSettings() {
        viewModelScope.launch(dispatchers.io()) {
            handleResult(
                useCases.updateNotificationsSettings(
                    emailFrequency.value,
                    pushFrequency.value
                )
            )
        }
    }

    fun updateVisibilitySettings() {
        viewModelScope.launch(dispatchers.io()) {
            // Visibility must be set first. Without it, an error state is posted and no request
            // is sent.
            handleResult(
                useCases.updateVisibilitySettings(
                    visibility.value
                        ?: return@launch _state.postValue(UiState.Error(IllegalArgumentException("Required value was null.")))
                )
            )
        }
    }

    /**
     * On success this emits ProfileDeleted and reloads quietly, a Failure.Error posts an Error
     * state, and other results are ignored. Because it does not go through handleResult,
     * ProfileUpdated is not emitted, and sendDeletePreferences follows the same pattern with
     * PreferencesDeleted.
     */
    fun sendDeleteCandidateProfile() {
        viewModelScope.launch(dispatchers.io()) {
            val result = useCases.deleteCandidateProfile()

            when (result) {
                is DataResult.Success -> {
                    _navigation.postValue(NavigationEvent.ProfileDeleted)
                    loadCandidateProfile(false)
                }
                is DataResult.Failure.Error -> _state.postValue(UiState.Error(result.throwable))
                else -> {
                }
            }
        }
    }

    fun sendDeletePreferences() {
        viewModelScope.launch(dispatchers.io()) {
            val result = useCases.deletePreferences()

            when (result) {
                is DataResult.Success -> {
                    _navigation.postValue(NavigationEvent.PreferencesDeleted)
                    loadCandidateProfile(false)
                }
                is DataResult.Failure.Error -> _state.postValue(UiState.Error(result.throwable))
                else -> {
                }
            }
        }
    }

    // Ui States
    sealed class UiState {
        object Success : UiState()
        object Loading : UiState()

        /**
         * Both Error and ErrorMessage report false for isSuccess and for isLoading.
         */
        val isSuccess: Boolean get() = this is Success
        val isLoading: Boolean get() = this is Loading

        /**
         * Error carries the throwable from a Failure.Error result. ErrorMessage is posted for any
         * other failed load and for a dashboard without a candidate profile, and this class always
         * posts it with a null message.
         */
        data class Error(val error: Throwable) : UiState()
        data class ErrorMessage(val message: String? = null) : UiState()
    }

    /**
     * ProfileDeleted, PreferencesDeleted and ProfileUpdated report the results of requests. The
     * other events ask the host to open another screen.
     */
    sealed class NavigationEvent {
        object ProfileDeleted : NavigationEvent()
        object PreferencesDeleted : NavigationEvent()
        object OpenRecommendations : NavigationEvent()

        object OpenProfileEditor : NavigationEvent()
        object OpenJobSearch : NavigationEvent()
        object OpenPreferences : NavigationEvent()
        object OpenSettings : NavigationEvent()
        object ProfileUpdated : NavigationEvent()
        class OpenAd(val adId: String, val source: String) : NavigationEvent()
        class OpenAdsFilter(val saved: Boolean, val removed: Boolean) : NavigationEvent()
    }

    /**
     * These are the payloads for the UI commands posted by the show, flag and clear methods, and
     * each one wraps exactly the argument of its method.
     */
    sealed class UiCommand {
        object ClearBanner : UiCommand()
        class ShowNotice(val visible: Boolean) : UiCommand()
        class FlagBanner(val visible: Boolean) : UiCommand()
        class ShowBannerFlag(val visible: Boolean) : UiCommand()
        class ShowCount(val filterCount: Int) : UiCommand()
        class ShowPosition(val section: Int) : UiCommand()
        class ShowToggle(val visible: Boolean) : UiCommand()
        class ShowIndex(val section: Int) : UiCommand()
    }

    /**
     * ScrollTo carries an optional title and a section number, passed unchanged from scrollTo, in
     * the same way ProfileAlert.ShowAlert receives them from showAlert.
     */
    sealed class ScrollCommand {
        object ScrollTop : ScrollCommand()
        class ScrollTo(val title: String?, val section: Int) : ScrollCommand()
    }

    /**
     * These edits target a single field and are posted to editEvents, and ClearEdit is what
     * showEditFlag posts.
     */
    sealed class FieldEdit {
        object ClearEdit : FieldEdit()
        class SetEnabled(val enabled: Boolean) : FieldEdit()
        class SetEditFlag(val visible: Boolean) : FieldEdit()
        class SetLocation(val location: Location) : FieldEdit()
        class SetChecked(val checked: Boolean) : FieldEdit()
        class SetExpanded(val expanded: Boolean) : FieldEdit()
    }

    sealed class ProfileAlert {
        object ClearAlert : ProfileAlert()
        class ShowAlert(val title: String?, val section: Int) : ProfileAlert()
    }
}
