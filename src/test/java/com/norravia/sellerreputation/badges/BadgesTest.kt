/*
 * Exercises the seller badges: the controller decides by country code whether badges are on, picks
 * new achievements, starts the achieved screen and fills badge views. Service items are mapped to
 * Badge models, the use case fetches pending achievements and turns failures into an empty list,
 * and the view model fetches only for a signed-in user and replays what it found. One unconfined
 * test dispatcher backs Main and the mocked io and main dispatchers, so every launched coroutine
 * runs inline and results can be checked on the next line.
 */
package com.norravia.sellerreputation.badges

import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.norravia.sellerreputation.badges.ui.BadgePendingAchievementViewModel
import com.norravia.sellerreputation.badges.usecase.BadgePendingAchievementUseCase
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * Both io and main return the same unconfined dispatcher, so the use case's dispatcher
     * switches never defer work.
     */
    private val dispatchers = mockk<AppCoroutineDispatchers> {
        every { io } returns dispatcher
        every { main } returns dispatcher
    }
    /**
     * The controller is built for country "pl", where badges are on; "kz" builds one where they
     * are off.
     */
    private val controller = BadgesControllerImpl("pl")

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Wraps the given items as the body of a service response.
     */
    private fun response(vararg items: BadgeResponse.Item) = BadgeResponse(body = items.toList())

    @Test
    fun `badges show only in their countries`() {
        assertTrue(controller.isAnyEnabled())
        assertFalse(BadgesControllerImpl("kz").isAnyEnabled())
        // A null badge type is never enabled, even in a country with badges.
        assertFalse(controller.isEnabled(null))
    }

    @Test
    fun `a badge is new only while the level its amount reaches has not been shown`() {
        // Both have amount 12; only the shown-level names differ, and the one naming "delivery_10"
        // counts as already shown.
        val notShown = Badge(BadgeType.Delivery, 12, listOf("delivery_5"))
        val shown = Badge(BadgeType.Delivery, 12, listOf("delivery_10"))
        val noLevel = Badge(BadgeType.Delivery, 0)
        val unknownType = Badge(null, 50)

        // Of the four, a zero amount reaches no level and a null type is skipped, so only notShown
        // is new.
        assertEquals(listOf(notShown), controller.getNewAchievementBadges(listOf(notShown, shown, noLevel, unknownType)))
        // With badges off for the country, no badge is new.
        assertEquals(emptyList<Badge>(), BadgesControllerImpl("kz").getNewAchievementBadges(listOf(notShown)))
    }

    @Test
    fun `the service's items map to badges, unknown names to no type and no amount to 0`() {
        // An item with an unknown name maps to a null type, and one with no data maps to amount 0.
        val badges = response(
            BadgeResponse.Item("delivery", BadgeResponse.Item.Data(7), listOf("delivery_5")),
            BadgeResponse.Item("unknown", null, null),
        ).mapToModel()

        // Badge(null, 0) matching the second item shows that a null shown-level list maps to the
        // same value as the default.
        assertEquals(listOf(Badge(BadgeType.Delivery, 7, listOf("delivery_5")), Badge(null, 0)), badges)
    }

    @Test
    fun `the achieved screen opens with the new badges, and not for none`() {
        // The activity is created but not set up; the shadow still records the activities it
        // starts.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val badge = Badge(BadgeType.Delivery, 5)

        // An empty list starts nothing, so the screen never opens with no badges.
        controller.showAchievedActivity(activity, emptyList())
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.showAchievedActivity(activity, listOf(badge))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BadgeAchievedActivity::class.java.name, intent.component?.className)
        // The badges travel as a parcelable list under the "badges" key.
        assertEquals(listOf(badge), intent.getParcelableArrayListExtra<Badge>("badges"))
    }

    @Test
    fun `the badge views list achieved badges only and a click tracks the badge type`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val container = LinearLayout(activity)
        val tracked = mutableListOf<String>()

        // The zero-amount badge gets no view, so one child stays.
        controller.showBadges(listOf(Badge(BadgeType.Delivery, 30), Badge(BadgeType.Delivery, 0)), container, true) { tracked += it }

        assertEquals(1, container.childCount)
        assertEquals("30 deliveries completed", container.getChildAt(0).findViewById<TextView>(R.id.badgeDescription).text.toString())
        container.getChildAt(0).performClick()
        // The click reports a tracking name built from the badge type.
        assertEquals(listOf("badge_delivery_click"), tracked)
    }

    @Test
    fun `pending achievements are the new badges, a failed call gives none`() = runTest(dispatcher) {
        val service = mockk<KhonorService>()
        val useCase = BadgePendingAchievementUseCase(controller, dispatchers, service)
        // The stub matches only country "pl" and user "42"; fetchPendingAchievements takes them as
        // user id, then country.
        every { service.getBadgeInformation(any(), "pl", "42") } returns
            response(BadgeResponse.Item("delivery", BadgeResponse.Item.Data(5), emptyList()))

        assertEquals(listOf(Badge(BadgeType.Delivery, 5)), useCase.fetchPendingAchievements("42", "pl"))

        // Any service failure with an IOException makes the use case return no badges instead of
        // throwing.
        every { service.getBadgeInformation(any(), any(), any()) } throws IOException("no network")
        assertEquals(emptyList<Badge>(), useCase.fetchPendingAchievements("42", "pl"))
    }

    @Test
    fun `the view model fetches for a logged-in user only and emits what is new`() = runTest(dispatcher) {
        val useCase = mockk<BadgePendingAchievementUseCase>()
        // The session starts signed out with no user id; its stubs are changed below, after the
        // view model was built.
        val session = mockk<UserSession> {
            every { isUserLoggedIn } returns false
            every { userId } returns null
        }
        val badges = listOf(Badge(BadgeType.Delivery, 5))
        coEvery { useCase.fetchPendingAchievements("42", "pl") } returns badges
        val viewModel = BadgePendingAchievementViewModel("pl", session, useCase)

        viewModel.fetchPendingAchievements()
        // Signed out, the view model does not call the use case at all.
        coVerify(exactly = 0) { useCase.fetchPendingAchievements(any(), any()) }

        // The view model reads the session on each call, so the new stubs apply without building a
        // new view model.
        every { session.isUserLoggedIn } returns true
        every { session.userId } returns "42"
        viewModel.fetchPendingAchievements()
        // The one emitted list is held in the replay cache, so a collector that subscribes later
        // still receives it.
        assertEquals(listOf(badges), viewModel.pendingAchievements.replayCache)
    }
}
