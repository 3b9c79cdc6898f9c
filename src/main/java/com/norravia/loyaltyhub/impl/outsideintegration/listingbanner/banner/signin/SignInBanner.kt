/*
 * Shows a sign-in banner whose visibility is held in a nullable state flow. init publishes
 * SignInBannerData unless a stored close timestamp is too recent, and input turns user actions
 * into banner events or hides the banner. Closing stores the current instant as an ISO-8601 string
 * in shared preferences and clears the state, so the next init checks that timestamp against
 * HIDE_DAYS_PERIOD.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin

import android.content.SharedPreferences
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerEvent
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerInput
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.bannerWasClosedMoreThanNDaysAgo
import java.time.Instant
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private const val HIDE_DAYS_PERIOD = 5
private const val SIGN_IN_BANNER_ON_SEARCH_SCREEN_CLOSED =
    "sign_in_banner_on_search_screen_closed"

class SignInBanner @Inject constructor(
    @Named("main_preferences") private val preferences: SharedPreferences
) : Banner() {

    /**
     * Null means hidden and the single data object means shown, so the state carries no per-banner
     * content.
     */
    override val state = MutableStateFlow<SignInBannerData?>(null)

    // Remembers when the banner was closed so it stays hidden for HIDE_DAYS_PERIOD days
    private fun onClose() {
        preferences.edit()
            .putString(SIGN_IN_BANNER_ON_SEARCH_SCREEN_CLOSED, Instant.now().toString())
            .apply()
        // Clearing the state hides the banner at once instead of waiting for the next init.
        state.value = null
    }

    /**
     * The state is only ever set to shown here. If the check fails, the state keeps its current
     * value, which is null on a fresh instance.
     */
    override fun init() {
        if (preferences.bannerWasClosedMoreThanNDaysAgo(
                SIGN_IN_BANNER_ON_SEARCH_SCREEN_CLOSED,
                HIDE_DAYS_PERIOD
            )
        ) {
            state.value = SignInBannerData
        }
    }

    override fun input(input: BannerInput) {
        // Handling runs in a coroutine because sending events suspends, so input itself returns
        // immediately.
        scope.launch {
            when (input) {
                is BannerInput.Close -> onClose()
                is BannerInput.CTA -> events.send(BannerEvent.LoginScreen)
                is BannerInput.OpenUrl -> handleTextLinkInput(input)
            }
        }
    }
}

/**
 * Written as an extension so any Banner can forward a text-link tap as an OpenUrl event carrying
 * the same url.
 */
suspend fun Banner.handleTextLinkInput(
    input: BannerInput.OpenUrl
) {
    events.send(BannerEvent.OpenUrl(input.url))
}
