/*
 * Backs the employer public profile screen. It reads the employer id and uuid from saved
 * navigation state and loads the profile when created. Results go out through StateFlows for
 * screen state and observed-employer state, and through SharedFlows for snackbar events and
 * observed-search limit errors. getEmployer always sets Loading, then sets Success or Error, then
 * looks up the observed-employer record. Separately, a stream of observed job offer ids rewrites
 * the current Success state, and user actions toggle observation of the employer or an offer and
 * report the outcome as events.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.ChangeEmployerOfferStatusUseCase
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetEmployerJobOffersUseCase
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetObservedJobOffersIdsUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.model.ObservedEmployer
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.AddEmployerToObservedUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetEmployerProfileSurveyUrlUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetEmployerProfileUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetObservedEmployerUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetObservedSearchesErrorUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserIdUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserLoggedInUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.RemoveEmployerFromObservedUseCase
import com.syletia.jobs.employerprofile.publicprofile.ui.helpers.EmployerPublicProfileTracker
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileEvent
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileJobOffersUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType
import com.syletia.jobs.employerprofile.views.helpers.EmployerProfilePresentationMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class EmployerProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val employerProfileTracker: EmployerPublicProfileTracker,
    private val getObservedJobOffersIdsUseCase: GetObservedJobOffersIdsUseCase,
    private val getEmployerProfileUseCase: GetEmployerProfileUseCase,
    private val getObservedEmployerUseCase: GetObservedEmployerUseCase,
    private val addEmployerToObservedUseCase: AddEmployerToObservedUseCase,
    private val removeEmployerFromObservedUseCase: RemoveEmployerFromObservedUseCase,
    private val getUserLoggedInUseCase: GetUserLoggedInUseCase,
    private val getObservedSearchesErrorUseCase: GetObservedSearchesErrorUseCase,
    private val getEmployerJobOffersUseCase: GetEmployerJobOffersUseCase,
    private val changeEmployerOfferStatusUseCase: ChangeEmployerOfferStatusUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getEmployerProfileSurveyUrlUseCase: GetEmployerProfileSurveyUrlUseCase,
    private val employerProfileMapper: EmployerProfilePresentationMapper
) : ViewModel() {

    /**
     * Becomes true the first time a profile view is tracked, which happens only after a successful
     * load. Later calls to getEmployer, such as a retry after an error, then skip the view
     * tracking.
     */
    private var isEmployerProfileReload = false

    /**
     * Both arguments are required. If either is missing from the SavedStateHandle, the constructor
     * throws and the view model is never created.
     */
    private val employerId: String = savedStateHandle.get<String>(EMPLOYER_ID_KEY)
        ?: throw IllegalArgumentException("EmployerProfile: employerId is null")
    private val employerUuid: String = savedStateHandle.get<String>(EMPLOYER_UUID_KEY)
        ?: throw IllegalArgumentException("EmployerProfile: employerUuid is null")

    /**
     * Starts as Loading and is replaced by the coroutine that init starts through getEmployer.
     */
    private val _uiStateFlow = MutableStateFlow<EmployerProfileScreenUiState>(EmployerProfileScreenUiState.Loading)
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Stays null until getObservedEmployer emits. It stays null for the profile owner, because
     * that lookup is skipped for them.
     */
    private val _observedEmployerFlow = MutableStateFlow<ObservedEmployer?>(null)
    val observedEmployerFlow = _observedEmployerFlow.asStateFlow()

    /**
     * With no replay, values emitted while nothing is collecting are dropped rather than stored
     * for a later collector.
     */
    private val _observedSearchesLimitErrorFlow = MutableSharedFlow<Boolean>()
    val observedSearchesLimitErrorFlow = _observedSearchesLimitErrorFlow.asSharedFlow()

    private val _employerProfileEventsFlow = MutableSharedFlow<EmployerProfileEvent>()
    val employerProfileEventsFlow = _employerProfileEventsFlow.asSharedFlow()

    /**
     * The use case is called once, on first access, and its result is reused for the life of the
     * view model.
     */
    val userId: String by lazy { getUserIdUseCase() }
    /**
     * Used to skip the observed-employer lookup and to tell the mapper whether the viewer owns the
     * profile.
     */
    val isUserProfileOwner: Boolean by lazy { userId == employerId }

    init {
        getEmployer()
        observeFavouriteSearchesLimitError()
        observeJobOffersIds()
    }

    /**
     * A null searchId from the use case signals failure. The let block always yields Unit, so the
     * run branch runs only when searchId is null.
     */
    private fun addEmployerToObserved() = viewModelScope.launch {
        val searchId = addEmployerToObservedUseCase(employerId = employerId)
        searchId?.let {
            // If no observed-employer record is held, copy on null yields null, so the flow stays
            // null even though the add succeeded.
            _observedEmployerFlow.emit(
                _observedEmployerFlow.value?.copy(searchId = it, isObserved = true)
            )
            notifyUser(EmployerProfileSnackbarType.ADDED_COMPANY_TO_OBSERVED)
            employerProfileTracker.trackAddEmployerToObserved()
            return@let
        } ?: kotlin.run {
            notifyUser(EmployerProfileSnackbarType.ERROR)
        }
    }

    /**
     * Owners cannot observe their own profile, so the flow is left unchanged.
     */
    private suspend fun getObservedEmployer() {
        if (isUserProfileOwner) return

        val employer = getObservedEmployerUseCase(employerId)
        _observedEmployerFlow.emit(employer)
    }

    /**
     * shouldOpenLogin is true only for a logged-out user after an "added" result. For example,
     * logged out with ADDED_OFFER_TO_OBSERVED gives true, while logged out with ERROR or a REMOVED
     * type gives false.
     */
    private suspend fun notifyUser(snackbar: EmployerProfileSnackbarType) {
        _employerProfileEventsFlow.emit(
            EmployerProfileEvent(
                snackbarType = snackbar,
                shouldOpenLogin = !getUserLoggedInUseCase() &&
                    (snackbar == EmployerProfileSnackbarType.ADDED_COMPANY_TO_OBSERVED ||
                        snackbar == EmployerProfileSnackbarType.ADDED_OFFER_TO_OBSERVED)
            )
        )
    }

    private fun observeFavouriteSearchesLimitError() {
        getObservedSearchesErrorUseCase()
            .onEach { _observedSearchesLimitErrorFlow.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The id list is merged only into a Success state. Ids that arrive during Loading or Error are
     * not applied until the stream emits again.
     */
    private fun observeJobOffersIds() {
        getObservedJobOffersIdsUseCase(viewModelScope)
            .onEach { ids ->
                val currentState = _uiStateFlow.value
                if (currentState is EmployerProfileScreenUiState.Success) {
                    _uiStateFlow.value = employerProfileMapper.mapWithFavoriteState(currentState, ids)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * On failure the observed state is left unchanged and only the ERROR snackbar is sent.
     */
    private fun removeEmployerFromObserved(searchId: String) = viewModelScope.launch {
        val result = removeEmployerFromObservedUseCase(searchId)

        result.onSuccess {
            _observedEmployerFlow.emit(
                _observedEmployerFlow.value?.copy(isObserved = false)
            )
            notifyUser(EmployerProfileSnackbarType.REMOVED_COMPANY_FROM_OBSERVED)
            employerProfileTracker.trackRemoveEmployerFromObserved()
        }.onFailure {
            notifyUser(EmployerProfileSnackbarType.ERROR)
        }
    }

    /**
     * The flag is set before tracking starts. A profile with no offer list is tracked with an
     * empty id list.
     */
    private suspend fun trackEmployerProfileView(offersList: EmployerJobOfferList?) {
        isEmployerProfileReload = true
        val ids = offersList?.jobOffers?.map { it.id } ?: emptyList()

        employerProfileTracker.trackEmployerPublicProfileView(
            employerId = employerId,
            jobOffersIds = ids
        )
    }

    /**
     * The Result value selects the snackbar. Success(true) maps to added, Success(false) maps to
     * removed, and any failure becomes null from getOrNull, which maps to ERROR.
     */
    fun changeJobOfferObservedStatus(id: String) = viewModelScope.launch {
        val result = changeEmployerOfferStatusUseCase(id)
        val notification = when (result.getOrNull()) {
            true -> EmployerProfileSnackbarType.ADDED_OFFER_TO_OBSERVED
            false -> EmployerProfileSnackbarType.REMOVED_OFFER_FROM_OBSERVED
            null -> EmployerProfileSnackbarType.ERROR
        }
        notifyUser(notification)
    }

    /**
     * When the employer is marked observed but has no searchId, nothing happens. A null record or
     * isObserved false leads to an add.
     */
    fun changeObservedEmployer() {
        if (observedEmployerFlow.value?.isObserved == true) {
            observedEmployerFlow.value?.searchId?.let {
                removeEmployerFromObserved(it)
            }
        } else {
            addEmployerToObserved()
        }
    }

    /**
     * Loading is emitted first, so every call, including a retry, shows the loading state before
     * the result arrives.
     */
    fun getEmployer() = viewModelScope.launch {
        _uiStateFlow.emit(EmployerProfileScreenUiState.Loading)

        // The launched coroutine's scope is handed to the use case
        val profile = getEmployerProfileUseCase(
            employerId,
            employerUuid,
            this
        ).getOrNull()

        // A failed use-case result becomes null through getOrNull, and that null is shown as
        // Error.
        if (profile == null) {
            _uiStateFlow.emit(EmployerProfileScreenUiState.Error)
        } else {
            _uiStateFlow.emit(
                EmployerProfileScreenUiState.Success(
                    employerProfile = employerProfileMapper.mapToPresentationModel(
                        profile = profile,
                        isProfileOwner = isUserProfileOwner
                    ))
            )

            // Only the first successful load is tracked. Because isEmployerProfileReload is set
            // inside trackEmployerProfileView, a load that failed earlier does not block tracking
            // of a later success.
            if (!isEmployerProfileReload) {
                trackEmployerProfileView(
                    offersList = profile.jobOffersList
                )
            }
        }

        // Runs after both the Error and Success branches, so the observed state is looked up even
        // when the profile failed to load.
        getObservedEmployer()
    }

    fun getEmployerId(): String = employerId
    fun getFeedbackSurveyUrl(): String? = getEmployerProfileSurveyUrlUseCase()
    /**
     * Returns null unless the screen is in Success.
     */
    fun getProfileLogoUrl(): String? {
        val currentState = _uiStateFlow.value
        return (currentState as? EmployerProfileScreenUiState.Success)?.employerProfile?.logoUrl
    }

    /**
     * Does nothing unless the screen is in Success. Offers are reloaded without reloading the
     * whole profile.
     */
    fun retryJobOffersLoading() = viewModelScope.launch {
        (_uiStateFlow.value as? EmployerProfileScreenUiState.Success)?.let { currentState ->
            _uiStateFlow.emit(currentState.copy(
                jobOffersUiState = EmployerProfileJobOffersUiState.Loading
            ))

            // A failed request becomes a null list, which is passed on to the mapper.
            val jobOffersList = getEmployerJobOffersUseCase(employerId).getOrNull()

            // The new state is built fresh rather than copied from currentState. Any Success field
            // other than employerProfile, including jobOffersUiState, takes its constructor value,
            // replacing the Loading value emitted above.
            val newState = EmployerProfileScreenUiState.Success(
                employerProfile = currentState.employerProfile.copy(
                    jobOffersList = employerProfileMapper.mapToJobAdPresentationModelList(
                        employerProfileLogoUrl = currentState.employerProfile.logoUrl,
                        offersList = jobOffersList,
                        isProfileOwner = isUserProfileOwner
                    )
                )
            )

            _uiStateFlow.emit(newState)
        }
    }

    /**
     * These methods pass UI actions straight to the tracker and hold no state.
     */
    fun trackCompanyWebsiteOpen() = employerProfileTracker.trackOpenCompanyWebsite()
    fun trackFeedbackSurveyOpen() = employerProfileTracker.trackFeedbackClick()
    fun trackJobOfferOpen(jobOfferId: String) = employerProfileTracker.trackOpenJobOffer(jobOfferId = jobOfferId)
    fun trackOpenCompanySocials(socialsName: String) = employerProfileTracker.trackOpenCompanySocials(socialsName = socialsName)
    fun trackOpenJobOffersListingScreen() = employerProfileTracker.trackOpenJobOffersListingScreen()
    fun trackRecruitmentProcessTabClick() = employerProfileTracker.trackHiringProcessTabClick()

    /**
     * These are the SavedStateHandle keys read in the constructor to get the employer id and uuid.
     */
    private companion object {
        const val EMPLOYER_ID_KEY = "employerId"
        const val EMPLOYER_UUID_KEY = "employerUuid"
    }
}
