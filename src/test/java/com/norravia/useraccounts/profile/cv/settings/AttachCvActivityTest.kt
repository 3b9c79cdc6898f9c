/*
 * Runs AttachCvActivity inside the full application under Robolectric, once on its own and once
 * reached through the app's real navigation. The first test clicks the screen's button and
 * inspects the intent it started; the second signs in on the My account tab and walks through the
 * candidate profile's jobs dashboard to the CV sheet, using MyAccountTab's started, start and
 * waitFor to capture each intent, launch it and wait for its screen. Each captured intent is
 * resolved through the package manager, so the test also checks that its action is declared for
 * the expected activity class.
 */
package com.norravia.useraccounts.profile.cv.settings

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileActivity
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.DashboardComposeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.MyAccountTab
import pl.velvolin.start.StandInServerRunner

/**
 * The CV settings screen in the program's own graph: its candidate-profile helper opens the profile's CV section; from
 * the My account tab (signed in, against the stand-in server), the jobs dashboard's CV options open it by its action.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AttachCvActivityTest {

    /**
     * The empty rule sets no content itself; it drives whichever activity the scenario or the tab
     * has started.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `going on to the candidate profile opens its profile tab scrolled to the CV`() {
        // Clicking the button starts another activity instead of navigating in place, so the
        // outcome is read from the activity's shadow.
        ActivityScenario.launch(AttachCvActivity::class.java).use { scenario ->
            compose.onNodeWithText(application.getString(R.string.cp_ma_go_to_cp)).performClick()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivity
                assertEquals("com.syletia.jobs.candidateprofile.open", started.action)
                // The extra key is spelled tabChoosen as written; the default -1 makes a missing
                // extra fail instead of matching any tab.
                assertEquals(CandidateProfileTabs.PROFILE_TAB.ordinal, started.getIntExtra("tabChoosen", -1))
                // scrollToBottom defaults to false here, so only an extra set to true passes.
                assertTrue(started.getBooleanExtra("scrollToBottom", false))
            }
        }
    }

    @Test
    fun `the My account tab's jobs dashboard opens the dashboard, whose CV options open the CV settings`() {
        val tab = MyAccountTab(compose)
        // openSignedIn returns the main activity hosting the tab; later calls name that activity
        // or the profile as the one whose started intents to watch.
        val main = tab.openSignedIn()
        // The menu is held by its node's id: its greeting scrolls out of view on the way down.
        val menu = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Hello, Anna"))).fetchSemanticsNode().id
        // performScrollToNode scrolls that container until a descendant reading "Jobs dashboard"
        // is on screen, so the click below can reach it.
        compose.onNode(SemanticsMatcher("the tab's menu") { it.id == menu }).performScrollToNode(hasText("Jobs dashboard"))
        // started runs the click inside its block and returns the intent the main activity fired
        // during it.
        val intent = tab.started(main, "the candidate profile's intent") { compose.onNodeWithText("Jobs dashboard").performClick() }
        // resolveActivity with flags 0 looks the intent up among the declared activities; a null
        // result makes the comparison fail rather than throw.
        assertEquals(CandidateProfileActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val profile = tab.start(intent) as CandidateProfileActivity
        // The dashboard fragment needs a view before its compose content can exist, so this wait
        // comes before waiting on the CV options text.
        tab.waitFor("the dashboard") { profile.supportFragmentManager.fragments.any { it is DashboardComposeFragment && it.view != null } }
        tab.waitFor("the CV options", profile) { compose.onAllNodes(hasText("CV options")).fetchSemanticsNodes().isNotEmpty() }
        // Several nodes can carry "CV options"; the first one is scrolled into view before the
        // click.
        compose.onAllNodesWithText("CV options").onFirst().performScrollTo().performClick()
        // Either label is accepted, so the test passes whichever one the sheet offers for this
        // account.
        val cvAction = hasText("Add CV") or hasText("Change CV")
        tab.waitFor("the CV sheet") { compose.onAllNodes(cvAction).fetchSemanticsNodes().isNotEmpty() }

        val settings = tab.started(profile, "the CV settings' intent") { compose.onAllNodes(cvAction).onFirst().performClick() }
        assertEquals("com.norravia.attachcv.open", settings.action)
        assertEquals(AttachCvActivity::class.java.name, application.packageManager.resolveActivity(settings, 0)?.activityInfo?.name)
        tab.start(settings)
        // The CV settings screen is recognised by its go-to-profile button text, as in the first
        // test.
        tab.waitFor("the CV settings") {
            compose.onAllNodesWithText(application.getString(R.string.cp_ma_go_to_cp)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
