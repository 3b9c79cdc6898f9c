/*
 * Shows one seller's listing and ratings screen in Compose, connecting injected controllers,
 * managers and the tracker to UserAdsScreen. onCreate sets the content first and then starts the
 * event collectors. The ViewModel supplies the user id, badges, rating, loaded ads and paging URL.
 * Tapping an ad opens the ad page through a result launcher. When that page returns an "adId", the
 * id is emitted on a shared flow so the screen can scroll back to that ad. Rating and badges are
 * classic Views wrapped in AndroidView.
 */
package com.norravia.listing.userads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.sellerId
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.tracker.searchId
import com.norravia.listing.userads.compose.UserAdsScreen
import com.norravia.listing.userads.compose.UserAdsTab
import com.norravia.listing.userads.response.UserProfile
import com.norravia.sellerreputation.RatingComposablesFactory
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.ratings.RatingController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserAdsActivity : Hilt_UserAdsActivity() {
    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var badgesController: BadgesController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var observedSearchesManager: ObservedSearchesManager

    @Inject
    lateinit var ratingComposablesFactory: RatingComposablesFactory

    /**
     * Injected flag that stays false until injection runs; it decides whether userUUID is passed
     * to the screen.
     */
    @Inject
    @Named("NEW_RATING_SYSTEM_ENABLED")
    @JvmField
    var newRatingSystemEnabled: Boolean = false

    private val viewModel: UserAdsViewModel by viewModels()

    /**
     * Registered as a field initializer because registration has to happen before the activity is
     * started. A result with no data or no "adId" extra is ignored. The emit runs in
     * lifecycleScope because it suspends.
     */
    private val adPageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("adId")?.let { adId ->
                lifecycleScope.launch { scrollToAdEvent.emit(adId) }
            }
        }

    /**
     * The launcher callback reads this field only when a result arrives, so declaring it after the
     * launcher is fine. With no replay, an id emitted while nothing collects is lost.
     */
    private val scrollToAdEvent = MutableSharedFlow<String>()

    /**
     * Read from the intent on every access; a missing extra falls back to the ADS tab.
     */
    private val initialTab: UserAdsTab
        get() = if (intent.getBooleanExtra("userAdsShowRatings", false)) {
            UserAdsTab.RATINGS
        } else {
            UserAdsTab.ADS
        }

    // The UUID is only handed on when the new rating system is enabled
    private val userUUID: String?
        get() = intent.getStringExtra("userUUID")
            .takeIf { newRatingSystemEnabled }

    /**
     * Takes a snapshot of the badges when the view is built, and a null value becomes an empty
     * list. Each badge event name is tracked together with user info and the seller id.
     */
    private fun injectBadgesView(): View = FrameLayout(this).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        badgesController.showBadges(viewModel.badges.value.orEmpty(), this@apply, true) { eventName ->
            tracker.event(eventName) {
                userInfo()
                sellerId(viewModel.userId)
            }
        }
    }

    /**
     * Passes the rating value current at creation time, with userIsSeller fixed to false. The
     * click callback tracks "rating_info_click" with "seller_listing" as its touch point.
     */
    private fun injectRatingView(): View = FrameLayout(this).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        ratingController.injectRatingView(
            lifecycleOwner = this@UserAdsActivity,
            inflater = LayoutInflater.from(this@UserAdsActivity),
            container = this@apply,
            rating = viewModel.rating.value,
            userIsSeller = false,
        ) {
            tracker.event("rating_info_click") {
                touchPointPage("seller_listing")
            }
        }
    }

    /**
     * Each collector is bound to this activity's lifecycle. For the saved ads and saved searches
     * managers, only limit errors lead to a screen; other errors get no handling here.
     */
    private fun observeEvents() {
        collectLatestLifecycleFlow(viewModel.onFavoritesLogin) {
            startActivity(ListingActions.favoritesLogin(this))
        }
        collectLatestLifecycleFlow(observedAdsManager.onErrorEvent) { errorEvent ->
            if (errorEvent.limit) {
                startActivity(ListingActions.savedAdsLimitOpen(this))
            }
        }
        collectLatestLifecycleFlow(observedSearchesManager.onErrorEvent) { errorEvent ->
            if (errorEvent.limit) {
                startActivity(ListingActions.savedSearchesLimitOpen(this))
            }
        }
        // A pageview is sent on every Loaded emission, not only the first, using that state's
        // profile and search id.
        collectLatestLifecycleFlow(viewModel.userProfileState) { state ->
            if (state is UserAdsViewModel.UserProfileState.Loaded) {
                tracker.pageview("seller_listing") {
                    userProfile(state.userProfile)
                    searchId(state.searchId)
                }
            }
        }
    }

    /**
     * The share event is tracked before the send intent starts, with the name as subject and the
     * profile URL as text.
     */
    private fun shareUserProfile(user: UserProfile) {
        tracker.event("share_user_button") {
            userProfile(user)
        }

        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, user.name)
            putExtra(Intent.EXTRA_TEXT, user.profileUrl)
        }.also(::startActivity)
    }

    /**
     * The ViewModel is notified first. The ad page then receives the next page URL and the count
     * of ads loaded so far.
     */
    private fun showAdDetails(ad: Ad) {
        viewModel.onShowAdDetails()
        val intent = Actions.adOpen(
            this,
            ad.id,
            viewModel.nextPageUrl.value,
            viewModel.currentAds.value.size,
        )
        adPageLauncher.launch(intent)
    }

    /**
     * isBusiness is nullable, so both null and false give "private".
     */
    private fun TrackerData.userProfile(user: UserProfile) {
        extraData("seller_id", user.id)
        extraData("poster_type", if (user.isBusiness == true) "business" else "private")
    }

    /**
     * observeEvents runs after setContent. Each AndroidView factory builds its view once, so
     * rating and badges show the values read at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                UserAdsScreen(
                    userUUID = userUUID,
                    userId = viewModel.userId,
                    initialTab = initialTab,
                    ratingComposablesFactory = ratingComposablesFactory,
                    ratingView = { AndroidView(factory = { injectRatingView() }) },
                    badgesView = { AndroidView(factory = { injectBadgesView() }) },
                    scrollToAdEvent = scrollToAdEvent,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onShareUserProfile = ::shareUserProfile,
                    onAdClick = ::showAdDetails,
                    onTabChanged = { tab ->
                        when (tab) {
                            // Only switching to the ratings tab is tracked.
                            UserAdsTab.RATINGS -> tracker.trackPage("ratings_profile_click")
                            else -> {
                                /* do nothing */
                            }
                        }
                    },
                )
            }
        }

        observeEvents()
    }
}
