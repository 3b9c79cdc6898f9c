/*
 * Drives the page shown after a job application: it loads the page details and the candidate
 * profile into one UiState flow and lets the user edit profile sections such as location,
 * languages, driving licences, skills and experiences. Each save method calls its use case, then
 * reloads the profile while keeping the current page details and profile section, then sends
 * SavedData on the event channel. Skill search runs through searchUiState, and its fetches run
 * under one supervisor job so that each new input cancels the fetch still running. Location is
 * saved in two steps: setTemporaryLocation holds a pending choice, and saveLocation writes it and
 * then clears it.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.common.location.Location
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.stateInAdIds
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.SkillSuggestionDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetApplySuccessPageDetailsUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetAutoSuggestDetailsUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetCandidateProfileDetailsUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPDrivingLicencesUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPLanguagesUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPLocationUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPSkillsUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCpExperiencesUseCase
import com.syletia.jobs.ad.impl.applysuccesspage.ui.model.CvParsingState
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.impl.tracking.ApplySuccessPageTrackerHelper
import com.syletia.jobs.ad.model.ExperienceDetails
import com.syletia.jobs.ad.model.JobAd
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ApplySuccessPageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getApplySuccessPageDetailsUseCase: GetApplySuccessPageDetailsUseCase,
    private val getCandidateProfileDetailsUseCase: GetCandidateProfileDetailsUseCase,
    private val setCPLocationUseCase: SetCPLocationUseCase,
    private val setCPDrivingLicencesUseCase: SetCPDrivingLicencesUseCase,
    private val setCPLanguagesUseCase: SetCPLanguagesUseCase,
    private val setCPSkillsUseCase: SetCPSkillsUseCase,
    private val getAutoSuggestDetailsUseCase: GetAutoSuggestDetailsUseCase,
    private val setCpExperiencesUseCase: SetCpExperiencesUseCase,
    private val jobsAdDetailsHelper: JobsAdDetailsHelper,
    private val trackerHelperFactory: ApplySuccessPageTrackerHelper.Factory,
    private val experimentHelper: ExperimentHelper,
    observedAdsManager: ObservedAdsManager,
) : ViewModel() {
    /**
     * Starts as Loading; loadApplySuccessPageDetails replaces it with Success or Error, and
     * reloads replace Success with a new Success or with Error.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState
    /**
     * A child of the viewModelScope job, so suggestion fetches end when the ViewModel is cleared,
     * and cancelChildren can drop running fetches while this job stays usable for the next launch.
     */
    private val suggestionsJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    private val _searchUiState = MutableStateFlow(SearchUiState())
    val searchUiState: StateFlow<SearchUiState> = _searchUiState.asStateFlow()
    /**
     * The buffered channel keeps events sent while nothing is collecting, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents = _uiEvents.receiveAsFlow()
    /**
     * Holds the location picked but not yet saved; it is reset to the empty value after a save or
     * when null is passed to setTemporaryLocation.
     */
    private val _temporaryChosenLocation = MutableStateFlow(LocationDetails.emptyLocationDetails)

    private val _qglRecommendationsList =
        MutableStateFlow<List<CandidateProfileRecommendation>>(emptyList())
    val qglRecommendationsList: StateFlow<List<CandidateProfileRecommendation>> =
        _qglRecommendationsList
    /**
     * setFavorites reads its current value to mark which recommended ads are already observed.
     */
    private val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)


    /**
     * Lazy, so the experiment is read once per ViewModel instance, on the first Success built by
     * loadApplySuccessPageDetails.
     */
    private val isCvParsingAvailable: Boolean by lazy {
        experimentHelper.isBVariantOfABExperiment("JOBS-7031")
    }

    /**
     * Lazy, so jobAd is read from saved state on the first tracking call, and that call throws if
     * no JobAd is stored.
     */
    val trackerHelper: ApplySuccessPageTrackerHelper by lazy {
        trackerHelperFactory.create(jobAd)
    }

    sealed class UiState {
        /**
         * Built without a cvParsingState only if the caller accepts the default; both builders in
         * this class pass one explicitly.
         */
        data class Success(
            val applySuccessPageDetails: ApplySuccessPageDetails,
            val candidateProfileData: CandidateProfileData?,
            val cvParsingState: CvParsingState = CvParsingState()
        ) : UiState()

        object Loading : UiState()
        object Error : UiState()
    }

    /**
     * One-off events for the screen, sent through uiEvents and not kept in uiState.
     */
    sealed class UiEvent {
        class Error(val errorMessage: String) : UiEvent()
        object SavedData : UiEvent()
    }

    /**
     * The defaults mean no search; clearSuggestions restores exactly these values, including an
     * empty suggestion list.
     */
    data class SearchUiState(
        val suggestions: List<String> = emptyList(),
        val searchInput: String = "",
        val suggestionsLoading: Boolean = false,
        val suggestionFetchFailure: Boolean = false
    )

    /**
     * Reads saved state on every access and throws IllegalArgumentException when the JobAd key is
     * missing.
     */
    val jobAd: JobAd get() = savedStateHandle["JobAd"] ?: throw IllegalArgumentException("Required value was null.")
    val jobsCategoryId: String?
        get() = jobsAdDetailsHelper.getJobCategoryId()

    /**
     * Maps a failed use-case result to null, which callers treat as a missing profile.
     */
    suspend fun fetchCandidateProfileDetails(isReload: Boolean): CandidateProfileData? =
        getCandidateProfileDetailsUseCase.invoke(isReload).getOrNull()

    fun loadApplySuccessPageDetails() {
        viewModelScope.launch {
            // Setting Loading first means a repeated call shows the loading state again before the
            // new result arrives.
            setUiState(UiState.Loading)
            val applySuccessPageDetails =
                getApplySuccessPageDetailsUseCase.invoke(jobAd.id).getOrNull()
            // Uses the non-reload fetch; reloadCandidateProfileDetails passes true instead. The card
            // asks for the first section that the profile lacks; reloads keep that section.
            val candidateProfileData = fetchCandidateProfileDetails(false)
                ?.apply { applySuccessPageSection = sectionToShow.firstOrNull() }
            // Only the page details decide between Success and Error; the profile alone may be
            // null.
            if (applySuccessPageDetails != null) {
                // Favorite flags come from the observed ad ids at this moment, and they are set
                // before the state is emitted so the first Success already carries them.
                setFavorites(applySuccessPageDetails.recommendationsList)
                _qglRecommendationsList.emit(applySuccessPageDetails.gqlRecommendationsList)
                setUiState(
                    UiState.Success(applySuccessPageDetails, candidateProfileData, CvParsingState(
                        isCvParsingAvailable
                    ))
                )
                // When the profile could not be fetched, the Success state above is kept with a
                // null profile and no page event is tracked.
                candidateProfileData?.let {
                    trackerHelper.trackApplySuccessPageEvent(candidateProfileData.completeness)
                }
            } else {
                setUiState(UiState.Error)
            }
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so emitting an equal Success does not
     * notify collectors again.
     */
    suspend fun setUiState(uiState: UiState) {
        _uiState.emit(uiState)
    }

    private suspend fun setFavorites(jobAdRecommendations: JobAdRecommendationsList) {
        jobAdRecommendations.setFavorite { observedAdIds.value.contains(it) }
    }

    fun toggleFavoriteAd(favoritedAd: Ad) {
        viewModelScope.launch {
            jobsAdDetailsHelper.onFavoriteButtonPressed(favoritedAd)
        }
    }

    fun addSkillItem(
        skillSuggestionDetails: SkillSuggestionDetails,
        isCustomInput: Boolean,
        errorText: String
    ) {
        // A duplicate skill only sends an error event with errorText and saves nothing; otherwise
        // the kind of choice is tracked, the extended list is saved and the search is reset.
        with(skillSuggestionDetails) {
            if (allCurrentSkills.contains(selectedSkill))
                setError(errorText)
            else {
                if (isCustomInput)
                    trackerHelper.trackEventSelectInputSkills()
                else
                    trackerHelper.trackEventSelectSkills()
                saveSkills(allCurrentSkills.plus(selectedSkill))
                // saveSkills works in its own coroutine, so this event is tracked before the save
                // has finished.
                trackerHelper.trackEventSaveSkills()
                clearSuggestions()
            }

        }

    }

    fun removeSkillItem(
        skillSuggestionDetails: SkillSuggestionDetails
    ) {
        // The delete event is tracked even when the skill is not in the list, and suggestions are
        // cleared in both cases.
        trackerHelper.trackEventDeleteSkills()
        with(skillSuggestionDetails) {
            if (allCurrentSkills.contains(selectedSkill))
                // minus removes only the first match, so a list holding the skill twice keeps one
                // copy.
                saveSkills(allCurrentSkills.minus(selectedSkill))
            clearSuggestions()
        }
    }


    fun clearSuggestions() {
        viewModelScope.launch {
            _searchUiState.update {
                SearchUiState() //to discard suggestions list too, emitting SearchUiState()
            }
        }
    }

    /**
     * Each tracking method forwards to trackerHelper, so the first of them called also creates the
     * helper.
     */
    fun trackEventDialogExperienceChoice(isDeleting: Boolean) {
        trackerHelper.trackEventDialogExperienceChoice(isDeleting)
    }

    fun trackEventCancelAddingExperience() {
        trackerHelper.trackEventCancelAddingExperience()
    }
    fun trackEventDialogDeleteLanguagesChoice(isDeleting: Boolean) {
        trackerHelper.trackEventDialogLanguagesChoice(isDeleting)
    }

    fun trackEventSelectDrivingLicences(isSelected: Boolean) {
        trackerHelper.trackEventSelectDrivingLicences(isSelected)
    }

    fun trackEventCancelDrivingLicences() {
        trackerHelper.trackEventCancelAddingDrivingLicences()
    }

    fun trackEventCancelLanguages() {
        trackerHelper.trackEventCancelAddingLanguages()
    }

    fun trackEventCancelLocationChoosing() {
        trackerHelper.trackEventCancelLocationChoosing()
    }


    fun trackPageViewDialogDeleteExperience() {
        trackerHelper.trackPageViewDialogDeleteExperience()
    }

    fun trackEventAddingExperience(isFromEdit: Boolean) {
        trackerHelper.trackEventAddingExperience(isFromEdit)
    }

    fun trackEventAddingLanguages(isFromEdit: Boolean) {
        trackerHelper.trackEventAddingLanguages(isFromEdit)
    }

    fun trackEventAddingDrivingLicences(isFromEdit: Boolean) {
        trackerHelper.trackEventAddingDrivingLicences(isFromEdit)
    }


    fun trackEventAddLocation(isFromEdit: Boolean) {
        trackerHelper.trackEventAddLocation(isFromEdit)
    }

    fun trackPageViewDialogDeleteLanguages() {
        trackerHelper.trackPageViewDialogDeleteLanguages()
    }

    fun fetchSuggestions(searchInput: String) {
        // Cancelling first keeps a slow response for older input from overwriting the state for
        // newer input.
        suggestionsJob.cancelChildren()
        // Input shorter than SEARCH_LETTERS_MIN, e.g. "ja", starts no fetch and keeps the earlier
        // suggestion list; "jav" sets loading and fetches.
        if (searchInput.isEmpty() || searchInput.length < SEARCH_LETTERS_MIN) {
            _searchUiState.update {
                it.copy(
                    searchInput = searchInput,
                    suggestionsLoading = false,
                    suggestionFetchFailure = false
                )
            }
        } else {
            _searchUiState.update {
                it.copy(
                    searchInput = searchInput,
                    suggestionsLoading = true,
                    suggestionFetchFailure = false
                )
            }
            // Running under the supervisor lets the next fetchSuggestions call cancel this fetch
            // without cancelling viewModelScope.
            viewModelScope.launch(suggestionsJob) {
                val details = getAutoSuggestDetailsUseCase.invoke(searchInput).getOrNull()
                _searchUiState.update {
                    // A failed fetch gives null, which empties the list and sets the failure flag,
                    // so the screen can tell a failure from an empty result.
                    if (details != null)
                        it.copy(
                            suggestions = details,
                            suggestionsLoading = false,
                            suggestionFetchFailure = false
                        )
                    else
                        it.copy(
                            suggestions = emptyList(),
                            suggestionsLoading = false,
                            suggestionFetchFailure = true
                        )
                }
            }
        }
    }


    fun reloadCandidateProfileDetails(isCvParsingFinished: Boolean = false) {
        viewModelScope.launch {
            // A StateFlow never completes, so this waits until the state is Success; if it is
            // Loading or Error, the reload suspends until a Success appears.
            val currentUiState = uiState.filterIsInstance<UiState.Success>().firstOrNull()
            // Passes true for a reload, where the first load passes false.
            val candidateProfileData = fetchCandidateProfileDetails(true)
            if (currentUiState == null ||
                candidateProfileData == null
            )
                // A failed profile fetch replaces the whole page with Error, even though the page
                // details are still held in the last Success.
                setUiState(UiState.Error)
            else
                setUiState(
                    UiState.Success(
                        applySuccessPageDetails = currentUiState.applySuccessPageDetails,
                        candidateProfileData = candidateProfileData.copy(
                            applySuccessPageSection = currentUiState.candidateProfileData?.applySuccessPageSection
                        ),
                        cvParsingState = currentUiState.cvParsingState.copy(isCvParsingFinished = isCvParsingFinished),
                    )
                )
        }
    }

    /**
     * reloadCandidateProfileDetails starts its own coroutine, so SavedData is sent before the
     * reloaded profile arrives; the same holds for every save method below.
     */
    fun saveLocation(locationRange: Int) {
        viewModelScope.launch {
            trackerHelper.trackEventSaveLocation()
            // The pending location must be read here, before setTemporaryLocation(null) resets it.
            setCPLocationUseCase.invoke(getTemporaryChosenLocation().value, locationRange)
            setTemporaryLocation(null)
            reloadCandidateProfileDetails()
            _uiEvents.send(UiEvent.SavedData)
        }
    }

    fun saveLanguages(languageDetailsList: List<Pair<String, String>>) {
        viewModelScope.launch {
            // The tracker gets whether the saved list is empty, that is, whether the user cleared
            // all languages; the licence and experience saves follow the same pattern.
            trackerHelper.trackEventSaveLanguages(languageDetailsList.isEmpty())
            setCPLanguagesUseCase.invoke(languageDetailsList)
            reloadCandidateProfileDetails()
            _uiEvents.send(UiEvent.SavedData)
        }
    }

    fun saveDrivingLicences(drivingLicences: List<String>) {
        viewModelScope.launch {
            trackerHelper.trackEventSaveDrivingLicences(drivingLicences.isEmpty())
            setCPDrivingLicencesUseCase.invoke(drivingLicences)
            reloadCandidateProfileDetails()
            _uiEvents.send(UiEvent.SavedData)
        }
    }

    /**
     * No tracking here: addSkillItem and removeSkillItem track their own events around this call.
     */
    fun saveSkills(skillsList: List<String>) {
        viewModelScope.launch {
            setCPSkillsUseCase.invoke(skillsList)
            reloadCandidateProfileDetails()
            _uiEvents.send(UiEvent.SavedData)
        }
    }

    fun saveExperiences(experiencesDetailsList: List<ExperienceDetails>) {
        viewModelScope.launch {
            trackerHelper.trackEventSaveExperience(experiencesDetailsList.isEmpty())
            setCpExperiencesUseCase(experiencesDetailsList)
            reloadCandidateProfileDetails()
            _uiEvents.send(UiEvent.SavedData)
        }
    }

    /**
     * Sends the message as an Error event; uiState is left unchanged.
     */
    fun setError(errorMessage: String) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.Error(errorMessage))
        }
    }

    /**
     * Exposes the pending location as a read-only StateFlow that saveLocation reads.
     */
    fun getTemporaryChosenLocation(): StateFlow<LocationDetails> = _temporaryChosenLocation

    /**
     * A missing key counts as false.
     */
    fun isFromListing(): Boolean = savedStateHandle["isFromListing"] ?: false

    fun setTemporaryLocation(location: Location?) {
        viewModelScope.launch {
            _temporaryChosenLocation.emit(
                location
                    ?.let {
                        // Null ids become 0, e.g. a location with a name but no city or district
                        // becomes LocationDetails(name, 0, 0).
                        LocationDetails(it.name, it.cityId?.toInt() ?: 0, it.districtId?.toInt() ?: 0)
                    }
                    ?: LocationDetails.emptyLocationDetails
            )
        }
    }


    companion object {
        /**
         * The minimum input length that fetchSuggestions needs before it starts a request.
         */
        const val SEARCH_LETTERS_MIN = 3
        const val NUMBER_OF_ATLAS_RECOMMENDATIONS = 5
    }
}
