package pl.norravia.searchresult

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.recycler.adapters.AdsAdapter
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
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The saved searches as the program opens them (Actions.savedSearchesOpen, the main screen's favourites tab): the page
 * lists the signed-in account's saved searches from the stand-in server, and a tapped one opens its results
 * (SavedSearchesFragment, the favourites graph's searchResultFavorite) with the server's ads for the saved query.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class SavedSearchesGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls the condition for up to 60 seconds of wall time. Each turn runs the paused main
     * looper's queued tasks and sleeps 20 ms, so callbacks posted to the main thread get to run.
     * On timeout, check throws IllegalStateException naming what was awaited.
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
    fun `a saved search of the favourites tab opens its results with the server's ads for its query`() {
        // The user type and id must be set before the activity is built, so the saved searches
        // request is made as account 1001.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java, Actions.savedSearchesOpen(application))
            .setup().get()
        compose.waitForIdle()
        compose.onNodeWithText("Searches").performClick()
        // The node tagged "11" appears only once the server's list has arrived, so the tap below
        // must wait for it.
        waitFor("the server's saved searches") { compose.onAllNodesWithTag("11").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("11").performClick()

        var list: RecyclerView? = null
        waitFor("the results' rows") {
            // The host's last child fragment is the screen on top. Until navigation lands it is
            // another fragment, the safe cast gives null, and the loop keeps polling.
            val shown = (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull() as? SavedSearchesFragment
            list = shown?.view?.findViewById<View>(R.id.mainList) as? RecyclerView
            (list?.childCount ?: 0) > 0
        }
        // Only Ad entries are compared, since the snapshot can hold other item types. The ids must
        // come in the server's order, 504 before 501.
        assertEquals(listOf("504", "501"), (list!!.adapter as AdsAdapter).snapshot().items.filterIsInstance<Ad>().map { it.id })
    }
}
