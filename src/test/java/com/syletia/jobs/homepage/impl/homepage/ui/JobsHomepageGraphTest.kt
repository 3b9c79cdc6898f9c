/*
 * Opens the jobs homepage the way a user reaches it. The test builds the home activity with the
 * feed fragment, taps the jobs category with the flag set, and launches the intent that the tap
 * starts. `open` waits until the view model leaves Loading, asserts Success and hands both the
 * scenario and the view model to the test. The tests then read the loaded data, drive the recent
 * search and search actions, and check the intents those actions start. Every wait goes through
 * `waitUntil`, which advances the paused main looper between checks so posted work and network
 * callbacks can run.
 */
package com.syletia.jobs.homepage.impl.homepage.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.searchsuggestion.HistoryStorage
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.testing.extensions.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The jobs homepage in the program's own graph against the stand-in server, opened as the program reaches it: the
 * home feed's jobs category tapped while the flag `jobs_homepage` is on (Actions.jobsHomepageOpen).
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class JobsHomepageGraphTest {

    /**
     * The rule creates no activity of its own; the composables it finds belong to the activities
     * this test builds and launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 60 seconds. Each poll first runs 50 ms of the paused main looper, so queued
     * callbacks and delays make progress. A condition still false at the timeout fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Taps the jobs category on the home feed with the flag on, opens what it starts, and runs [block] once it has loaded. */
    private fun open(block: (ActivityScenario<JobsHomepageActivity>, JobsHomepageViewModel) -> Unit) {
        compose.overrideLaquesisFlags("!!jobs_homepage")
        // The feed fragment is hosted in this activity, and `commitNow` attaches it before the
        // wait begins.
        val homeController = Robolectric.buildActivity(AppRatingActivity::class.java).setup()
        val home = homeController.get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        compose.waitForText("Jobs")
        compose.onAllNodesWithText("Jobs").onFirst().performClick()
        // Peeking leaves the intent queued; `nextStartedActivity` on the next line removes and
        // returns it.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals("com.syletia.jobs.homepage.open", started.action)
        // The jobs homepage covers the home tab; its texts leave the screen.
        homeController.pause().stop().destroy()
        // `use` closes the scenario once the block returns, even when an assertion fails.
        ActivityScenario.launch<JobsHomepageActivity>(started).use { scenario ->
            lateinit var viewModel: JobsHomepageViewModel
            // This is the same owner and class as the activity's own request, so it yields the
            // same view model instance the screen uses.
            scenario.onActivity { viewModel = ViewModelProvider(it)[JobsHomepageViewModel::class.java] }
            waitUntil { viewModel.uiState.value !is JobsHomepageViewModel.UiState.Loading }
            val state = viewModel.uiState.value
            // The message is the state itself, so a failed load reports what the state held.
            assertTrue("$state", state is JobsHomepageViewModel.UiState.Success)
            block(scenario, viewModel)
        }
    }

    /**
     * Callers reach this only after `open` has asserted Success, so the cast holds.
     */
    private val JobsHomepageViewModel.loaded get() = uiState.value as JobsHomepageViewModel.UiState.Success

    @Test
    fun `the jobs homepage shows the jobs subcategories, the store's job ads, the featured employer and article`() {
        open { _, viewModel ->
            val data = viewModel.loaded.jobsHomepageData
            assertEquals(listOf("Drivers", "Warehouse"), data.featuredCategories.featuredCategoriesList.map { it.name })
            assertEquals("4", data.featuredCategories.jobsMainCategoryId)
            // Only the set of ids is compared, because the order of the recommended ads is not
            // asserted.
            assertEquals(setOf("601", "602"), data.recommendedJobAds.recommendedJobAdsList.map { it.id }.toSet())
            assertEquals(listOf("Beep Taxi" to 2), data.featuredEmployers.featuredEmployersList.map { it.name to it.numberOfJobAds })
            compose.onNodeWithText("Drivers").assertExists()
            // The page has one scrollable node. `performScrollToNode` brings each lazily composed
            // item into the composition before it is looked up.
            val list = compose.onNode(hasScrollAction())
            listOf("Taxi driver", "Warehouse worker", "Beep Taxi", "How to write a CV").forEach {
                list.performScrollToNode(hasText(it))
                compose.onNodeWithText(it).assertExists()
            }
        }
    }

    @Test
    fun `a recent search is saved as an observed search and removed again, and it or a search opens the home tab's results`() {
        // The history entry has to exist before the homepage loads, so that it appears as the
        // single recent search.
        HistoryStorage(application).addToSearchHistory("driver")
        open { scenario, viewModel ->
            val recent = viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single()
            assertEquals("driver" to false, recent.label to recent.isObserved)
            viewModel.recentSearchFavoriteToggleClicked(recent, 0)
            // Observing completes asynchronously, so the test waits for the reloaded list to show
            // the change.
            waitUntil { viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single().isObserved }
            val saved = viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single()
            // Saving assigns an observed search id, and the second toggle is passed the saved
            // entry that carries it.
            assertNotNull(saved.observedSearchId)
            viewModel.recentSearchFavoriteToggleClicked(saved, 0)
            waitUntil { !viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single().isObserved }

            // The original, unobserved entry is clicked, so the search intent does not depend on
            // the toggles above.
            viewModel.recentSearchClicked(recent, 0)
            var fromRecent: Intent? = null
            // `nextStartedActivity` removes each intent it returns, so the wait further down sees
            // only the intent started by the typed search.
            waitUntil { scenario.onActivity { fromRecent = shadowOf(it).nextStartedActivity }; fromRecent != null }
            // Both routes start the home tab's results with the jobs return flag. The recent
            // search also asks for a search that uses history.
            assertTrue(fromRecent!!.getBooleanExtra("home.return.jobs.action", false))
            assertTrue(fromRecent!!.getBundleExtra("home.search.action")!!.getBoolean("EXTRA_SEARCH_WITH_HISTORY"))

            viewModel.searchQueryChanged("driver")
            viewModel.searchButtonClicked()
            var started: Intent? = null
            waitUntil { scenario.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
            assertTrue(started!!.getBooleanExtra("home.return.jobs.action", false))
            assertNotNull(started!!.getBundleExtra("home.search.action"))
        }
    }
}
