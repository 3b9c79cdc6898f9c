/*
 * Opens CandidateProfileActivity from the intent that AttachCvActivity.goToCP starts, selects the
 * preferences tab, and waits for its data. The jobs API host is passed through LocalHttpsProxy to
 * StandInServer and each request body is kept in the shared sent list. A position is added by
 * typing into the positions screen's search bar, after enableSuggestions switches its flag on
 * through Laquesis' repository. A location is set by answering the location chooser's request with
 * a Location. Each test checks the saved body and a reload.
 */
package com.syletia.jobs.candidateprofile.impl.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norravia.common.location.Location
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit.PreferencesOccupancyEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab.PreferencesComposeFragment
import com.syletia.jobs.design.SEARCH_BAR_VIEW
import com.syletia.laquesis.domain.repository.AbTestDataRepository
import com.syletia.laquesis.main.Laquesis
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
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
 * The preferences tab's edits in the program's graph against the stand-in server on the jobs API's host: a position
 * added through the auto-suggest screen, a location chosen in the location chooser; each is sent and reloaded.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PreferencesEditGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    /**
     * The list is a field because the proxy handler adds to it while the tests read it. Being
     * copy-on-write, it can be appended on one thread while it is searched on another.
     */
    private val sent = CopyOnWriteArrayList<String>()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * Returns false rather than failing when nothing matches yet, so it can be polled.
     */
    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** The card's icon (clickable, no text) beside its [title]. */
    private fun cardIcon(title: String) =
        compose.onNode(hasClickAction() and hasAnySibling(hasText(title)) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))

    /** Opens the preferences tab as the CV settings open the candidate profile, and runs [block] on its activity. */
    private fun withPreferencesTab(block: (CandidateProfileActivity) -> Unit) {
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            val settings = Robolectric.buildActivity(AttachCvActivity::class.java).setup().get()
            settings.goToCP()
            ActivityScenario.launch<CandidateProfileActivity>(shadowOf(settings).nextStartedActivity).use { scenario ->
                lateinit var activity: CandidateProfileActivity
                scenario.onActivity { activity = it }
                activity.findViewById<TabLayout>(com.syletia.jobs.candidateprofile.impl.R.id.tabs)!!.getTabAt(2)!!.select()
                waitUntil { activity.supportFragmentManager.fragments.any { it is PreferencesComposeFragment && it.view != null } }
                waitUntil { exists(hasText("Courier")) }
                block(activity)
            }
        }
    }

    /** Turns on the suggestions' flag (JOBS-3908) as Laquesis' QA override does, once Laquesis has started. */
    private fun enableSuggestions() {
        // Laquesis must be ready before its instance's fields are read.
        waitUntil { Laquesis.isReady() }
        // Reflection reaches the private isFlagEnabledUseCase and, through it, its
        // abTestDataRepository.
        val useCase = Laquesis::class.java.getDeclaredField("isFlagEnabledUseCase").apply { isAccessible = true }.get(Laquesis.instance)
        val repository = useCase.javaClass.getDeclaredField("abTestDataRepository").apply { isAccessible = true }.get(useCase) as AbTestDataRepository
        // The override runs on its own thread, and join waits until it has finished before the
        // test goes on.
        thread { repository.overrideDefinitions("!!jobs-3908") }.join()
    }

    private fun openPositions(activity: CandidateProfileActivity) {
        cardIcon("PREFERRED POSITIONS").performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is PreferencesOccupancyEditFragment && it.view != null } }
    }

    @Test
    fun `a suggested position is added to the preferred positions and saved`() {
        // Called before the tab opens, so the flag is already set when the positions screen is
        // built.
        enableSuggestions()
        withPreferencesTab { activity ->
            openPositions(activity)
            compose.onNode(hasTestTag(SEARCH_BAR_VIEW)).performTextInput("ware")
            waitUntil { sent.any { "\"operationName\":\"AutoSuggest\"" in it } && exists(hasText("Warehouse worker")) }
            // The AutoSuggest request must ask for type occupation with the typed phrase ware.
            assertTrue(sent.last { "AutoSuggest" in it }.let { "\"type\":\"occupation\"" in it && "\"searchPhrase\":\"ware\"" in it })
            compose.onNode(hasText("Warehouse worker") and hasClickAction()).performClick()

            waitUntil { sent.any { "\"operationName\":\"SavePreferredJobTitle\"" in it } }
            val saved = sent.last { "SavePreferredJobTitle" in it }
            // The suggestion is appended after the two positions already held, and the whole list
            // is sent as the input.
            assertTrue(saved, "\"input\":[\"Taxi driver\",\"Courier\",\"Warehouse worker\"]" in saved)
            // Two CandidateProfileNewJob requests mean the first load plus the reload after the
            // save.
            waitUntil { sent.count { "\"operationName\":\"CandidateProfileNewJob\"" in it } == 2 }
        }
    }

    @Test
    fun `the location chosen in the location chooser is saved with the chosen range`() {
        withPreferencesTab { activity ->
            cardIcon("PREFERRED LOCATION").performClick()
            waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals("com.norravia.locationchooser.open", request.action)
            // Gdansk, with cityId 5659 and no district, is returned as the chooser's result under
            // the location extra.
            val gdansk = Location(name = "Gdansk", cityId = "5659", districtId = null)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("location", gdansk))

            waitUntil { sent.any { "\"operationName\":\"PreferredWorkLocation\"" in it } }
            val saved = sent.last { "PreferredWorkLocation" in it }
            // The body carries city 5659 as a number, the null district as 0, and a distance of
            // 30.
            assertTrue(saved, "\"name\":\"Gdansk\",\"city\":5659,\"district\":0" in saved && "\"distance\":30" in saved)
            waitUntil { exists(hasText("Gdansk", substring = true)) }
        }
    }
}
