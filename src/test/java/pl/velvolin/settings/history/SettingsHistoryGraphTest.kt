/*
 * Opens the recently viewed ads screen and the most visited categories screen through their launch
 * functions and checks their Compose content against the runner's server. open starts a screen
 * from a bare host activity, checks that the started intent resolves to the expected activity and
 * builds that activity from it. waitForText moves the main looper along until a node with the text
 * exists. top reads a node's top edge so that the order on screen can be compared. The empty
 * compose rule attaches to whichever activity the test builds.
 */
package pl.velvolin.settings.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.settings.history.categories.MostVisitedCategoriesFragment
import com.norravia.category.data.CategoriesDataStore
import com.norravia.category.response.CategoryResponse
import com.norravia.searchsuggestion.HistoryStorage
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import pl.velvolin.settings.history.ads.LastViewedAdsActivity
import pl.velvolin.settings.history.category.MostVisitedCategoriesActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The history screens (nothing in the program starts them: opened through their starters), from the graph against
 * the stand-in server: the ads last looked at, and the categories searched in the most.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class SettingsHistoryGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * start gets the host so it can call a launch function that takes an Activity. The intent is
     * read back from the host's shadow and only then built into the real screen with setup.
     */
    private fun <T : Activity> open(start: (Activity) -> Unit, screen: Class<T>): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * waitUntil retries the block for up to 60 seconds; each try advances the main looper by 50 ms
     * so work posted there can run.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * fetchSemanticsNode throws unless exactly one node has the text.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun `the ads looked at are listed newest first and one opens the ad page`() {
        // The ad page asks the site for each ad that it shows: two ads looked at, the phone last.
        listOf("501", "502").forEach { URL("https://www.site.test/api/v1/offers/$it/").readText() }
        val screen = open(LastViewedAdsActivity::launch, LastViewedAdsActivity::class.java)
        assertEquals("Recently viewed", screen.title)

        waitForText("Phone with a cracked screen")
        // A smaller top is higher on screen, so the phone, looked at last, is listed above the
        // bike.
        assertTrue(top("Phone with a cracked screen") < top("Road bike, aluminium frame"))

        compose.onNodeWithText("Road bike, aluminium frame").performClick()
        val adPage: Intent = shadowOf(screen).nextStartedActivity
        // The bike's row opens ad 501, and numberOfAllAds counts the two ads in the list.
        assertEquals("501", adPage.getStringExtra("adId"))
        assertEquals(2, adPage.getIntExtra("numberOfAllAds", 0))
    }

    @Test
    fun `with no ad looked at the screen says so`() {
        // No ad page is read first here, so the list has nothing to show.
        open(LastViewedAdsActivity::launch, LastViewedAdsActivity::class.java)
        waitForText("You have not viewed any ads yet.")
    }

    @Test
    fun `the categories searched in are listed the most searched first, each by its name in the tree`() {
        val history = HistoryStorage(application)
        // Category 3 is added twice and categories 1 and 99 once each; 99 has no entry among the
        // categories stored below.
        listOf("1", "3", "3", "99").forEach { history.addToMostViewedCategories(it, "") }
        val screen = open(MostVisitedCategoriesActivity::launch, MostVisitedCategoriesActivity::class.java)
        assertEquals("Most visited categories", screen.title)
        val fragment = screen.supportFragmentManager.fragments.single() as MostVisitedCategoriesFragment
        // The provider keeps its store in a private field, which reflection opens so the test can
        // fill the store the screen reads.
        val store = fragment.categoriesProvider.javaClass.getDeclaredField("categoryDataStorage")
            .apply { isAccessible = true }.get(fragment.categoriesProvider) as CategoriesDataStore
        runBlocking { store.setCategories(listOf(category(1, "Electronics"), category(3, "Sport"))) }

        waitForText("Electronics")
        // Sport (id 3, searched twice) sits above Electronics (id 1, searched once).
        assertTrue(top("Sport") < top("Electronics"))
    }

    /**
     * Builds a top-level category with fixed values; code, position and path follow from the id.
     */
    private fun category(id: Int, name: String) = CategoryResponse(
        id = id, parent = 0, code = "c$id", position = id, treeRevision = 1, type = "goods", name = name,
        isAddable = true, isSearchable = true, isOfferSeekable = false, isBusiness = false, level = 1, maxPhotos = 8,
        path = "p$id",
    )
}
