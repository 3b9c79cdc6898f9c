/*
 * Shows a banner on the search page asking the user to verify their phone, and hides it for a set
 * number of days after the user closes it. init decides whether to show it: it checks the stored
 * close time and, if the banner may show, logs a BANNER_SHOWN tracking event and publishes
 * VerifyPhoneBannerData to state. User inputs arrive through input and run on the inherited
 * coroutine scope. Close saves the current time and hides the banner. CTA emits a phone
 * verification event carrying the reward count from setUserStatus. OpenUrl is passed to
 * handleTextLinkInput.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone

import android.content.SharedPreferences
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.UserStatus
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerEvent
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerInput
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.bannerWasClosedMoreThanNDaysAgo
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin.handleTextLinkInput
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import com.norravia.phoneverification.contract.PhoneVerificationIntegration
import java.time.Instant
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Preference key under which onClose saves the close time as ISO-8601 text, which init later reads
 * back through bannerWasClosedMoreThanNDaysAgo.
 */
private const val VERIFY_PHONE_BANNER_ON_SEARCH_SCREEN_CLOSED = "verify_phone_banner_on_search_screen_closed"

/**
 * Day count passed to bannerWasClosedMoreThanNDaysAgo as the hide window after a close.
 */
private const val HIDE_DAYS_PERIOD = 5

class VerifyPhoneBanner @Inject constructor(
    private val trackingHelper: TrackingHelper,
    @Named("main_preferences")
    private val preferences: SharedPreferences,
    val phoneVerificationIntegration: PhoneVerificationIntegration
) : Banner() {

    /**
     * Reward count sent with the CTA event; it stays 0 until setUserStatus runs, so a CTA tap
     * before that sends 0.
     */
    private var amountOfRewardsWillBeGranted = 0

    /**
     * A null value means the banner is hidden; only init sets it to VerifyPhoneBannerData, and
     * onClose clears it.
     */
    override val state: MutableStateFlow<VerifyPhoneBannerData?> = MutableStateFlow(null)

    fun setUserStatus(userStatus: UserStatus) {
        amountOfRewardsWillBeGranted = userStatus.rewardsCount
    }

    override fun input(input: BannerInput) {
        // Runs in a coroutine so the suspending events.send can be called from this non-suspending
        // entry point.
        scope.launch {
            when (input) {
                BannerInput.Close -> onClose()
                BannerInput.CTA -> events.send(BannerEvent.PhoneVerification(amountOfRewardsWillBeGranted))
                is BannerInput.OpenUrl -> handleTextLinkInput(input)
            }
        }
    }

    private fun onClose() {
        // apply writes in the background, so a later init in the same process sees the new close
        // time through the same SharedPreferences instance.
        preferences.edit()
            .putString(VERIFY_PHONE_BANNER_ON_SEARCH_SCREEN_CLOSED, Instant.now().toString())
            .apply()

        state.value = null
    }

    override fun init() {
        if (preferences.bannerWasClosedMoreThanNDaysAgo(
                VERIFY_PHONE_BANNER_ON_SEARCH_SCREEN_CLOSED,
                HIDE_DAYS_PERIOD
            )
        ) {
            // Tracking fires only on the show path, tagged as unverified phone on the search page.
            trackingHelper.handleTrackingEvent(
                TrackingEvent(
                    eventType = TrackingEventType.Click.BANNER_SHOWN,
                    params = mapOf(
                        TrackingParameters.BANNER_VERIFIED_PHONE to false
                    ),
                    page = TrackingEventType.Page.SEARCH_PAGE,
                )
            )
            state.value = VerifyPhoneBannerData
        }
    }
}
