/*
 * Runs the seller rating dashboard screen: it loads the user's rating once at creation, then
 * builds a paged review list that is rebuilt whenever the rating is published or the review filter
 * changes. The rating fetch moves `_uiState` to loaded, empty or error, and filter taps set it to
 * Reloading. `_uiState` is also handed to each paging factory as its loading state. A sunset-phase
 * banner state comes from the injected phase and per-phase "closed" flags in shared preferences,
 * and while it is non-null it is prepended as a header to the paged items. Closing the banner
 * stores the flag for the current phase and clears the state, so the header drops out of the list.
 */
package com.norravia.sellerreputation.ratings.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardPagingFactory
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.sellerreputation.ratings.usecase.RatingFetchUseCase
import com.norravia.sellerreputation.ratings.usecase.ReviewsFetchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class RatingDashboardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val locale: Locale,
    @Named("country_code") private val countryCode: String,
    private val dispatchers: AppCoroutineDispatchers,
    private val helper: RatingDashboardHelper,
    private val tracker: Tracker,
    private val ratingFetchUseCase: RatingFetchUseCase,
    private val reviewsFetchUseCase: ReviewsFetchUseCase,
    private val ratingDashboardShutdownTextFactory: RatingDashboardShutdownTextFactory,
    @Named("SELLER_REPUTATION_PREFERENCES") private val sharedPreferences: SharedPreferences,
    @Named("OLD_RATING_SUNSET_PHASE") private val ratingSunsetPhase: Provider<OldRatingSunsetPhase>,
) : ViewModel() {

    /**
     * `requireNotNull` throws if the saved state has no "user_id", so the ViewModel fails at
     * creation rather than fetching with a null id.
     */
    private val userId: String = requireNotNull(savedStateHandle.get<String>("user_id"))

    /**
     * Null until `fetchRating` sets InitialLoading.
     */
    private val _uiState = MutableStateFlow<RatingDashboardViewState?>(null)
    val uiState = _uiState.asStateFlow()

    private val _rating = MutableStateFlow<Rating?>(null)
    val rating: StateFlow<Rating?>
        get() = _rating.asStateFlow()

    /**
     * Starts at All and is only changed by the two filter handlers.
     */
    private val _selectedFilter = MutableStateFlow<ReviewFilter>(ReviewFilter.All)
    val selectedFilter = _selectedFilter.asStateFlow()

    /**
     * Null means no banner. It is set in init by `provideShutdownState` and cleared by
     * `onShutdownBannerClose`.
     */
    private val _shutdownState = MutableStateFlow<OldRatingSunsetPhase?>(null)

    val shutdownState = _shutdownState.asStateFlow()

    private val pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)

    /**
     * `filterNotNull` means no factory is built before a rating has been published. After that,
     * every new rating or filter value builds a new factory, and each one reads the sunset phase
     * from the provider again.
     */
    private val pagingFactory = combine(
        rating.filterNotNull(),
        _selectedFilter
    ) { rating, filter ->
        RatingDashboardPagingFactory(
            rating = rating,
            countryCode = countryCode,
            userId = userId,
            helper = helper,
            loadingState = _uiState,
            reviewsFetchUseCase = reviewsFetchUseCase,
            selectedFilter = filter,
            oldRatingSunsetPhase = ratingSunsetPhase.get(),
        )
    }

    /**
     * `transformLatest` cancels collection of the previous Pager when a new factory arrives, so
     * only pages for the latest rating and filter are emitted.
     */
    val dashboardItems = pagingFactory.transformLatest { factory ->

        val items = Pager(
            pagingConfig,
            pagingSourceFactory = factory
        ).flow
            .cachedIn(viewModelScope)
            // Prepends the shutdown banner while a sunset phase is shown
            .combine(shutdownState) { pagingData, shutdownState ->
                if (shutdownState != null) {
                    // The first `cachedIn` keeps loaded pages shared. When only `shutdownState`
                    // changes, `combine` re-emits the latest PagingData with or without the header
                    // instead of starting a new Pager.
                    pagingData.insertHeaderItem(
                        item = RatingDashboardItem.RatingShutdown(
                            text = ratingDashboardShutdownTextFactory.getText(shutdownState),
                            boldText = ratingDashboardShutdownTextFactory.getBoldText(shutdownState),
                            oldRatingLearnMoreText = ratingDashboardShutdownTextFactory.getOldRatingLearnMoreText(shutdownState),
                        )
                    )
                } else {
                    pagingData
                }
            }
            .cachedIn(viewModelScope)

        // Suspends, forwarding pages until the next factory cancels this block.
        emitAll(items)
    }

    /**
     * `provideShutdownState` must run before `trackShutdownStateOnCreation`, which reads the state
     * it sets. `fetchRating` only launches a coroutine, so it does not block the other two.
     */
    init {
        fetchRating()
        provideShutdownState()
        trackShutdownStateOnCreation()
    }

    fun fetchRating() {
        // Each call, including a retry, first resets the UI to InitialLoading.
        viewModelScope.launch(dispatchers.io) {
            _uiState.value = RatingDashboardViewState.InitialLoading
            ratingFetchUseCase.execute(
                RatingFetchUseCase.Params(userId, countryCode, RatingFetchSection.MyOlx)
            ).onSuccess { rating ->
                if (rating.level != RatingLevel.None) {
                    // A rating at level None gives Empty, but it is still published below, so
                    // paging starts for it too.
                    _uiState.value = RatingDashboardViewState.Loaded
                } else {
                    _uiState.value = RatingDashboardViewState.Empty
                }
                // On failure `_rating` keeps its previous value, so on a first failed load no
                // paging factory is ever created.
                _rating.value = rating
            }.onFailure {
                _uiState.value = RatingDashboardViewState.Error
            }
        }
    }

    fun openImproveRate(context: Context) {
        tracker.trackEvent("rating_improve_click")
        viewModelScope.launch {
            helper.openImproveRateHelpPage(context)
        }
    }

    /**
     * Tapping the active filter returns to All, and tapping it otherwise selects Positive; for
     * example, with Negative active a tap here selects Positive. The event is tracked only when
     * selecting, while Reloading is set in both cases.
     */
    fun onPositiveFilterClicked() {
        _uiState.value = RatingDashboardViewState.Reloading
        if (selectedFilter.value == ReviewFilter.Positive) {
            _selectedFilter.value = ReviewFilter.All
        } else {
            tracker.trackEvent("my_positive_ratings_click")
            _selectedFilter.value = ReviewFilter.Positive
        }
    }

    fun onNegativeFilterClicked() {
        _uiState.value = RatingDashboardViewState.Reloading
        if (selectedFilter.value == ReviewFilter.Negative) {
            _selectedFilter.value = ReviewFilter.All
        } else {
            tracker.trackEvent("my_negative_ratings_click")
            _selectedFilter.value = ReviewFilter.Negative
        }
    }

    fun openOldRatingHelp(context: Context) {
        helper.openOldRatingHelp(context)
    }

    fun openRatingHelp(context: Context) {
        tracker.trackEvent("ratings_shutdown_learn_more")
        helper.openRatingSunsetHelp(context)
    }

    /**
     * With no sunset phase from the provider it opens the FAQ page; in any phase it opens the
     * old-rating help.
     */
    fun onHelpPageClick(context: Context) {
        tracker.trackEvent("rating_tips_click")
        if (ratingSunsetPhase.get() == null) {
            helper.openFAQHelpPageImprove(context)
        } else {
            openOldRatingHelp(context)
        }
    }

    /**
     * Only phases ONE, TWO and THREE persist a closed flag. Any other value, including null after
     * the banner was already closed, still tracks the event and clears the state.
     */
    fun onShutdownBannerClose() {
        when (shutdownState.value) {
            OldRatingSunsetPhase.ONE -> {
                sharedPreferences.edit()
                    .putBoolean(PHASE_ONE_BANNER_CLOSED_PREF_KEY, true)
                    .apply()
            }

            OldRatingSunsetPhase.TWO -> {
                sharedPreferences.edit()
                    .putBoolean(PHASE_TWO_BANNER_CLOSED_PREF_KEY, true)
                    .apply()
            }

            OldRatingSunsetPhase.THREE -> {
                sharedPreferences.edit()
                    .putBoolean(PHASE_THREE_BANNER_CLOSED_PREF_KEY, true)
                    .apply()
            }

            else -> {
                // do nothing
            }
        }
        tracker.trackEvent("ratings_shutdown_learn_more_close")
        // Makes the `combine` in `dashboardItems` re-emit the pages without the header.
        _shutdownState.value = null
    }

    /**
     * Each phase checks only its own flag, so a banner closed in one phase shows again in the
     * next. Example: phase TWO with the phase-one flag true and the phase-two flag false yields
     * TWO.
     */
    private fun provideShutdownState() {
        val phaseThreeBannerClosed = sharedPreferences.getBoolean(PHASE_THREE_BANNER_CLOSED_PREF_KEY, false)
        val phaseTwoBannerClosed = sharedPreferences.getBoolean(PHASE_TWO_BANNER_CLOSED_PREF_KEY, false)
        val phaseOneBannerClosed = sharedPreferences.getBoolean(PHASE_ONE_BANNER_CLOSED_PREF_KEY, false)
        _shutdownState.value = when (ratingSunsetPhase.get()) {
            OldRatingSunsetPhase.THREE -> {
                if (phaseThreeBannerClosed) {
                    null
                } else {
                    OldRatingSunsetPhase.THREE
                }
            }

            OldRatingSunsetPhase.TWO -> {
                if (phaseTwoBannerClosed) {
                    null
                } else {
                    OldRatingSunsetPhase.TWO
                }
            }

            OldRatingSunsetPhase.ONE -> {
                if (phaseOneBannerClosed) {
                    null
                } else {
                    OldRatingSunsetPhase.ONE
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Fires once per ViewModel creation, and only when a banner is going to be shown.
     */
    private fun trackShutdownStateOnCreation() {
        if (shutdownState.value != null) {
            tracker.trackEvent("ratings_shutdown_info")
        }
    }

    companion object {
        /**
         * Five reviews per page, with placeholders disabled in `pagingConfig`.
         */
        private const val PAGE_SIZE = 5
        private const val PHASE_ONE_BANNER_CLOSED_PREF_KEY =
            "received_ratings_shutdown_phase_one_banner_closed"
        private const val PHASE_TWO_BANNER_CLOSED_PREF_KEY =
            "received_ratings_shutdown_phase_two_banner_closed"
        private const val PHASE_THREE_BANNER_CLOSED_PREF_KEY =
            "received_ratings_shutdown_phase_three_banner_closed"
    }
}
