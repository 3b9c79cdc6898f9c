/*
 * Builds SimpleAdsListActivity directly with a link and title extra, against the server that
 * StandInServerRunner provides. Results are read from both Compose semantics and classic views.
 * One test pages through a seller's list one ad per page and taps an ad, and the other covers the
 * empty list and a refused link. waitFor polls a condition under a deadline while draining the
 * main looper, for checks that compose.waitForText cannot express.
 */
package pl.velvolin.app.adslist

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pl.tablica.R
import pl.velvolin.app.adslist.activity.SimpleAdsListActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The simple ads list, started with its link ("userUrl") and title as its intent carries them (nothing in the program
 * starts it): it shows the ads behind the link from the stand-in server, page after page as each page's link leads,
 * and a tapped ad opens its page; a link with no ads shows the empty list, one that the server refuses the connection
 * error.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class SimpleAdsListGraphTest {

    /**
     * The empty rule starts no activity of its own. It finds the Compose content of the activities
     * that the tests build.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Runs what is still queued on the main looper once each test ends.
     */
    @After
    fun idle() = ShadowLooper.idleMainLooper()

    private fun open(link: String): AppCompatActivity = Robolectric.buildActivity(
        SimpleAdsListActivity::class.java,
        Intent(application, SimpleAdsListActivity::class.java).putExtra("userUrl", link).putExtra("title", "Bohdan's ads"),
    ).setup().get()

    /**
     * Polls until the condition holds, or throws IllegalStateException naming what timed out after
     * sixty seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each turn drains the main looper so posted results land, then sleeps 20 ms so
            // background threads can deliver the next ones.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a seller's link lists the seller's ads from the server, one page after another, under the list's title`() {
        // limit=1 puts one ad on each page, so seeing both titles requires the list to follow a
        // next-page link at least once.
        val activity = open("https://api.example/api/v1/offers/?user_id=2002&limit=1")
        compose.waitForText("Road bike, aluminium frame")
        compose.waitForText("Oak dining table")
        // Zero nodes with this title shows that the list holds only ads that the link returns.
        assertEquals(0, compose.onAllNodes(hasText("Phone with a cracked screen")).fetchSemanticsNodes().size)
        assertEquals("Bohdan's ads", activity.supportActionBar?.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adsListProgress).visibility)

        compose.onNodeWithText("Road bike, aluminium frame").performClick()
        // The tap starts the ad's page, and the recorded intent must carry the tapped ad's id 501
        // as adId.
        assertEquals("501", shadowOf(activity).nextStartedActivity.getStringExtra("adId"))
    }

    @Test
    fun `a link without ads shows the empty list, one that the server refuses the connection error`() {
        val empty = open("https://api.example/api/v1/offers/?user_id=9999")
        waitFor("the empty list") { empty.findViewById<View>(R.id.adsListProgress).visibility == View.GONE }
        // The empty view is taken as the last child of adsListContent, and the cast throws if that
        // child is not a TextView.
        val emptyView = empty.findViewById<ViewGroup>(R.id.adsListContent).let { it.getChildAt(it.childCount - 1) as TextView }
        assertEquals("No ads" to View.VISIBLE, emptyView.text.toString() to emptyView.visibility)

        val refused = open("https://api.example/api/v1/no-such-list/")
        // The latest toast text stays null until some toast is shown, which makes it the signal to
        // stop waiting.
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(application.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, refused.findViewById<View>(R.id.adsListProgress).visibility)
    }
}
