/*
 * Opens CandidateProfileActivity with the intent that AttachCvActivity.goToCP starts. openProfile
 * first checks that this intent resolves to that activity. It passes the jobs API host through
 * LocalHttpsProxy to StandInServer and records each request body. The tests select tabs in the
 * activity's TabLayout, wait for the matching fragment's view, and drive either its Compose nodes
 * or its plain views. Compose waits go through the compose rule's waitUntil. View-only waits go
 * through idleUntil, which runs the main looper itself. Changes that are saved are checked twice:
 * by the body sent, and by a second settings or preferences request followed by the updated
 * screen.
 */
package com.syletia.jobs.candidateprofile.impl.profile

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.DashboardComposeFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.settings.NotificationSettingsFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab.PreferencesComposeFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The candidate profile in the program's graph, opened as the CV settings open it (its profile tab, by the
 * candidate profile helper's intent), its dashboard's recommendations and its preferences from the stand-in server on the
 * jobs API's host; the dashboard's notifications banner opens the notifications settings sheet, which sends a change;
 * the dashboard's profile card changes who sees the profile.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CandidateProfileGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls for up to 60 seconds, advancing the main looper 50 ms before each check of the
     * condition.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Runs the main looper until [condition] holds (views only: the compose rule wants a composition to wait on). */
    private fun idleUntil(condition: () -> Boolean) {
        // The limit is wall-clock time, 60 seconds from now. The check throws "timed out" once it
        // passes.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short sleep lets other threads, such as the one answering requests, make
            // progress between looper runs.
            Thread.sleep(20)
        }
    }

    /** Opens the candidate profile as the CV settings open it, against the stand-in server; [check] gets the bodies sent. */
    private fun openProfile(check: (CandidateProfileActivity, List<String>) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        val sent = CopyOnWriteArrayList<String>()
        // Only the request bodies are recorded, so tests search for operation names and input
        // fields.
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            val settings = Robolectric.buildActivity(AttachCvActivity::class.java).setup().get()
            settings.goToCP()
            val intent = shadowOf(settings).nextStartedActivity
            // Resolving through the package manager proves that the intent opens
            // CandidateProfileActivity before it is launched.
            assertEquals(CandidateProfileActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            ActivityScenario.launch<CandidateProfileActivity>(intent).use { scenario ->
                lateinit var activity: CandidateProfileActivity
                scenario.onActivity { activity = it }
                check(activity, sent)
            }
        }
    }

    @Test
    fun `the CV settings open the profile tab, the dashboard's banner is dismissed and its recommendation opens its ad`() {
        openProfile { activity, sent ->
            val tabs = activity.findViewById<TabLayout>(com.syletia.jobs.candidateprofile.impl.R.id.tabs)!!
            // The TabLayout has four tabs. These tests use index 0 for the dashboard, 1 for the
            // profile and 2 for the preferences.
            assertEquals(4, tabs.tabCount)
            // The intent from the CV settings is expected to land on the profile tab, index 1.
            idleUntil { tabs.selectedTabPosition == 1 }

            tabs.getTabAt(0)!!.select()
            idleUntil { activity.supportFragmentManager.fragments.any { it is DashboardComposeFragment && it.view != null } }
            waitUntil { compose.onAllNodes(hasText("Taxi driver")).fetchSemanticsNodes().isNotEmpty() }
            // The dashboard's recommendations are requested by the V2 operation.
            assertTrue(sent.any { "\"operationName\":\"CandidateProfileRecommendationsV2\"" in it })
            compose.onNodeWithText("Warsaw").assertExists()
            // While the notifications banner shows, the next recommendation (Krakow) lies below the list's composed items.
            waitUntil { compose.onAllNodes(hasText("Dismiss")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Dismiss").performClick()
            waitUntil { compose.onAllNodes(hasText("Krakow")).fetchSemanticsNodes().isNotEmpty() }
            // After Dismiss, the banner's Turn on notifications text is no longer in the tree.
            assertTrue(compose.onAllNodes(hasText("Turn on notifications")).fetchSemanticsNodes().isEmpty())
            compose.onNodeWithText("Taxi driver").performClick()
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals("pl.velvolin.activities.SingleAdActivity.open", opened.action)
            // Clicking the recommendation starts the single-ad screen by its action, carrying ad
            // id 601.
            assertEquals("601", opened.getStringExtra("adId"))
        }
    }

    @Test
    fun `the preferences tab shows the server's preferences and sends a chosen working time`() {
        openProfile { activity, sent ->
            val tabs = activity.findViewById<TabLayout>(com.syletia.jobs.candidateprofile.impl.R.id.tabs)!!
            tabs.getTabAt(2)!!.select()
            // The preferences tab is a Compose fragment, so its view is waited for with the looper
            // loop before the compose waits start.
            idleUntil { activity.supportFragmentManager.fragments.any { it is PreferencesComposeFragment && it.view != null } }
            waitUntil { compose.onAllNodes(hasText("Courier")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Krakow", substring = true).assertExists()

            // Scrolling first brings the option into the list's composed, laid-out items so the
            // click can reach it.
            compose.onNodeWithText("Part time").performScrollTo().performClick()
            waitUntil { sent.any { "\"operationName\":\"SavePreferredWorkingHoursV2\"" in it } }
            val saved = sent.last { "SavePreferredWorkingHoursV2" in it }
            // Part time is added to the full time already held: the list fulltime, parttime is
            // sent with type workingHours.
            assertTrue(saved, "\"list\":[\"fulltime\",\"parttime\"]" in saved && "\"type\":\"workingHours\"" in saved)
            // Two CandidateProfileNewJob requests mean the first load plus the reload after the
            // save.
            waitUntil { sent.count { "\"operationName\":\"CandidateProfileNewJob\"" in it } == 2 }
        }
    }

    @Test
    fun `the dashboard's notifications banner opens the settings sheet, which sends the chosen frequency`() {
        openProfile { activity, sent ->
            activity.findViewById<TabLayout>(com.syletia.jobs.candidateprofile.impl.R.id.tabs)!!.getTabAt(0)!!.select()
            idleUntil { activity.supportFragmentManager.fragments.any { it is DashboardComposeFragment && it.view != null } }
            waitUntil { compose.onAllNodes(hasText("Turn on notifications")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Turn on notifications").performClick()
            idleUntil { activity.supportFragmentManager.fragments.any { it is NotificationSettingsFragment && it.view != null } }
            val sheet = activity.supportFragmentManager.fragments.first { it is NotificationSettingsFragment }.requireView()
            val save = sheet.findViewById<View>(com.syletia.jobs.candidateprofile.impl.R.id.saveButton)
            // The sheet starts with Never chosen and Save disabled, so Save is enabled only by a
            // change of choice.
            assertTrue(sheet.findViewById<CompoundButton>(com.syletia.jobs.candidateprofile.impl.R.id.neverEmailChoice).isChecked)
            assertFalse(save.isEnabled)

            sheet.findViewById<View>(com.syletia.jobs.candidateprofile.impl.R.id.everydayEmailChoice).performClick()
            // Save is a plain view, so its enabling is waited for with the looper loop.
            idleUntil { save.isEnabled }
            save.performClick()
            waitUntil { sent.any { "\"operationName\":\"UpdateNotificationSettings\"" in it } }
            val update = sent.last { "UpdateNotificationSettings" in it }
            // Only the email frequency is sent; the body must not mention push at all.
            assertTrue(update, "\"email\":\"everyday\"" in update && "\"push\"" !in update)
            // A second settings request shows that the dashboard reloaded after the update. After
            // that, the banner must be gone.
            waitUntil { sent.count { "\"operationName\":\"CandidateProfileSettings\"" in it } == 2 }
            waitUntil { compose.onAllNodes(hasText("Turn on notifications")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun `the dashboard's profile card sends the chosen visibility and shows the saved one`() {
        openProfile { activity, sent ->
            activity.findViewById<TabLayout>(com.syletia.jobs.candidateprofile.impl.R.id.tabs)!!.getTabAt(0)!!.select()
            idleUntil { activity.supportFragmentManager.fragments.any { it is DashboardComposeFragment && it.view != null } }
            waitUntil { compose.onAllNodes(hasText("Taxi driver")).fetchSemanticsNodes().isNotEmpty() }
            // The list is held by its node's id: its "Taxi driver" row scrolls out of view on the way down.
            val list = compose.onAllNodes(hasScrollAction()).filterToOne(hasAnyDescendant(hasText("Taxi driver"))).fetchSemanticsNode().id
            // Matching by the stored id finds the list even after the row used to locate it has
            // scrolled off and left the tree.
            compose.onNode(SemanticsMatcher("the dashboard's list") { node: SemanticsNode -> node.id == list })
                .performScrollToNode(hasText("Change visibility"))
            waitUntil { compose.onAllNodes(hasText("Employers you apply to")).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText("Change visibility").performClick()
            waitUntil { compose.onAllNodes(hasText("Only you can see your profile.")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Hidden").performClick()
            // Several nodes may read Save, so the last one is taken.
            compose.onAllNodesWithText("Save").onLast().performClick()
            waitUntil { sent.any { "\"operationName\":\"UpdateVisibilitySettings\"" in it } }
            val update = sent.last { "UpdateVisibilitySettings" in it }
            assertTrue(update, "\"input\":\"hidden\"" in update)
            // The settings are reloaded after the update, the sheet's text disappears, and the
            // card shows Hidden.
            waitUntil { sent.count { "\"operationName\":\"CandidateProfileSettings\"" in it } == 2 }
            waitUntil { compose.onAllNodes(hasText("Only you can see your profile.")).fetchSemanticsNodes().isEmpty() }
            waitUntil { compose.onAllNodes(hasText("Hidden")).fetchSemanticsNodes().isNotEmpty() }
            // The text for the former visibility is no longer shown.
            assertTrue(compose.onAllNodes(hasText("Employers you apply to")).fetchSemanticsNodes().isEmpty())
        }
    }
}
