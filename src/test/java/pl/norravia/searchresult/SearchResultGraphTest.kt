/*
 * Walks the home tab's search path end to end. A tap on the search bar's input starts
 * SearchSuggestionActivity, which is built by hand from the recorded intent, typed into and
 * clicked. Its result is then fed back to the home activity. The test waits for
 * SearchResultFragment's rows and checks the ad ids. It then registers a tracker listener, clicks
 * the Helmets tile, and checks both the tracked event and the query now held by the fragment. Each
 * step needs the state left by the one before, so the order is fixed.
 */
package pl.norravia.searchresult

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
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerEvent
import com.norravia.listing.recycler.viewholder.GalleryAd
import com.norravia.listing.tile.Tile
import com.norravia.listing.recycler.adapters.AdsAdapter
import com.norravia.searchsuggestion.SearchSuggestionActivity
import com.norravia.ui.view.OlxSearchBar
import dagger.hilt.EntryPoints
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.activities.BottomNavigationActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The search results as the main screen's home tab opens them: a suggestion picked for the tab's search bar opens
 * the results, whose list shows the stand-in server's ads for the suggestion's query and category, and its tile for
 * the query, whose click is tracked and restores the tile's search.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class SearchResultGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Same polling as in the saved searches test: up to 60 seconds, idling the main looper and
     * sleeping 20 ms each turn.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a suggestion picked from the home tab opens the results with the server's ads and tile for its query`() {
        val intent = Intent("com.norravia.homepage.open")
            .setClass(ApplicationProvider.getApplicationContext(), BottomNavigationActivity::class.java)
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, intent).setup().get()
        compose.waitForIdle()
        // The search bar's input is found by its Search IME action rather than by text or tag.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ImeAction, ImeAction.Search)).performClick()
        var opened: Intent? = null
        waitFor("the suggestions screen") {
            // Robolectric records started activities instead of launching them. The sequence
            // drains that queue until an intent for SearchSuggestionActivity turns up, and any
            // other intents before it are discarded.
            opened = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == SearchSuggestionActivity::class.java.name }
            opened != null
        }
        // The suggestions screen is built from that same intent, so it gets whatever extras the
        // home tab put in.
        val suggestions = Robolectric.buildActivity(SearchSuggestionActivity::class.java, opened).setup().get()
        suggestions.findViewById<OlxSearchBar>(R.id.searchBar).searchInput.setText("bike")
        val rows = suggestions.findViewById<RecyclerView>(R.id.suggestions_list)
        waitFor("the server's suggestions") { rows.childCount > 0 }
        rows.getChildAt(0).also { assertEquals("bike", it.findViewById<TextView>(R.id.text).text.toString()) }
            .performClick()
        // No result travels between the two activities on its own here. The suggestion screen's
        // result intent is handed back under the original request intent, so the home activity can
        // match it to its request.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(suggestions).resultIntent)

        var list: RecyclerView? = null
        waitFor("the results' rows") {
            val shown = (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull() as? SearchResultFragment
            list = shown?.view?.findViewById<View>(R.id.mainList) as? RecyclerView
            (list?.childCount ?: 0) > 0
        }
        assertEquals(listOf("504", "501"), (list!!.adapter as AdsAdapter).snapshot().items.filterIsInstance<Ad>().map { it.id })

        val clicks = CopyOnWriteArrayList<TrackerEvent>()
        // The listener goes on the tracker from GalleryAd's Hilt entry point, which the list rows
        // use, and only tile_click events are kept. The CopyOnWriteArrayList lets waitFor read the
        // list whichever thread the listener runs on.
        EntryPoints.get(home.application, GalleryAd.DependenciesProvider::class.java).tracker
            .registerListener { if (it.actionName == "tile_click") clicks += it }
        // RecyclerView lays out only the children in view, and the click below searches among
        // them. So the tile is scrolled into view first, and idling the looper lets that layout
        // pass run.
        list!!.scrollToPosition((list!!.adapter as AdsAdapter).snapshot().items.indexOfFirst { it is Tile })
        shadowOf(Looper.getMainLooper()).idle()
        (0 until list!!.childCount).map { list!!.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Helmets" }.performClick()
        waitFor("the tile's click") { clicks.isNotEmpty() }
        // Exactly one tile click must be tracked. It must carry the tile's reason, its position 2
        // and the tile's keyword.
        assertEquals(listOf("tile_helmets", "2", "bike helmet"), listOf("ad_reason", "ad_position", "keyword").map { clicks.single().data[it] })
        val shown = (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.fragments.last() as SearchResultFragment
        // Clicking the tile replaces the results' query with the tile's own search.
        assertEquals("bike helmet", shown.dataViewModel.currentParametersController.getQuery().value)
    }
}
