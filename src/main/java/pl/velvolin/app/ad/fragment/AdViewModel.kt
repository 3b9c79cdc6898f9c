/*
 * Holds the state behind one ad's detail screen, finding the ad through CurrentAdsController by
 * the id argument in SavedStateHandle. Most flags, the seller profile summary, the view count and
 * the phone-protection result live in SavedStateHandle, so they survive process recreation, and
 * are exposed as StateFlows or plain properties. fetchAdUserDetail and fetchCountViewsAd run their
 * network work on the IO dispatcher and write results back into those keys. One-shot events go out
 * through channels. Tracking readiness combines the resume flag from observeLifecycle with flags
 * the screen sets, and the observed state follows ObservedAdsManager.
 */
package pl.velvolin.app.ad.fragment

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.category.Categories
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.data.openapi.extension.isWithDelivery
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.isNullOrInactive
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import com.norravia.listing.AdViews
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.myads.AdRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.app.ad.data.AdUserModel
import pl.velvolin.app.ad.data.ViewCountModel
import pl.velvolin.app.userads.domain.UserProfileUseCase
import pl.velvolin.data.ad.AdItemMessage
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.helpers.managers.UserNameProvider

@HiltViewModel
class AdViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observedAdsManager: ObservedAdsManager,
    private val dispatchers: AppCoroutineDispatchers,
    private val userNameProvider: UserNameProvider,
    private val categories: Categories,
    private val userProfileUseCase: UserProfileUseCase,
    private val experimentHelper: ExperimentHelper,
    private val currentAdsController: CurrentAdsController,
    private val adRepository: AdRepository,
    private val bugTrackerInterface: BugTrackerInterface,
    private val lastSearchParametersRepository: LastSearchParametersRepository,
    country: Country
) : ViewModel() {

    var isOpenGallery: Boolean = false
    /**
     * Not set in this class, but shouldTrackAdView requires it to be true.
     */
    var isSafeDealFetched: Boolean = false

    /**
     * Emits whether the current ad's id is among the observed ids. It starts eagerly on
     * viewModelScope and holds false until the manager's first emission.
     */
    val isAdObserved: StateFlow<Boolean> = observedAdsManager.getAdIds().map {
        it.contains(ad.id)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Carries one-shot requests to open the delivery sheet; with receiveAsFlow each event goes to
     * only one collector.
     */
    private val _onShowDeliverySheet = Channel<Unit>()
    val onShowDeliverySheet: Flow<Unit> = _onShowDeliverySheet.receiveAsFlow()

    /**
     * When non-null, this decides deliveryState ahead of the Poland check.
     */
    var adDeliveryInfo: AdDeliveryInfo? = null
    val deliveryFormattedAdCosts: MutableState<FormattedAdCosts?> = mutableStateOf(null)

    /**
     * Fixed once at construction from the injected country.
     */
    private val isCountryPoland = country == Country.Poland

    /**
     * Computed on first read and then cached. Example: navigated from the listing with last query
     * "bike" and category_id "7" gives true, while a blank query or a missing category_id
     * (defaulting to "-1") gives false.
     */
    val shouldReportCategoryChange: Boolean by lazy {
        val wasNavigatedFromListing = savedStateHandle.get<Boolean>(ARGS_IS_FROM_LISTING) ?: false
        val lastParams = lastSearchParametersRepository.getLastUsedParameters()
        val queryParam = lastParams?.get("query")?.value
        val hasQueryParam = queryParam != null && queryParam.isNotBlank()

        val categoryId = lastParams?.get("category_id")?.value ?: "-1"

        // the category id is only parsed once the other conditions hold
        wasNavigatedFromListing && hasQueryParam && categoryId.toInt() > 0
    }

    /**
     * Only onResume is handled, and it sets _wasResumed to true. Nothing sets it back, so the flag
     * stays true for this ViewModel once resumed.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            _wasResumed.value = true
        }
    }

    private val _wasResumed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var wasResumed: StateFlow<Boolean> = _wasResumed.asStateFlow()

    private var observedAdJob: Job? = null

    /**
     * Looked up again on every access rather than cached, so callers see whatever
     * CurrentAdsController holds for the id at that moment.
     */
    val ad: Ad
        get() = currentAdsController.getAd(savedStateHandle[ARGS_AD_ID])

    /**
     * Defaults to true when never written; isFirstVisible clears it.
     */
    private var firstVisible: Boolean
        get() = savedStateHandle[KEY_IS_FIRST_VISIBLE] ?: true
        set(value) = savedStateHandle.set(KEY_IS_FIRST_VISIBLE, value)

    private var isOwnKey: Boolean
        get() = savedStateHandle[ARGS_IS_OWN_KEY] ?: false
        set(value) = savedStateHandle.set(ARGS_IS_OWN_KEY, value)

    /**
     * Reports each stage of a view-count fetch. The channel has no buffer, so each send suspends
     * until a collector takes the value.
     */
    private val _adViewCountFetchResult = Channel<AdViewCountFetchResult>()
    val adViewCountFetchResult = _adViewCountFetchResult.receiveAsFlow()

    /**
     * adDeliveryInfo's enabled flag wins, then the Poland ad flag, else "no_delivery". Example: in
     * Poland with adDeliveryInfo null and a delivery ad, the result is "visible"; outside Poland
     * with no info it is "no_delivery".
     */
    val deliveryState: String get() = uaDeliveryState ?: polandDeliveryState ?: "no_delivery"
    private val uaDeliveryState: String? get() = adDeliveryInfo?.let { if (it.delivery.enabled) "visible" else "not_visible" }
    private val polandDeliveryState: String? get() = if (isCountryPoland) if (ad.isWithDelivery) "visible" else "not_visible" else null

    /**
     * Job ads hide the "type" and "contract" params, and all other ads hide "calendar" and
     * "specializations". The remaining params keep their order.
     */
    val displayAdParams: List<AdParam>
        get() = if (ad.isJobAd) {
            ad.params.filter { it.key != JOB_PARAM_TYPE && it.key != JOB_PARAM_CONTRACT }
        } else {
            ad.params.filter { it.key != "calendar" && it.key != "specializations" }
        }

    var message: AdItemMessage?
        get() = savedStateHandle[ARGS_ADVERT_MESSAGE_KEY]
        set(value) = savedStateHandle.set(ARGS_ADVERT_MESSAGE_KEY, value)

    /**
     * -1 when no position was passed.
     */
    var adPosition: Int
        get() = savedStateHandle[ARGS_ADVERT_POSITION] ?: -1
        set(value) = savedStateHandle.set(ARGS_ADVERT_POSITION, value)

    var deeplinkAction: String?
        get() = savedStateHandle[ARGS_DEEP_LINK_ACTION]
        set(value) {
            // A null value removes the key instead of storing null.
            if (value != null) savedStateHandle.set(
                ARGS_DEEP_LINK_ACTION,
                value
            ) else savedStateHandle.remove<String>(ARGS_DEEP_LINK_ACTION)
        }

    /**
     * Backed by the saved-state key that fetchAdUserDetail writes; stays null until the profile
     * loads successfully.
     */
    val adUser: StateFlow<AdUserModel?>
        get() = savedStateHandle.getStateFlow(KEY_AD_USER_DATA, null)

    val viewsCount: StateFlow<ViewCountModel?>
        get() = savedStateHandle.getStateFlow(KEY_VIEW_COUNT_DATA, null)

    /**
     * Once true, fetchCountViewsAd returns without fetching again.
     */
    val isViewsCountSuccessfullyFetched: Boolean
        get() = viewsCount.value != null

    /**
     * Null means not yet known. Both fetch methods can resolve it, and their failure paths write
     * false.
     */
    val isPhoneProtectedInCategory: StateFlow<Boolean?>
        get() = savedStateHandle.getStateFlow(KEY_IS_PHONE_PROTECTED, null)

    var isAdPageWasTracked: Boolean
        get() = savedStateHandle[AD_PAGE_WAS_TRACKED] ?: false
        set(value) = savedStateHandle.set(AD_PAGE_WAS_TRACKED, value)

    var isRecommendedAdViewPrepared: Boolean
        get() = savedStateHandle[KEY_RECOMMENDED_AD_VIEW_PREPARED] ?: false
        set(value) = savedStateHandle.set(KEY_RECOMMENDED_AD_VIEW_PREPARED, value)

    var isRelatedAd: Boolean
        get() = savedStateHandle[ARG_IS_RELATED_AD] ?: false
        set(value) = savedStateHandle.set(ARG_IS_RELATED_AD, value)

    /**
     * False for a null ad; otherwise compares the logged-in numeric user id with the ad owner's
     * id.
     */
    private fun compareUserAndAdId(advert: Ad?): Boolean {
        val numericUserId = userNameProvider.getNumericUserId()
        return advert != null && numericUserId == advert.user.id
    }

    fun fetchAdUserDetail() {
        viewModelScope.launch(dispatchers.io) {
            // The ad is read on the main dispatcher, and then the profile call runs on IO.
            val ad = withContext(dispatchers.main) { ad }
            val userId = ad.user.id
            userProfileUseCase.invoke(userId).onSuccess { profile ->
                val categoryId = ad.categoryId ?: ""
                val category = categories.getCategory(categoryId)
                val protectedCategories = profile.protectPhoneInCategory
                val categories = category?.fullPathIds ?: emptyList()

                // True only when the profile's protected list is non-null, non-empty and shares an
                // id with the category's full path. Example: a list holding a parent of the ad's
                // category gives true. An unknown category gives an empty path and so false.
                val isPhoneProtected = protectedCategories
                    ?.any { it in categories }
                    ?.takeIf { protectedCategories.isNotEmpty() }
                    ?: false

                savedStateHandle[KEY_IS_PHONE_PROTECTED] = isPhoneProtected

                savedStateHandle[KEY_AD_USER_DATA] = AdUserModel(
                    profile.isOnline,
                    profile.lastSeen,
                    profile.messageResponseTimeModel?.text,
                    profile.created
                )
            }.onFailure {
                // Phone protection falls back to false so the nullable flow leaves its unknown
                // state; the user data key stays unset.
                bugTrackerInterface.log(it)
                savedStateHandle[KEY_IS_PHONE_PROTECTED] = false
            }
        }
    }

    fun fetchCountViewsAd(reFetch: Boolean = false) {
        // Skipped once a view count is stored, including one restored from saved state.
        if (isViewsCountSuccessfullyFetched) return

        viewModelScope.launch(dispatchers.io) {
            // Loading is sent before the request. Every result echoes reFetch so the screen can
            // tell a retry from the first load.
            _adViewCountFetchResult.send(AdViewCountFetchResult.Loading(reFetch))

            getAdViewsCount(ad.id).onSuccess {
                savedStateHandle[KEY_VIEW_COUNT_DATA] = ViewCountModel(it.views)
                _adViewCountFetchResult.send(AdViewCountFetchResult.Loaded(reFetch))
            }.onFailure {
                bugTrackerInterface.log(it)
                _adViewCountFetchResult.send(AdViewCountFetchResult.Error(reFetch))
                // Fills phone protection only while it is still unknown, so a value already
                // written by fetchAdUserDetail is not overwritten.
                if (savedStateHandle.get<Boolean>(KEY_IS_PHONE_PROTECTED) == null) {
                    savedStateHandle[KEY_IS_PHONE_PROTECTED] = false
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun getAdViewsCount(adId: String): Result<AdViews> {
        return try {
            val views = if (experimentHelper.isFeatureFlagEnabled("OESX-3709")) {
                adRepository.getAdPageViewsFromSeparateGraphCall(adId).getOrThrow()
            } else {
                adRepository.getAdPageViews(adId).getOrThrow()
            }
            Result.Companion.success(AdViews(views))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Returns true only on the first call for this saved state and false after that. The cleared
     * flag is saved, so recreation does not repeat first-visit behaviour.
     */
    fun isFirstVisible(): Boolean {
        val value = firstVisible
        firstVisible = false
        return value
    }

    /**
     * True when the isOwn argument was set or the logged-in user owns the ad.
     */
    fun isOwnAd() = isOwnKey || compareUserAndAdId(ad)

    /**
     * Must be called for onResume to reach wasResumed; without it shouldTrackAdView never returns
     * true.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * All four conditions must hold. Once a caller sets isAdPageWasTracked, it returns false,
     * which prevents repeat tracking while that flag stays set.
     */
    fun shouldTrackAdView() = wasResumed.value &&
            isRecommendedAdViewPrepared &&
            isSafeDealFetched &&
            !isAdPageWasTracked

    fun showDeliverySheet() {
        viewModelScope.launch {
            _onShowDeliverySheet.send(Unit)
        }
    }

    /**
     * A tap made while an earlier toggle job is still running is ignored, so quick repeated taps
     * cannot toggle twice.
     */
    fun toggleObservedAd() {
        if (observedAdJob.isNullOrInactive()) {
            observedAdJob = viewModelScope.launch {
                observedAdsManager.toggle(ad.id)
            }
        }
    }

    /**
     * The stages of one view-count fetch: Loading is sent first, then Loaded or Error.
     */
    sealed interface AdViewCountFetchResult {
        val reFetch: Boolean

        data class Loaded(override val reFetch: Boolean) : AdViewCountFetchResult
        data class Loading(override val reFetch: Boolean) : AdViewCountFetchResult
        data class Error(override val reFetch: Boolean) : AdViewCountFetchResult
    }

    /**
     * The ARGS_ and ARG_ keys are public, while the KEY_ keys and AD_PAGE_WAS_TRACKED are used
     * only inside this class.
     */
    companion object {
        private const val JOB_PARAM_TYPE = "type"
        private const val JOB_PARAM_CONTRACT = "contract"

        const val ARGS_ADVERT_MESSAGE_KEY = "advertMessageKey"
        const val ARGS_AD_STATUS = "adStatus"
        const val ARGS_IS_FROM_LISTING = "wasNavigatedFromListing"
        const val ARGS_AD_ID = "adId"
        const val ARGS_IS_OWN_KEY = "isOwn"
        const val ARGS_DEEP_LINK_ACTION = "deepLinkAction"
        const val ARGS_ADVERT_POSITION = "advert_position"
        const val ARG_IS_RELATED_AD = "is_related_ad"

        private const val KEY_IS_FIRST_VISIBLE = "isFirstVisible"
        private const val KEY_IS_PHONE_PROTECTED = "isPhoneProtected"
        private const val KEY_AD_USER_DATA = "adUserValue"
        private const val KEY_VIEW_COUNT_DATA = "viewCountValue"
        private const val KEY_RECOMMENDED_AD_VIEW_PREPARED = "recommendedAdViewPrepared"
        private const val AD_PAGE_WAS_TRACKED = "ad_page_was_tracked"
    }
}
