/*
 * Drives a screen that shows one user's profile and their ads, for a user id taken from saved
 * state. The first read of userProfileState starts four fetches in parallel, and their results are
 * folded into a single Loading, Loaded or Error state. Ads are paged by a Pager whose newest
 * paging source is followed so that the loaded ads and the next page URL can be read as state
 * flows. Saving an ad or the seller reports its result once through the userActions channel.
 */
package com.norravia.listing.userads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.util.Tracker
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.observed.stateInAdIds
import com.norravia.listing.userads.response.UserProfile
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.UserBadgesHelper
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.UserRatingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserAdsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val userRatingHelper: UserRatingHelper,
    internal val userBadgesHelper: UserBadgesHelper,
    internal val listingApiService: ListingApiService,
    private val pagingSourceFactory: UserAdsPagingSource.Factory,
    private val observedAdsManager: ObservedAdsManager,
    internal val observedSearchesManager: ObservedSearchesManager,
    internal val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
    internal val currentAdsController: CurrentAdsController,
    internal val userSession: UserSession,
    @Named("DELIVERY_AVAILABLE")
    internal val deliveryAvailable: Boolean,
    val btrLoader: BtrLoaderForAdListsUseCase
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException if the "userId" argument is absent from
     * saved state.
     */
    val userId: String = requireNotNull(savedStateHandle.get<String>("userId"))

    /**
     * An ad or a seller saved while signed out asks for the favourites' login.
     */
    val onFavoritesLogin: Flow<Any> = NotLoggedInFilterFlow(
        merge(
            ObservedAdFilterFlow(observedAdsManager.onUpdateEvent),
            ObservedSearchFilterFlow(observedSearchesManager.onUpdateEvent)
        ),
        this
    )

    /**
     * Starts as Loading, and initializeProfile replaces it with Loaded or Error once its fetches
     * finish.
     */
    internal val _userProfileState = MutableStateFlow<UserProfileState>(UserProfileState.Loading)

    /**
     * The getter is lazy so that the first read starts the load. Calling initializeProfile again
     * starts another load that overwrites the state.
     */
    val userProfileState: StateFlow<UserProfileState> by lazy {
        initializeProfile()
        _userProfileState.asStateFlow()
    }

    /**
     * A rendezvous channel: each send suspends until a collector takes the action, and
     * receiveAsFlow hands each action to only one collector.
     */
    internal val _userActions: Channel<UserActions> = Channel()
    val userActions: Flow<UserActions> = _userActions.receiveAsFlow()

    /**
     * Lazy because pagingConfig and currentPagingSourceFactory are declared further down and are
     * not yet set while this line's initializer would run. cachedIn keeps the loaded pages for as
     * long as viewModelScope lives.
     */
    val userAds: Flow<PagingData<Ad>> by lazy {
        Pager(
            config = pagingConfig,
            pagingSourceFactory = currentPagingSourceFactory
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Builds a new paging source for the same userId each time the Pager asks for one, for example
     * on refresh.
     */
    private val currentPagingSourceFactory = CurrentPagingSourceFactory {
        pagingSourceFactory.create(userId)
    }

    private val pagingSource = currentPagingSourceFactory.pagingSource.filterNotNull()

    /**
     * flatMapLatest moves to the newest source's ads and drops the old one. Eager sharing keeps
     * the value current even with no collector, and it is empty until the first source emits.
     */
    val currentAds = pagingSource
        .flatMapLatest { it.allAds }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val nextPageUrl = pagingSource
        .flatMapLatest { it.nextPage }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)

    /**
     * The first load takes 40 items and each later page 40 more, and a load is requested once the
     * list is 3 items from its end. With no placeholders, the list holds only loaded items.
     */
    private val pagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE
    )

    /**
     * Read once on first access and fixed for the life of the ViewModel.
     */
    val hidePriceDiscount: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    /**
     * Reads through to the helper on every access rather than keeping its own copy.
     */
    val badges: StateFlow<List<Badge>?>
        get() = userBadgesHelper.badges

    val rating: StateFlow<Rating?>
        get() = userRatingHelper.rating

    /**
     * The state waits for all four fetches, but only the profile and the ad count decide it. For
     * example, a loaded profile with a failed count gives Error with the count's exception.
     */
    fun initializeProfile() {
        viewModelScope.launch {
            val userProfile = async { fetchUserProfileAsync() }
            val userAdCount = async { fetchUserAdCountAsync() }
            val rating = async { fetchRatingAsync() }
            val badges = async { fetchBadgesAsync() }
            val profile = userProfile.await()
            val userAds = userAdCount.await()
            rating.await()
            badges.await()
            if (profile.isSuccess && userAds.isSuccess) {
                _userProfileState.value = UserProfileState.Loaded(
                    userProfile = profile.getOrThrow().data,
                    searchId = userAds.getOrThrow().data?.observedSearchId,
                    totalAds = userAds.getOrThrow().data?.totalCount ?: 0
                )
            } else {
                // At least one of the two results failed here, so one exception is present, and
                // the profile's is preferred.
                val error = requireNotNull(
                    profile.exceptionOrNull()
                        ?: userAds.exceptionOrNull()
                )
                _userProfileState.value = UserProfileState.Error(error)
            }
        }
    }

    fun isOwnAds(): Boolean {
        return userId == userSession.getUserId()
    }

    override fun onCleared() {
        super.onCleared()
        userRatingHelper.clearRatings()
    }

    /**
     * Hands the ads loaded so far to the shared controller.
     */
    fun onShowAdDetails() {
        currentAdsController.adList = currentAds.value
    }

    /**
     * The tracking event is chosen from the state before the toggle. An already observed ad logs a
     * delete, and any other ad logs a click with the fuller payload.
     */
    fun toggleFavoriteAd(ad: Ad) {
        if (observedAdIds.value.contains(ad.id)) {
            tracker.event(EVENT_FAVOURITE_AD_DELETE) { ToggleFavoriteAdBasicTracking(ad)(this) }
        } else {
            tracker.event(EVENT_FAVOURITE_AD_CLICK) { ToggleFavoriteAdFullTracking(ad, this@UserAdsViewModel)(this) }
        }
        viewModelScope.launch {
            observedAdsManager.toggle(ad.id)
                .onSuccess { _userActions.send(UserActions.FavoriteAd(it)) }
                .onFailure {
                    _userActions.send(UserActions.Error(it))
                }
        }
    }

    /**
     * Does nothing until the profile has loaded. Its first read of userProfileState also starts
     * the profile load.
     */
    fun toggleFavoriteUser() {
        val state = userProfileState.value
        if (state !is UserProfileState.Loaded) return
        viewModelScope.launch { ToggleFavoriteUserJob(state, this@UserAdsViewModel)(this) }
    }

    /**
     * One-shot results sent through the userActions channel.
     */
    sealed class UserActions {
        data class FavoriteUser(val observed: Boolean) : UserActions()
        data class FavoriteAd(val observed: Boolean) : UserActions()
        data class Error(val error: Throwable) : UserActions()
    }

    /**
     * Profile screen state, and Loaded gives 0 ads when the count response has no data.
     */
    sealed class UserProfileState {
        object Loading : UserProfileState()
        data class Loaded(
            val userProfile: UserProfile,
            val searchId: String? = null,
            val totalAds: Int = 0,
        ) : UserProfileState()

        data class Error(val error: Throwable) : UserProfileState()
    }

    companion object {
        private const val PAGE_SIZE = 40
        private const val INITIAL_LOAD_SIZE = 40
        private const val PREFETCH_DISTANCE = 3 // Items to prefetch before reaching the end

        // Event names
        private const val EVENT_FAVOURITE_AD_DELETE = "favourite_ad_deleted"
        private const val EVENT_FAVOURITE_AD_CLICK = "favourite_ad_click"
        private const val EVENT_SELLER_LISTING_SAVE = "seller_listing_save"
        private const val EVENT_SELLER_LISTING_DELETED = "seller_listing_deleted"

        private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"
    }
}
