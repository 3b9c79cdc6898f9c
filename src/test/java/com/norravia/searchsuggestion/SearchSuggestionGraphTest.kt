package com.norravia.searchsuggestion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.listing.actions.ListingActions
import com.norravia.ui.view.OlxSearchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The search suggestions as the home tab's search bar opens them (`ListingActions.searchSuggestions`): typing asks
 * the stand-in server for its suggestions, picking one hands its query and category back to the caller and keeps it
 * as a recent search, which the next visit lists and can remove.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class SearchSuggestionGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun rows(activity: Activity): List<Pair<String, View>> {
        val list = activity.findViewById<RecyclerView>(R.id.suggestions_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.text).text.toString() to it }
    }

    @Test
    fun `the suggestions follow the typed text, a picked one goes back with its category and is kept`() {
        val intent = ListingActions.searchSuggestions(application)
        assertEquals(SearchSuggestionActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val suggestions = Robolectric.buildActivity(SearchSuggestionActivity::class.java, intent).setup().get()
        suggestions.findViewById<OlxSearchBar>(R.id.searchBar).searchInput.setText("bike")
        waitFor("the server's suggestions") { rows(suggestions).size == 4 }
        assertEquals(listOf("bike", "road bike", "mountain bike", "gravel bike"), rows(suggestions).map { it.first })

        rows(suggestions).first().second.performClick()
        assertTrue(suggestions.isFinishing)
        val result = shadowOf(suggestions).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(suggestions).resultCode)
        assertEquals("bike", result.getStringExtra(SearchSuggestionActivity.EXTRA_QUERY))
        assertEquals("3", result.getParcelableExtra<SuggestionCategoryData>(SearchSuggestionActivity.EXTRA_SUGGESTED_CATEGORY)?.id)

        val again = Robolectric.buildActivity(SearchSuggestionActivity::class.java, intent).setup().get()
        waitFor("the recent search") { rows(again).isNotEmpty() }
        assertEquals(listOf("bike"), rows(again).map { it.first })
        rows(again).first().second.findViewById<View>(R.id.clear_history).performClick()
        waitFor("the emptied list") { rows(again).isEmpty() }
        assertEquals(emptyList<String>(), HistoryStorage(application).getSearchHistoryCopy())
    }
}
