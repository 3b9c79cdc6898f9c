/*
 * Drives the employer profile through the app's real navigation against a LocalHttpsProxy whose
 * answers come from stubs/server/data.json plus four copied courier ads, set up once for the
 * class. profileIntent opens the home feed inside an AppRatingActivity, taps the jobs category and
 * takes the jobs homepage intent, then uses follow to tap the featured employer and capture the
 * profile intent. follow launches a screen, waits for a text, taps and returns the next started
 * intent without launching it. Each test then launches that intent itself, either to check the
 * profile's state and content or to follow "see all" once more and check the offers screen.
 * waitUntil advances the main looper's clock so that delayed work runs.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.testing.extensions.waitForText
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersActivity
import com.syletia.jobs.employerprofile.joboffers.ui.views.EMPLOYERS_JOB_OFFERS_LISTING
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.view.components.EMPLOYER_PROFILE_SEE_ALL_BUTTON
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
 * The employer profile in the program's own graph against the stand-in server, opened as the program reaches it:
 * the home feed's jobs category (flag `jobs_homepage` on) opens the jobs homepage, whose featured employer opens the
 * profile; the profile's "see all" opens the employer's offers screen.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EmployerProfileStandInGraphTest {

    /**
     * The proxy is shared by both tests: it is started once before them and closed once after
     * them.
     */
    companion object {
        /**
         * Set only by startServer, so any use before that would throw.
         */
        private lateinit var server: LocalHttpsProxy

        /** The data file's employer with six job ads (its two and four couriers), past which its profile offers "see all". */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The path is relative to the test's working directory, and the file's top-level "ads"
            // array is read.
            val ads = Json.parseToJsonElement(File("stubs/server/data.json").readText()).jsonObject.getValue("ads").jsonArray
            // Each copy is the last ad with id "602", whose id and title are overwritten through
            // the map `+`. This gives ids "611" to "614" and titles "Courier 1" to "Courier 4",
            // which brings the employer's ads to the six that the profile test expects.
            val couriers = (1..4).map { n ->
                JsonObject(ads.last { it.jsonObject["id"] == JsonPrimitive("602") }.jsonObject +
                    mapOf("id" to JsonPrimitive("61$n"), "title" to JsonPrimitive("Courier $n")))
            }
            // The merged ads are handed to StandInServer as one JSON string under "ads".
            server = LocalHttpsProxy(null, StandInServer(given = JsonObject(mapOf("ads" to JsonArray(ads + couriers))).toString())::answer)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Each poll idles the main looper for 50 ms of clock before checking, for up to 60 s, so
     * debounced and delayed work gets to run.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Opens [intent]'s screen, waits for [shown], does [tap] and hands back the screen that the tap started. */
    private fun follow(intent: Intent, shown: String, tap: () -> Unit): Intent =
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            compose.waitForText(shown)
            // The tap runs while the scenario is still open, so the click reaches the live screen.
            tap()
            // nextStartedActivity consumes the intent it returns, which is why it is stored here
            // rather than read twice.
            var started: Intent? = null
            // The loop ends only once an intent has been captured.
            waitUntil { scenario.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
            // The intent is returned before use closes the scenario, and the started screen is not
            // launched here.
            started!!
        }

    /** The profile's intent, as the jobs homepage (opened from the home feed's jobs category) starts it. */
    private fun profileIntent(): Intent {
        // The flag override must come before the home feed is built so that the jobs category
        // opens the jobs homepage.
        compose.overrideLaquesisFlags("!!jobs_homepage")
        // setup takes the host activity through create, start and resume before the fragment is
        // added.
        val homeController = Robolectric.buildActivity(AppRatingActivity::class.java).setup()
        val home = homeController.get()
        // commitNow adds the home feed synchronously, so its content exists before the wait below.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        compose.waitForText("Jobs")
        // "Jobs" may appear on several nodes; the first one is tapped.
        compose.onAllNodesWithText("Jobs").onFirst().performClick()
        // peek waits without consuming the intent, so the next line still gets it.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val jobsHomepage = shadowOf(home).nextStartedActivity
        // The home activity is torn down before the jobs homepage is followed, leaving one screen
        // alive at a time.
        homeController.pause().stop().destroy()
        // The homepage is ready once "Drivers" shows. The employer may be off screen, so the list
        // is scrolled to it before the tap.
        return follow(jobsHomepage, "Drivers") {
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Beep Taxi"))
            compose.onNodeWithText("Beep Taxi").performClick()
        }
    }

    @Test
    fun `a featured employer on the jobs homepage opens its profile with its company, registration date and job ads`() {
        // The intent is built by the real navigation, not by hand.
        val intent = profileIntent()
        // Resolving through the package manager checks that the intent really targets the profile
        // screen.
        assertEquals(EmployerProfileActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        ActivityScenario.launch<EmployerProfileActivity>(intent).use { scenario ->
            lateinit var viewModel: EmployerProfileViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerProfileViewModel::class.java] }
            // The check waits for any state other than Loading, so an Error fails the assertion
            // below instead of timing out.
            waitUntil { viewModel.uiStateFlow.value !is EmployerProfileScreenUiState.Loading }
            val state = viewModel.uiStateFlow.value
            // The state is used as the assertion message, so a failure shows what came back.
            assertTrue("$state", state is EmployerProfileScreenUiState.Success)
            val profile = (state as EmployerProfileScreenUiState.Success).employerProfile
            assertEquals("3001", viewModel.getEmployerId())
            // Six is the data file's two ads plus the four added couriers.
            assertEquals(6, profile.totalOffersCount)
            // Only the year is checked, so the assertion holds whatever the date's wording.
            assertTrue(profile.registrationDate.orEmpty().contains("2019"))
            // The name heads the info card and the contact card
            compose.onAllNodesWithText("Beep Taxi").assertCountEquals(2)
            compose.onNodeWithText("Where now meets next").assertExists()
            // The job ad lies below the fold and has to be scrolled to before it is checked.
            compose.onNodeWithText("Warehouse worker").performScrollTo().assertExists()
        }
    }

    @Test
    fun `the profile's see all opens the employer's offers with their search and filters`() {
        // The profile is ready once its tagline shows. The "see all" button is found by its tag
        // and scrolled into view before the click.
        val offers = follow(profileIntent(), "Where now meets next") {
            compose.onNodeWithTag(EMPLOYER_PROFILE_SEE_ALL_BUTTON).performScrollTo().performClick()
        }
        // The captured intent's component names the offers screen.
        assertEquals(EmployerJobOffersActivity::class.java.name, offers.component?.className)
        // The employer id is passed on to the offers screen as an extra.
        assertEquals("3001", offers.getStringExtra(EmployerJobOffersActivity.ARGUMENT_EMPLOYER_ID))
        ActivityScenario.launch<EmployerJobOffersActivity>(offers).use {
            // The list's filters are debounced: waitUntil runs the clock
            waitUntil { compose.onAllNodes(hasText("Taxi driver")).fetchSemanticsNodes().isNotEmpty() }
            // Its six job ads, the newest first
            compose.onNodeWithTag(EMPLOYERS_JOB_OFFERS_LISTING).performScrollToNode(hasText("Courier 4"))
            // The search field's hint shows that the list's search is present.
            compose.onNodeWithText(application.getString(R.string.e_profile_jobs_search_hint)).assertExists()
            // Checking for at least one node allows the all-categories text to appear more than
            // once.
            assertTrue(compose.onAllNodes(hasText(application.getString(R.string.e_profile_jobs_all_categories))).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
