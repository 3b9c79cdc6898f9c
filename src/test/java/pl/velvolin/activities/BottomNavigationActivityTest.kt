/*
 * Opens BottomNavigationActivity the way the program's home action does. It checks, through the
 * fragment manager and Compose semantics, which fragment each of the four tabs hosts and how the
 * signed-out My account tab behaves. The open helper builds the intent, optionally with a tab
 * extra, runs the activity to resumed and then settles it, so fragments and Compose are laid out
 * before any assertion. The tests find the current tab through the activity's primary navigation
 * fragment, the selected tab's NavHostFragment.
 */
package pl.velvolin.activities

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.listing.favorites.fragments.FavoritesTabFragment
import com.norravia.myolx.impl.ui.MyOlxFragment
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The main screen as the program opens it (the "com.norravia.homepage.open" action), built by the
 * program's graph, signed out and with no network: the four tabs' navigation hosts with their
 * start fragments, and the bottom bar.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BottomNavigationActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * When a tab is given, it goes into the intent's "tab" extra; the second test uses this to
     * open the myolx tab directly.
     */
    private fun open(tab: String? = null): ActivityController<BottomNavigationActivity> {
        val intent = Intent("com.norravia.homepage.open")
            .setClass(ApplicationProvider.getApplicationContext(), BottomNavigationActivity::class.java)
        tab?.let { intent.putExtra("tab", it) }
        val controller = Robolectric.buildActivity(BottomNavigationActivity::class.java, intent).setup()
        settle()
        return controller
    }

    /**
     * Ten rounds, each advancing the paused main looper's clock by 100 ms and then waiting for
     * Compose to go idle. That is one virtual second in all, so delayed posts and the
     * recompositions they trigger have run.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }
    }

    @Test
    fun `the main screen opens with the four tabs' start fragments and the bottom bar`() {
        val activity = open().get()

        // One host per tab (tagged by the controller); only the selected tab's host stays attached.
        val startFragments = (0..3).map { index ->
            (activity.supportFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment)
                .childFragmentManager.fragments.single().javaClass
        }
        // The tag indexes give the tab order: home, favourites, conversations, My OLX. single()
        // fails if a host holds more or fewer fragments than its start fragment.
        assertEquals(
            listOf(HomeFeedFragment::class.java, FavoritesTabFragment::class.java,
                ChatConversationsFragment::class.java, MyOlxFragment::class.java),
            startFragments
        )
        // The labels are matched by text in the Compose tree, so they depend on the English string
        // resources.
        listOf("Home", "Favourites", "Post ad", "Messages", "My account").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `the My OLX tab shows the signed-out header and asks for the login, chosen in the bar or by the intent's tab`() {
        val activity = open().get()
        compose.onNodeWithText("My account").performClick()
        // My OLX's signed-out menu loads on an io thread, in its own time
        compose.waitUntil(10_000) { settle(); compose.onAllNodesWithText("Welcome back").fetchSemanticsNodes().isNotEmpty() }
        // The primary navigation fragment is the selected tab's host, so this confirms that the
        // bar click switched tabs.
        assertEquals(MyOlxFragment::class.java, (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.fragments.single().javaClass)
        compose.onNodeWithText("Welcome back").assertExists()
        // Clears what was started while opening, so the next started activity read below comes
        // from the Log in tap.
        shadowOf(activity).clearNextStartedActivities()
        compose.onNodeWithText("Log in").performClick()
        assertEquals("com.norravia.ciam.login.open", shadowOf(activity).nextStartedActivity.action)

        // A second activity opened with the "myolx" extra lands on My OLX without any bar click.
        val byIntent = open("myolx").get()
        assertEquals(MyOlxFragment::class.java, (byIntent.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.fragments.single().javaClass)
    }
}
