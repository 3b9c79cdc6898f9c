package com.syletia.jobs.homepage.impl.homepage.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.listing.tile.ExtendedSearchResultTile
import com.norravia.searchsuggestion.HistoryStorage
import dagger.hilt.EntryPoints
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The jobs homepage in the program's own graph against the stand-in server, opened by the intent that the home
 * feed's jobs category starts (Actions.jobsHomepageOpen) once the categories are in.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class JobsHomepageGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Opens the homepage once the categories are in, and runs [block] once it has loaded. */
    private fun open(block: (ActivityScenario<JobsHomepageActivity>, JobsHomepageViewModel) -> Unit) {
        val categories = EntryPoints.get(application, ExtendedSearchResultTile.DependenciesProvider::class.java).categoriesProvider
        waitUntil { categories.categories.any { it.isJob() } }
        ActivityScenario.launch<JobsHomepageActivity>(Actions.jobsHomepageOpen(application)).use { scenario ->
            lateinit var viewModel: JobsHomepageViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[JobsHomepageViewModel::class.java] }
            waitUntil { viewModel.uiState.value !is JobsHomepageViewModel.UiState.Loading }
            val state = viewModel.uiState.value
            assertTrue("$state", state is JobsHomepageViewModel.UiState.Success)
            block(scenario, viewModel)
        }
    }

    private val JobsHomepageViewModel.loaded get() = uiState.value as JobsHomepageViewModel.UiState.Success

    @Test
    fun `the jobs homepage shows the jobs subcategories, the store's job ads, the featured employer and article`() {
        open { _, viewModel ->
            val data = viewModel.loaded.jobsHomepageData
            assertEquals(listOf("Drivers", "Warehouse"), data.featuredCategories.featuredCategoriesList.map { it.name })
            assertEquals("4", data.featuredCategories.jobsMainCategoryId)
            assertEquals(setOf("601", "602"), data.recommendedJobAds.recommendedJobAdsList.map { it.id }.toSet())
            assertEquals(listOf("Beep Taxi" to 2), data.featuredEmployers.featuredEmployersList.map { it.name to it.numberOfJobAds })
            compose.onNodeWithText("Drivers").assertExists()
            val list = compose.onNode(hasScrollAction())
            listOf("Taxi driver", "Warehouse worker", "Beep Taxi", "How to write a CV").forEach {
                list.performScrollToNode(hasText(it))
                compose.onNodeWithText(it).assertExists()
            }
        }
    }

    @Test
    fun `a recent search is saved as an observed search and removed again, and a search opens the home tab's results`() {
        HistoryStorage(application).addToSearchHistory("driver")
        open { scenario, viewModel ->
            val recent = viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single()
            assertEquals("driver" to false, recent.label to recent.isObserved)
            viewModel.recentSearchFavoriteToggleClicked(recent, 0)
            waitUntil { viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single().isObserved }
            val saved = viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single()
            assertNotNull(saved.observedSearchId)
            viewModel.recentSearchFavoriteToggleClicked(saved, 0)
            waitUntil { !viewModel.loaded.jobsHomepageData.recentSearches.recentSearchesList.single().isObserved }

            viewModel.searchQueryChanged("driver")
            viewModel.searchButtonClicked()
            var started: Intent? = null
            waitUntil { scenario.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
            assertTrue(started!!.getBooleanExtra("home.return.jobs.action", false))
            assertTrue(started!!.hasExtra("home.search.action"))
        }
    }
}
