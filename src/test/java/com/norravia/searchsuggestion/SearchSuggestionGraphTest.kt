/*
 * Runs the search suggestions flow through the whole app: the home tab's search bar starts the
 * suggestions screen, which is then built from the captured intent. Typing fetches suggestions
 * from the server the runner provides, and picking the first one finishes with the query and its
 * category and keeps it as a recent search. A second screen built from the same intent lists that
 * search and clears it, and a fresh HistoryStorage then reads an empty history.
 */
package com.norravia.searchsuggestion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.ImeAction
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.ui.view.OlxSearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The search suggestions as the home tab's search bar opens them: typing asks the stand-in server for its
 * suggestions, picking one hands its query and category back to the caller and keeps it as a recent search, which
 * the next visit lists and can remove.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class SearchSuggestionGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls until condition holds, failing after 60 seconds of wall-clock time; each pass runs
     * queued main-thread work and sleeps 20 ms so background work can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Lists only the rows the RecyclerView has laid out as children, not every adapter item, each
     * with its text and its view.
     */
    private fun rows(activity: Activity): List<Pair<String, View>> {
        val list = activity.findViewById<RecyclerView>(R.id.suggestions_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.text).text.toString() to it }
    }

    @Test
    fun `the home tab's search bar opens the suggestions, a picked one goes back with its category and is kept`() {
        // The activity only hosts the home fragment; commitNow attaches it before compose waits
        // for idle.
        val home = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        compose.waitForIdle()
        // The bar's search button (its text field is read-only).
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ImeAction, ImeAction.Search)).performClick()
        // The tab also asks for the location permission; the suggestions screen is among the started activities.
        var intent: Intent? = null
        waitFor("the suggestions screen") {
            // Reading nextStartedActivity removes each intent, so intents of other activities are
            // skipped and dropped until the suggestions one appears.
            intent = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == SearchSuggestionActivity::class.java.name }
            intent != null
        }

        // The same intent is reused below, so both suggestion screens start from identical
        // arguments.
        val suggestions = Robolectric.buildActivity(SearchSuggestionActivity::class.java, intent).setup().get()
        suggestions.findViewById<OlxSearchBar>(R.id.searchBar).searchInput.setText("bike")
        // Waits until the server's answer fills exactly four rows, then checks their texts and
        // order.
        waitFor("the server's suggestions") { rows(suggestions).size == 4 }
        assertEquals(listOf("bike", "road bike", "mountain bike", "gravel bike"), rows(suggestions).map { it.first })

        rows(suggestions).first().second.performClick()
        // Picking a row finishes the screen at once and sets RESULT_OK with the query and the
        // suggested category.
        assertTrue(suggestions.isFinishing)
        val result = shadowOf(suggestions).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(suggestions).resultCode)
        assertEquals("bike", result.getStringExtra(SearchSuggestionActivity.EXTRA_QUERY))
        // The category id "3" is the one that came with the picked suggestion.
        assertEquals("3", result.getParcelableExtra<SuggestionCategoryData>(SearchSuggestionActivity.EXTRA_SUGGESTED_CATEGORY)?.id)

        val again = Robolectric.buildActivity(SearchSuggestionActivity::class.java, intent).setup().get()
        // The picked query was saved, so the next visit lists it as the only recent search.
        waitFor("the recent search") { rows(again).isNotEmpty() }
        assertEquals(listOf("bike"), rows(again).map { it.first })
        rows(again).first().second.findViewById<View>(R.id.clear_history).performClick()
        waitFor("the emptied list") { rows(again).isEmpty() }
        // A new HistoryStorage sees the removal, so clearing the row changed the stored history,
        // not only the list on screen.
        assertEquals(emptyList<String>(), HistoryStorage(application).getSearchHistoryCopy())
    }
}
