/*
 * Decides whether to show a rewards banner on the search page and publishes its data through a
 * state flow. init runs in the inherited scope: it returns early if the stored close time is
 * recent, fetches applicable rewards, drops two reward kinds, and, if any remain, logs a shown
 * event and sets the state. A Close input logs a closed event, stores the current instant under
 * the same preference key and clears the state, so a later init inside the hide period does
 * nothing.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward

import android.content.SharedPreferences
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerInput
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.bannerWasClosedMoreThanNDaysAgo
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import java.time.Instant
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RewardBanner @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService,
    @Named("main_preferences") private val preferences: SharedPreferences,
    private val trackingHelper: TrackingHelper
) : Banner() {
    override fun init() {
        scope.launch {
            // Returns without fetching unless the helper reports the last close happened more than
            // HIDE_DAYS_PERIOD days ago.
            if (!preferences.bannerWasClosedMoreThanNDaysAgo(LOYALTY_BANNER_ON_SEARCH_SCREEN_CLOSED, HIDE_DAYS_PERIOD)) {
                return@launch
            }
            // A failure from the service or getOrThrow is caught here and ignored, so the state
            // keeps its current value.
            runCatching { loyaltyHubService.getApplicableRewards().getOrThrow() }
                .onSuccess { rewards ->
                    rewards.filter {
                        // Fixed-price delivery-fee and unknown rewards are dropped; if nothing
                        // remains, no event is logged and the state is left alone.
                        it !is RewardWithUsage.DeliveryFeeFixedPrice &&
                            it !is RewardWithUsage.Unknown
                    }.takeIf { it.isNotEmpty() }
                        ?.let { filteredRewards ->
                            val expiresAt = filteredRewards.first().expiresAt.let { Instant.parse(it) }
                            trackingHelper.handleTrackingEvent(
                                TrackingEvent(
                                    eventType = TrackingEventType.Click.BANNER_SHOWN,
                                    page = TrackingEventType.Page.SEARCH_PAGE,
                                    params = mapOf(TrackingParameters.BANNER_VERIFIED_PHONE to true)
                                )
                            )
                            state.value = RewardBannerData(
                                expiresAt,
                                filteredRewards
                            )
                        }
                }
        }
    }

    override fun input(input: BannerInput) {
        when (input) {
            BannerInput.Close -> onClose()
            else -> Unit
        }
    }

    private fun onClose() {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                eventType = TrackingEventType.Click.BANNER_CLOSED,
                page = TrackingEventType.Page.SEARCH_PAGE
            )
        )
        preferences.edit()
            .putString(LOYALTY_BANNER_ON_SEARCH_SCREEN_CLOSED, Instant.now().toString())
            .apply()
        state.value = null
    }

    /**
     * Starts null, so nothing is shown until init finds rewards.
     */
    override val state = MutableStateFlow<RewardBannerData?>(null)
}

private const val HIDE_DAYS_PERIOD = 5
private const val LOYALTY_BANNER_ON_SEARCH_SCREEN_CLOSED = "loyalty_banner_on_search_screen_closed"
