/*
 * Backs a job ad detail screen. It resolves the ad from saved-state arguments through
 * CurrentAdsController and maps it to a JobAd. loadData then fetches details and recommendations,
 * marks favorites, adds employer profile data and publishes the result through uiState. Other
 * state flows carry apply-form validation, CDB consent dialog availability, chat and Baxter ad
 * visibility, while shared flows deliver one-shot error and snackbar events. Navigation arguments
 * and the tracked-once flag are read from SavedStateHandle, and trackAdView reports only after
 * loadData has produced a Success state.
 */
package com.syletia.jobs.ad.impl.jobad

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.data.openapi.isRecommended
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.stateInAdIds
import com.syletia.jobs.ad.helpers.JobAdCdbConsentHelper
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdMapper
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdData
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdDetails
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetApplyFormValidationUseCase
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetEmployersDataUseCase
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetJobAdDetailsUseCase
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetShouldReportCategoryChangeUseCase
import com.syletia.jobs.ad.impl.phones.ui.AdPhonesProvider
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendations
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.impl.recommendations.domain.usecase.GetJobAdRecommendationsUseCase
import com.syletia.jobs.ad.impl.tracking.JobAdTrackingHelper
import com.syletia.jobs.ad.model.JobAd
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * jobAdMapper and observedAdsManager are plain constructor parameters, not properties, so they are
 * only used by the property initializers that run during construction.
 */
@HiltViewModel
class JobAdViewModel @Inject internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val currentAdsController: CurrentAdsController,
    jobAdMapper: JobAdMapper,
    observedAdsManager: ObservedAdsManager,
    private val trackerHelperFactory: JobAdTrackingHelper.Factory,
    private val adPhonesProvider: AdPhonesProvider,
    private val jobsAdDetailsHelper: JobsAdDetailsHelper,
    private val userSession: UserSession,
    private val getJobAdDetailsUseCase: GetJobAdDetailsUseCase,
    private val getJobAdRecommendationsUseCase: GetJobAdRecommendationsUseCase,
    private val getApplyFormValidationUseCase: GetApplyFormValidationUseCase,
    private val getEmployersDataUseCase: GetEmployersDataUseCase,
    private val getShouldReportCategoryChangeUseCase: GetShouldReportCategoryChangeUseCase,
    val jobAdCdbConsentHelper: JobAdCdbConsentHelper,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {
    /**
     * Built once during construction from the saved-state arguments. The JobAd object is mutated
     * later: setAdditionalDataForAdsFromCurrentEmployer sets its userLogo and setFavorites sets
     * isFavorite.
     */
    val jobAd = jobAdMapper.mapAd(getAd())
    val jobAdId: String = jobAd.id

    /**
     * Created on the first tracking call. Position, related flag and tracking params are read at
     * that moment and captured, so later changes to the saved state do not reach this helper.
     */
    val trackerHelper by lazy {
        trackerHelperFactory.create(
            jobAd = jobAd,
            adPosition = getAdPositionWithFallback(jobAdId),
            isRelatedAd = isRelated,
            jobsAdTrackingParams = jobsAdTrackingParams
        )
    }

    // Matched ads without explicit tracking params are reported with the recommended ads source
    private fun checkAdForTrackParams() =
        if (jobAd.isMatched) {
            JobsAdTrackingParams(
                sourceAdItems = getRecommendedAdsSourceString()
            )
        } else {
            null
        }

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    private val _applyFormValidationUiState = MutableStateFlow<ApplyFormValidationUiState>(ApplyFormValidationUiState.Initial)
    /**
     * The one-slot buffer lets an emit go through without suspending while a collector is still
     * handling the previous event. As with any SharedFlow without replay, an emit with no
     * subscriber is dropped.
     */
    private val _errorMessageFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val uiState = _uiState.asStateFlow()
    val applyFormValidationUiState = _applyFormValidationUiState.asStateFlow()
    val errorMessageFlow = _errorMessageFlow.asSharedFlow()
    private val _shouldShowChat = MutableStateFlow(false)
    /**
     * No buffer, so emit suspends until every current subscriber has taken the message, and a
     * message sent while nobody collects is lost.
     */
    private val _snackbarMessage = MutableSharedFlow<String>()
    val snackbarMessage = _snackbarMessage.asSharedFlow()

    private val _shouldShowBaxterAds = MutableStateFlow(false)

    val phonesUiState = adPhonesProvider.uiState

    /**
     * Holds the ids of observed ads for the lifetime of viewModelScope. setFavorites reads its
     * current snapshot, not a stream.
     */
    private val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)
    /**
     * Starts eagerly with false, so it reports false until observedAdIds first emits a set that
     * contains this ad.
     */
    val isObservedAd: StateFlow<Boolean> =
        observedAdIds
            .map { it.contains(jobAdId) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _isCdbConsentDialogPopupAvailable = MutableStateFlow(false)
    val isCdbConsentDialogPopupAvailable = _isCdbConsentDialogPopupAvailable.asStateFlow()

    /**
     * Prefers the plain ad id argument. Otherwise it falls back to the id of an Ad passed as a
     * whole object, and the id is then resolved through the controller rather than the passed
     * object being used directly.
     */
    private fun getAd(): Ad {
        val key = savedStateHandle.get<String>(EXTRA_AD_ID) ?: (savedStateHandle.get<Any>(EXTRA_JOB_AD) as? Ad)?.id
        return currentAdsController.getAd(key)
    }

    /**
     * Screen load state driven only by loadData: Initial until the first call, then Loading, then
     * either Error or Success with the combined data.
     */
    sealed class UiState {
        object Initial : UiState()
        object Loading : UiState()
        object Error : UiState()
        data class Success(val jobAdData: JobAdData) : UiState()

        val isInitial: Boolean
            get() = this == Initial
        val isLoading: Boolean
            get() = this == Loading
        val isSuccess: Boolean
            get() = this is Success
    }

    /**
     * State of the apply-form check. Success means the server returned no validation errors, and
     * Error carries either those errors or the failure text.
     */
    sealed class ApplyFormValidationUiState {
        object Initial : ApplyFormValidationUiState()
        object Loading : ApplyFormValidationUiState()
        object Success : ApplyFormValidationUiState()
        data class Error(val errorsList: List<String>) : ApplyFormValidationUiState()

        /**
         * Null for every state except Error, so callers can tell "no errors" from "not checked
         * yet" only through the other flags.
         */
        val errors: List<String>?
            get() = (this as? Error)?.errorsList
        val isLoading: Boolean
            get() = this == Loading
        val isSuccess: Boolean
            get() = this == Success
    }

    /**
     * Each call launches a new coroutine and emits Loading first, so calling it twice runs two
     * loads that may finish in either order.
     */
    fun loadData() {
        viewModelScope.launch {
            _uiState.emit(UiState.Loading)
            // Details are awaited before recommendations are requested, so the two requests run
            // one after the other, not in parallel.
            val jobAdDetails = getJobAdDetailsUseCase(jobAdId, jobAd.user.id, isUserLoggedIn).getOrNull()
            val jobAdRecommendations = getJobAdRecommendationsUseCase(jobAdId, jobAd.user.id).getOrNull()
            // Both parts are required: a failure of either one, even when the other succeeded,
            // gives Error and discards the successful part.
            if (jobAdDetails == null || jobAdRecommendations == null) {
                _uiState.emit(UiState.Error)
            } else {
                // Favorite flags are written onto the fetched objects in place, before the
                // enrichment step builds copies of the recommendation items.
                setFavorites(jobAd, jobAdRecommendations)
                val jobAdRecommendationsResult =
                    setAdditionalDataFromProfile(jobAd = jobAd, jobAdDetails = jobAdDetails, jobAdRecommendations = jobAdRecommendations)
                _uiState.emit(
                    UiState.Success(
                        jobAdData = JobAdData(
                            jobAd = jobAd,
                            jobAdDetails = jobAdDetails,
                            jobAdRecommendations = jobAdRecommendationsResult,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Seller recommendations get this employer's profile flag and logo from the already loaded
     * details. Other recommendations need a separate employer lookup.
     */
    private suspend fun setAdditionalDataFromProfile(
        jobAd: JobAd,
        jobAdRecommendations: JobAdRecommendations,
        jobAdDetails: JobAdDetails,
    ): JobAdRecommendations {
        val sellerAdsRecommendationsList =
            setAdditionalDataForAdsFromCurrentEmployer(
                jobAd = jobAd,
                recommendedAdsFromCurrentEmployer = jobAdRecommendations.sellerAdsRecommendationsList,
                jobAdDetails = jobAdDetails,
            )
        val otherAdsRecommendationsList = setAdditionalDataForOtherRecommendedAds(jobAdRecommendations.otherAdsRecommendationsList)
        return JobAdRecommendations(
            sellerAdsRecommendationsList = sellerAdsRecommendationsList,
            otherAdsRecommendationsList = otherAdsRecommendationsList,
        )
    }

    private fun setAdditionalDataForAdsFromCurrentEmployer(
        jobAd: JobAd,
        recommendedAdsFromCurrentEmployer: JobAdRecommendationsList,
        jobAdDetails: JobAdDetails,
    ): JobAdRecommendationsList {
        // Missing employer details or params count as no company profile.
        val hasProfile = jobAdDetails.jobAdEmployerDetails?.params?.hasProfile ?: false
        // A null or empty logo URL falls back to the ad's existing logo. For example, a logoUrl of
        // "" keeps jobAd.userLogo unchanged.
        val jobEmployerLogo =
            jobAdDetails.jobAdEmployerDetails?.logoUrl.takeUnless { it.isNullOrEmpty() } ?: jobAd.userLogo
        // Writes the chosen logo back onto the main ad, so the screen shows the same logo as the
        // seller recommendations.
        jobAd.userLogo = jobEmployerLogo
        val recommendedAdsWithUpdatedUserField =
            recommendedAdsFromCurrentEmployer.adsRecommendations.map { recommendedAd ->
                recommendedAd.copy(
                    user = recommendedAd.user.copy(hasCompanyProfile = hasProfile),
                    userLogo = jobEmployerLogo,
                )
            }
        return recommendedAdsFromCurrentEmployer.copy(adsRecommendations = recommendedAdsWithUpdatedUserField)
    }

    private suspend fun setAdditionalDataForOtherRecommendedAds(otherRecommendedAds: JobAdRecommendationsList): JobAdRecommendationsList {
        var result = otherRecommendedAds.adsRecommendations
        // Recommendations whose user has no uuid are skipped for the lookup and keep their
        // original data.
        val uuids = otherRecommendedAds.adsRecommendations.mapNotNull { it.user.uuid }
        // With no uuids at all, no employer request is made.
        if (uuids.isNotEmpty()) {
            // If the lookup fails the original list is kept. Otherwise each ad whose uuid is
            // present in the response gets that employer's profile flag and logo URL, and the
            // others stay as they were.
            result = getEmployersDataUseCase(uuids).getOrNull()?.let { employersData ->
                otherRecommendedAds.adsRecommendations.map { jobAdRecommendation ->
                    employersData.data[jobAdRecommendation.user.uuid]?.let { employerData ->
                        jobAdRecommendation.copy(
                            user = jobAdRecommendation.user.copy(hasCompanyProfile = employerData.hasProfile),
                            userLogo = employerData.employerLogoUrl,
                        )
                    } ?: jobAdRecommendation
                }
            } ?: result
        }
        return otherRecommendedAds.copy(adsRecommendations = result)
    }

    private suspend fun setFavorites(
        jobAd: JobAd,
        jobAdRecommendations: JobAdRecommendations,
    ) {
        // Uses the observed-id set as it is at this moment. Later observe or unobserve actions do
        // not update these flags, only isObservedAd.
        jobAd.isFavorite = observedAdIds.value.contains(jobAd.id)
        jobAdRecommendations.sellerAdsRecommendationsList.setFavorite { adId ->
            observedAdIds.value.contains(adId)
        }
        jobAdRecommendations.otherAdsRecommendationsList.setFavorite { adId ->
            observedAdIds.value.contains(adId)
        }
    }

    fun fetchPhonesList() {
        viewModelScope.launch {
            adPhonesProvider.fetchPhones(jobAdId)
        }
    }

    fun resetPhonesUiState() {
        viewModelScope.launch {
            adPhonesProvider.resetPhonesUiState()
        }
    }

    /**
     * Passes the underlying Ad, not the mapped JobAd, to the shared favorite handler.
     */
    fun toggleFavoriteAd(jobAd: JobAd) {
        viewModelScope.launch {
            jobsAdDetailsHelper.onFavoriteButtonPressed(jobAd.ad)
        }
    }

    fun fetchApplyFormValidation() {
        viewModelScope.launch {
            _applyFormValidationUiState.emit(ApplyFormValidationUiState.Loading)
            // An empty error list means the form can be submitted. A non-empty list becomes Error
            // with those messages.
            getApplyFormValidationUseCase(jobAdId).fold(
                onSuccess = {
                    if (it.isEmpty()) {
                        _applyFormValidationUiState.emit(ApplyFormValidationUiState.Success)
                    } else {
                        _applyFormValidationUiState.emit(ApplyFormValidationUiState.Error(it))
                    }
                },
                onFailure = {
                    _errorMessageFlow.emit(Unit)
                    _applyFormValidationUiState.emit(ApplyFormValidationUiState.Error(arrayListOf(it.toString())))
                },
            )
        }
    }

    fun resetApplyFormUiState() {
        viewModelScope.launch {
            _applyFormValidationUiState.emit(ApplyFormValidationUiState.Initial)
        }
    }

    fun fetchJobsDialogPopup() {
        viewModelScope.launch {
            val isCdbConsentDialogAvailable = jobAdCdbConsentHelper.isCdbConsentDialogAvailable()
            // Comparing with true turns a null answer into false.
            _isCdbConsentDialogPopupAvailable.emit(isCdbConsentDialogAvailable == true)
        }
    }

    fun resetJobsDialogPopup() {
        viewModelScope.launch {
            _isCdbConsentDialogPopupAvailable.emit(false)
        }
    }

    fun trackAdView() {
        // The flag lives in saved state, so the page is reported once per screen instance even
        // across recreation. If the data is not loaded yet nothing is sent and the flag stays
        // false, so a later call can still track.
        if (isAdPageWasTracked.not()) {
            (uiState.value as? UiState.Success)?.let {
                val jobAdData = it.jobAdData
                trackerHelper.trackEventAdClick()
                trackerHelper.trackEventAdPage(
                    sellerAdsList = jobAdData.jobAdRecommendations.sellerAdsRecommendationsList.adsRecommendations,
                    recommendedAdsList = jobAdData.jobAdRecommendations.otherAdsRecommendationsList.adsRecommendations,
                    categoryChanged = getShouldReportCategoryChangeUseCase(isFromListing),
                )
                // Set after the click and page events but before the optional ones below, so an
                // exception in those would not cause the page event to be repeated.
                isAdPageWasTracked = true
                jobAdData.jobAdDetails.lastApplication?.let {
                    trackerHelper.trackEventLastApplicationCard()
                }
                if (jobAdData.jobAdDetails.isLessThanFiveAppliesCount) {
                    trackerHelper.trackEventLessThanFiveApplies()
                }
                // The badge event needs both a non-blank variant for this experiment and loaded
                // employer details.
                if (
                    experimentHelper.getRawExperimentVariant("JOBS-5749").isNotBlank() &&
                    jobAdData.jobAdDetails.jobAdEmployerDetails != null
                ) {
                    trackerHelper.trackEventVerifiedEmployerBadgeDisplayed()
                }
                // Seller recommendations are reported with the flag set to true, and other
                // recommendations with the default value.
                trackerHelper.trackEventRecommendedAdsViewed(jobAdData.jobAdRecommendations.sellerAdsRecommendationsList.adsRecommendations, true)
                trackerHelper.trackEventRecommendedAdsViewed(jobAdData.jobAdRecommendations.otherAdsRecommendationsList.adsRecommendations)
            }
        }
    }

    /**
     * An explicit argument wins. Otherwise only matched ads get computed params, and other ads get
     * null.
     */
    val jobsAdTrackingParams: JobsAdTrackingParams?
        get() = savedStateHandle[EXTRA_JOB_AD_TRACKING_PARAMS] ?: checkAdForTrackParams()

    // The deep link action is consumed: it is removed from the saved state once read
    val deeplinkActions: String?
        get() =
            savedStateHandle.get<String>(EXTRA_DEEP_LINK_ACTION).also {
                // Removal happens inside also, after the value is captured, so this read still
                // returns it and the next read returns null.
                savedStateHandle.remove<String>(EXTRA_DEEP_LINK_ACTION)
            }

    val currentUserId: String
        get() = userSession.userId

    val isUserLoggedIn: Boolean
        get() = userSession.isUserLoggedIn

    val isOwnAd: Boolean
        get() {
            // Compares the session user id with the ad owner's id, so a logged-out session matches
            // only if its userId equals the owner's id.
            return currentUserId == jobAd.user.id
        }

    val isOwnerActionBar: Boolean
        get() = savedStateHandle[EXTRA_IS_OWNER_ACTION_BAR] ?: false

    val shouldShowChat: StateFlow<Boolean>
        get() = _shouldShowChat

    val shouldShowBaxterAds: StateFlow<Boolean>
        get() = _shouldShowBaxterAds

    fun showChat(show: Boolean) {
        viewModelScope.launch {
            _shouldShowChat.emit(show)
        }
    }

    fun showSnackbar(message: String) {
        viewModelScope.launch {
            _snackbarMessage.emit(message)
        }
    }

    fun showBaxterAd(show: Boolean) {
        viewModelScope.launch {
            _shouldShowBaxterAds.emit(show)
        }
    }

    /**
     * Backed by saved state under a private key, so the value survives process recreation together
     * with the other arguments.
     */
    var isAdPageWasTracked: Boolean
        get() = savedStateHandle[AD_PAGE_WAS_TRACKED] ?: false
        set(value) = savedStateHandle.set(AD_PAGE_WAS_TRACKED, value)

    val isRelated: Boolean
        get() = savedStateHandle[EXTRA_JOB_AD_IS_RELATED] ?: false

    val isFromListing: Boolean
        get() = savedStateHandle[EXTRA_IS_FROM_LISTING] ?: false

    val adPosition: Int
        get() = savedStateHandle[EXTRA_JOB_AD_POSITION] ?: DEFAULT_AD_POSITION

    /**
     * DEFAULT_AD_POSITION means no position was passed. For example, with no job_ad_position
     * argument, adPosition is -1 and the index of this ad in the controller's current list is used
     * instead.
     */
    private fun getAdPositionWithFallback(adId: String): Int {
        return if (adPosition == DEFAULT_AD_POSITION) {
            currentAdsController.indexOfAdId(adId)
        } else {
            adPosition
        }
    }

    /**
     * Renders the ids of the recommended ads in the controller's list with List.toString, for
     * example ids a and b give "[a, b]". When adList is null the result is the text "null", not a
     * null value.
     */
    fun getRecommendedAdsSourceString(): String? =
        currentAdsController.adList
            ?.filter { it.isRecommended() }
            ?.map { it.id }
            .toString()

    companion object {
        const val APPLY_ADS_LIMIT_ERROR = "APPLICATIONS_LIMIT_REACHED_FOR_ADS"
        const val EXTRA_AD_ID = "adId"
        const val EXTRA_JOB_AD = "job_ad"
        const val EXTRA_DEEP_LINK_ACTION = "deepLinkAction"
        const val EXTRA_IS_OWNER_ACTION_BAR = "is_owner_action_bar"
        const val EXTRA_JOB_AD_POSITION = "job_ad_position"
        const val EXTRA_JOB_AD_IS_RELATED = "is_related_ad"
        const val EXTRA_IS_FROM_LISTING = "is_from_listing"
        const val EXTRA_JOB_AD_TRACKING_PARAMS = "jobsAdTrackingParams"
        const val EXTRA_JOBS_DIALOG_POPUP = "isJobsDialogPopupShown"
        const val CP_APPLICATIONS_TAB = "APPLICATIONS_TAB"
        private const val AD_PAGE_WAS_TRACKED = "ad_page_was_tracked"
        // Marks that no position was passed in the arguments. getAdPositionWithFallback checks for
        // it before using the stored position.
        const val DEFAULT_AD_POSITION = -1
    }
}
