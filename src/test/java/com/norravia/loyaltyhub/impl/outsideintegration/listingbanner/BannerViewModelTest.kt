/*
 * Builds BannerViewModel from fakes whose answers read this class's mutable fields. Each step
 * changes the flags, the login state or the welcome program's status, then builds a fresh view
 * model to see which banner it starts. The banners are three relaxed mocks served by Provider from
 * a map keyed by class. The chosen banner gets init, and because the same mocks are reused, verify
 * counts add up across steps. Events are collected on the same unconfined dispatcher as Main, so
 * an event sent during refreshBanner is already in the list when the call returns.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerEvent
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward.RewardBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin.SignInBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.VerifyPhoneBanner
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Which banner the listing shows: the kill flag hides all, the reward banner unless the welcome program is on, the
 * sign-in banner for a guest, the phone verification banner when the program asks for it (with the user's status), and a
 * failed status request falls back to the reward banner; right after a login a not eligible user is told so.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BannerViewModelTest {

    private val dispatcher = UnconfinedTestDispatcher()
    private val flags = mutableSetOf<String>()
    private var loggedIn = true
    /**
     * Throws by default, so getUserStatus fails until a step sets a status; the answer wraps each
     * result in a ServerResponse when it is called.
     */
    private var status: () -> UserStatus = { error("offline") }

    /**
     * Shared by every view model in a test, so the verify counts below are running totals.
     */
    private val reward = mockk<RewardBanner>(relaxed = true)
    private val signIn = mockk<SignInBanner>(relaxed = true)
    private val verifyPhone = mockk<VerifyPhoneBanner>(relaxed = true)

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Each fake reads flags, loggedIn and status when it is called, not when it is built.
     */
    private fun viewModel() = BannerViewModel(
        experimentHelper = mockk<ExperimentHelper> { every { isFeatureFlagEnabled(any()) } answers { firstArg<String>() in flags } },
        userSession = mockk<UserSession> { every { isUserLoggedIn() } answers { loggedIn } },
        welcomeProgramApi = mockk<WelcomeProgramApi> { coEvery { getUserStatus() } answers { ServerResponse(status()) } },
        banners = mapOf<Class<out Banner>, Provider<Banner>>(
            RewardBanner::class.java to Provider { reward },
            SignInBanner::class.java to Provider { signIn },
            VerifyPhoneBanner::class.java to Provider { verifyPhone },
        ),
        locale = Locale.ROOT,
    )

    @Test
    fun `the flags, the user's session and the welcome program's status choose the banner`() {
        // With BL-3206 set, refreshBanner starts none of the three banners.
        flags += "BL-3206"
        viewModel().refreshBanner()
        verify(exactly = 0) { reward.init(any()); signIn.init(any()); verifyPhone.init(any()) }

        flags.clear()
        viewModel().refreshBanner()
        verify(exactly = 1) { reward.init(any()) }

        // BL-2928 on and a guest: the sign-in banner is started.
        flags += "BL-2928"
        loggedIn = false
        viewModel().refreshBanner()
        verify(exactly = 1) { signIn.init(any()) }

        loggedIn = true
        // With VERIFICATION_REQUIRED, the phone banner gets the whole status object through
        // setUserStatus and is started, one call of each.
        val required = UserStatus(Status.VERIFICATION_REQUIRED, LoyaltyContext(LoyaltyContext.Status.NOT_JOINED), rewardsCount = 3)
        status = { required }
        viewModel().refreshBanner()
        verify(exactly = 1) { verifyPhone.setUserStatus(required); verifyPhone.init(any()) }

        // A failing status request falls back to the reward banner, which brings its init count to
        // two.
        status = { error("offline") }
        viewModel().refreshBanner()
        verify(exactly = 2) { reward.init(any()) }
    }

    @Test
    fun `right after a login a member who is not eligible for the welcome program is told so`() {
        // Both flags are on, and the status says NOT_ELIGIBLE for a member who has JOINED.
        flags += listOf("BL-2928", "UL-3372")
        status = { UserStatus(Status.NOT_ELIGIBLE, LoyaltyContext(LoyaltyContext.Status.JOINED)) }
        val viewModel = viewModel()
        val events = mutableListOf<BannerEvent>()
        // The collector starts first; on the unconfined dispatcher it runs at once up to its first
        // suspension, so it sees the event sent during refreshBanner.
        TestScope(dispatcher).launch { viewModel.events.collect { events += it } }

        // With isAfterLogin true the event is sent, and the reward banner is still started.
        viewModel.refreshBanner(isAfterLogin = true)

        assertEquals(listOf(BannerEvent.NotEligibleForWelcomeProgram(LoyaltyContext.Status.JOINED)), events)
        verify(exactly = 1) { reward.init(any()) }
    }
}
