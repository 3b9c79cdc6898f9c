/*
 * Checks the loyalty hub's section view models and the LoyaltyHubViewModel helpers against a
 * relaxed LoyaltyHubService and a strict LoyaltyHubServicePublic. Main is an unconfined
 * dispatcher, so loadData and the hub's start-up work have finished before each assertion. Each
 * section view model gets a ServerResponse from getActiveRewards, getBalance or getChallenges, and
 * the test reads the StateFlow values the screen shows. A fresh hub emits NavToLoginScreen with no
 * other call, so it asks for the opt-in status when it is built. For a member it loads the section
 * view models handed to it.
 */
package com.norravia.loyaltyhub.impl

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.util.Tracker
import com.norravia.delivery.sectionflow.ErrorItem
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel.Companion.toPriceValue
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel
import com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel
import com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesViewModel
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.loyaltyhub.impl.model.hub.ChallengeDTO
import com.norravia.loyaltyhub.impl.model.hub.Balance
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.OptInStatusPayloadPublic
import com.norravia.loyaltyhub.model.optin.OptInStatusValue
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hub's rules: which rewards show, how a failed load leaves the balance, how the hub treats
 * members and non-members, and its terms, price and date helpers.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LoyaltyHubRulesTest {

    /**
     * Relaxed, so calls with no stub, such as logVisit, return defaults and can still be counted
     * with coVerify.
     */
    private val service = mockk<LoyaltyHubService>(relaxed = true)
    /**
     * Strict: getOptInStatus has to be stubbed before any hub view model is built.
     */
    private val servicePublic = mockk<LoyaltyHubServicePublic>()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the id, the usedUp and expired flags and the expiry time vary between rewards; the
     * fixed true and Data(2, 0) are the same for each one.
     */
    private fun freeShipment(id: String, expiresAt: String, usedUp: Boolean = false, expired: Boolean = false) =
        RewardWithUsage.FreeShipment(id, usedUp, true, expired, expiresAt, RewardWithUsage.FreeShipment.Data(2, 0))

    @Test
    fun `active rewards keep the usable ones, soonest to expire first, three of them on the hub`() = runTest {
        // Six rewards out of order: "used" and "expired" are dropped, and the other four come back
        // sorted by expiry, 2, 10, 20 then 30 December.
        coEvery { service.getActiveRewards() } returns ServerResponse(
            listOf(
                freeShipment("late", "2026-12-30T10:00:00Z"),
                freeShipment("used", "2026-12-01T10:00:00Z", usedUp = true),
                freeShipment("soon", "2026-12-02T10:00:00Z"),
                freeShipment("expired", "2026-11-01T10:00:00Z", expired = true),
                freeShipment("mid", "2026-12-10T10:00:00Z"),
                freeShipment("later", "2026-12-20T10:00:00Z"),
            )
        )
        val viewModel = ActiveRewardsViewModel(service)
        viewModel.loadData()

        assertEquals(listOf("soon", "mid", "later", "late"), viewModel.activeRewards.value.map { it.sourceId })
        // The limited list is the first three of the sorted four, while activeRewardsSize counts
        // all four usable rewards.
        assertEquals(listOf("soon", "mid", "later"), viewModel.activeRewardsLimited.value.map { it.sourceId })
        assertEquals(4, viewModel.activeRewardsSize.value)
    }

    @Test
    fun `a fixed-price delivery reward is named as fixed-price delivery, not as free shipments`() {
        val reward = RewardWithUsage.DeliveryFeeFixedPrice(
            "fixed", false, true, false, "2026-12-30T10:00:00Z", RewardWithUsage.DeliveryFeeFixedPrice.Data(2, 0, 999)
        )
        val resources = RuntimeEnvironment.getApplication().resources
        // rewardNameResId is a plurals resource; rewardsAvailable() picks the quantity form and is
        // also the format argument.
        assertEquals(
            "Reward delivery fixed price",
            resources.getQuantityString(reward.rewardNameResId, reward.rewardsAvailable(), reward.rewardsAvailable())
        )
    }

    @Test
    fun `a failed balance request fails the load and keeps the last balance`() = runTest {
        coEvery { service.getBalance() } returns ServerResponse(Balance(120))
        val viewModel = BalanceViewModel(service)
        viewModel.loadData()
        assertEquals(120, viewModel.balance.value)

        // A response with errors and no data: loadData throws with the first error's message
        // "Down", and the balance flow still holds 120.
        coEvery { service.getBalance() } returns ServerResponse(errors = listOf(ErrorItem("UNAVAILABLE", "Down")))
        assertEquals("Down", runCatching { viewModel.loadData() }.exceptionOrNull()?.message)
        assertEquals(120, viewModel.balance.value)
    }

    @Test
    fun `challenges show only the types and prizes the hub knows, with their dates written out`() = runTest {
        // Every challenge has the same dates: a start on 5 March, an end on 31 March, one step
        // completed on 6 March and one step with no date.
        fun challenge(id: String, type: ChallengeDTO.Type, prize: ChallengeDTO.Prize) = ChallengeDTO(
            id, type, true, "2024-03-05T12:00:00Z", "2024-03-31T12:00:00Z", prize,
            steps = listOf(ChallengeDTO.Step(1, "2024-03-06T12:00:00Z"), ChallengeDTO.Step(2)),
        )
        // Of the three challenges only SELL with a Points prize is kept; POST_AD and the BOOSTER
        // with an Unknown prize are left out, so single() holds.
        coEvery { service.getChallenges() } returns ServerResponse(
            listOf(
                challenge("sell", ChallengeDTO.Type.SELL, ChallengeDTO.Prize.Points(50)),
                challenge("post", ChallengeDTO.Type.POST_AD, ChallengeDTO.Prize.Points(10)),
                challenge("unknown prize", ChallengeDTO.Type.BOOSTER, ChallengeDTO.Prize.Unknown),
            )
        )
        // Locale.UK writes dates as day, month name and year, so "2024-03-05T12:00:00Z" becomes "5
        // March 2024".
        val viewModel = ChallengesViewModel(service, Locale.UK)
        viewModel.loadData()

        val shown = viewModel.challenges.value.single()
        assertEquals(Challenge.Type.Sell("sell"), shown.type)
        assertEquals(Challenge.Prize.Points(50), shown.prize)
        assertEquals("5 March 2024" to "31 March 2024", shown.startDate to shown.expirationDate)
        // A step with no completion time gets a null date, not an empty string.
        assertEquals(listOf("6 March 2024", null), shown.steps.map { it.completionDate })
    }

    /**
     * Builds the hub with the default deep-link payload in its handle, PLN mapped to "zł", and US
     * formatting.
     */
    private fun hubViewModel() = LoyaltyHubViewModel(
        SavedStateHandle(mapOf(LoyaltyHubContract.DEEPLINKING_PAYLOAD_KEY to LoyaltyHubContract.defaultPayload)),
        service,
        servicePublic,
        TrackingHelper(mockk<Tracker>(relaxed = true)),
        mapOf("PLN" to "zł"),
        Locale.US,
    )

    @Test
    fun `the hub loads its sections for a member and sends anyone else to join`() = runTest {
        val variant = OptInStatus.Variant(VariantIdValue.D, pointsPerCurrency = 1, pointsCap = 300)
        coEvery { servicePublic.getOptInStatus() } returns
            OptInStatusPayloadPublic(OptInStatus(OptInStatusValue.OPTED_IN, variant = variant))
        coEvery { service.getBalance() } returns ServerResponse(Balance(40))
        val member = hubViewModel()
        val balance = BalanceViewModel(service)
        // setSectionVMs makes the hub load the balance section: its balance reads 40 although its
        // own loadData is never called here.
        member.setSectionVMs(listOf(balance))
        // After onRedeemItem, the checks below find logVisit called twice in all and ResetScroll
        // as the first event.
        member.onRedeemItem()

        assertEquals(variant, member.variant.value)
        assertFalse(member.isLoading.value)
        assertEquals(40, balance.balance.value)
        coVerify(exactly = 2) { service.logVisit() }
        assertEquals(LoyaltyHubViewModel.Event.ResetScroll, member.events.first())

        coEvery { servicePublic.getOptInStatus() } returns
            OptInStatusPayloadPublic(OptInStatus(OptInStatusValue.NOT_OPTED_IN))
        // For a user who has not opted in, the first event of a fresh hub is NavToLoginScreen, and
        // no section is set.
        assertEquals(LoyaltyHubViewModel.Event.NavToLoginScreen, hubViewModel().events.first())
    }

    @Test
    fun `terms links, prices in cents and the December check`() {
        // The map is keyed by the two link texts, and the variant link for E ends with
        // "test-group-e-terms".
        val general = LoyaltyHubViewModel.prepareTermsAndConditionsClickableItemsMap("terms", "variant terms", VariantIdValue.E)
        assertEquals(setOf("terms", "variant terms"), general.keys)
        assertTrue(general.getValue("variant terms").endsWith("test-group-e-terms"))

        // Amounts are in cents: 12345 becomes 123.45, written with US separators.
        assertEquals("123.45", 12345.toPriceValue(NumberFormat.getInstance(Locale.US)))

        // The result is true only when both times fall in December of the same year: 5 and 20
        // December 2026 pass, December 2025 against 2026 fails, and November against December
        // fails.
        assertTrue(LoyaltyHubViewModel.transactionDatesAreTheSameDecember("2026-12-05T12:00:00Z", "2026-12-20T12:00:00Z"))
        assertFalse(LoyaltyHubViewModel.transactionDatesAreTheSameDecember("2025-12-05T12:00:00Z", "2026-12-20T12:00:00Z"))
        assertFalse(LoyaltyHubViewModel.transactionDatesAreTheSameDecember("2026-11-15T12:00:00Z", "2026-12-20T12:00:00Z"))
    }
}
