/*
 * Runs the real home feed against a local HTTPS proxy and follows a heart tap to the sheet it
 * starts. Runner picks the server's data for each test, the plain file or a copy with a full
 * saved-ads list for AtSavedAdsLimit, and installs the proxy before the program starts. online
 * marks the network as connected before each test, tapFirstHeartOnHomeTab hosts the feed, scrolls
 * to an ad card and returns the intent the tap starts, and each test then builds the sheet from
 * that intent and checks where its button leads.
 */
package com.norravia.listing.favorites.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.listing.actions.ListingActions
import com.norravia.testing.extensions.waitForText
import java.io.File
import java.lang.reflect.Method
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The favourites' login wall and limit sheets as the home tab opens them: a heart tapped on the feed while signed out
 * saves the ad and asks to log in; a heart tapped while the account holds the server's limit of saved ads (the
 * stand-in server refuses it) opens the saved ads' limit sheet. Each sheet's buttons lead on (login, the favourites
 * tab) and close it.
 */
@RunWith(FavoritesSheetsGraphTest.Runner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class FavoritesSheetsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** A test whose account already saves 150 ads (the stand-in server's data file so changed). */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AtSavedAdsLimit

    /** [AppStartRunner] with the stand-in server, fresh from its data file or [AtSavedAdsLimit]'s, installed before the program starts. */
    class Runner(testClass: Class<*>) : AppStartRunner(testClass) {
        /**
         * The proxy for the current test; it is set in beforeTest and closed in afterTest.
         */
        private var server: LocalHttpsProxy? = null

        /**
         * Chooses the server's data before the sandboxed program starts. The proxy is created
         * before super.beforeTest, so requests made while the program starts already reach it.
         */
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val data = File("stubs/server/data.json")
            val standIn = if (method.getAnnotation(AtSavedAdsLimit::class.java) == null) StandInServer(data) else {
                val store = Json.parseToJsonElement(data.readText()).jsonObject
                // The plus on JsonObject replaces any existing observed_ads entry; the ids are the
                // strings 9001 through 9150, 150 in all.
                val full = JsonObject(store + ("observed_ads" to JsonArray((1..150).map { JsonPrimitive("${9000 + it}") })))
                // The changed data goes to a temporary file that is deleted when the JVM exits, so
                // the shared data file stays unchanged for other tests.
                StandInServer(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(full.toString()) })
            }
            // Each request the proxy receives is answered by the chosen server's answer function.
            server = LocalHttpsProxy(null, standIn::answer)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            super.afterTest(method, bootstrappedMethod)
            // Closes the proxy only after the sandbox's own teardown, printing the requests it
            // recorded first.
            server?.run { println("The stand-in server answered: $requests"); close() }
        }
    }

    /** The device is online (Robolectric's network has no internet capability), as the favourites' manager checks. */
    @Before
    fun online() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the current active network, the one that connectivity
        // checks look up.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    /** Taps the heart of the home feed's first ad; the screen that this starts. */
    private fun tapFirstHeartOnHomeTab(): Intent {
        // Hosts the home feed fragment in a plain activity; commitNow attaches it before the waits
        // below begin.
        val host = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        val card = hasTestTag("adListing_adGridCard")
        // First waits for any scrollable node to appear, idling the main looper on each check.
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty()
        }
        // Scrolling to a card fails while no ad card exists yet, so the scroll is retried until it
        // succeeds.
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(card) }.isSuccess
        }
        // Drains every activity start recorded so far, so the start read after the tap is the one
        // that the heart caused.
        while (shadowOf(application).nextStartedActivity != null) Unit
        // The unmerged tree exposes the clickable nodes inside the card; the first of them is
        // tapped as the heart.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(card), useUnmergedTree = true).onFirst().performClick()
        var started: Intent? = null
        // The tap's handling may wait on the server, so the next started activity is polled for up
        // to thirty seconds; started keeps the intent once one appears.
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            started = shadowOf(application).nextStartedActivity
            started != null
        }
        return started!!
    }

    /**
     * Runs pending main-thread work and returns the activity start it produced; checkNotNull
     * throws if none was recorded.
     */
    private fun nextStarted(): Intent {
        ShadowLooper.idleMainLooper()
        return checkNotNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun `a heart tapped while signed out asks to log in, and the sheet's button opens the login`() {
        val intent = tapFirstHeartOnHomeTab()
        // Resolving the intent through the package manager shows which activity it targets; the
        // intent's text becomes the failure message.
        assertEquals(intent.toString(), FavoritesLoginActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        // The sheet is built from the captured intent itself, so it receives the extras the feed
        // put in.
        val sheet = Robolectric.buildActivity(FavoritesLoginActivity::class.java, intent).setup().get()
        compose.waitForText("Keep your favourites")
        compose.onNodeWithText("Log in or create an account").performClick()
        // The login is started by an action name, not by an activity class.
        assertEquals("com.norravia.ciam.login.open", nextStarted().action)
        // After starting the login the sheet finishes itself; the wait fails after ten seconds if
        // it does not.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); sheet.isFinishing }
    }

    @Test
    @AtSavedAdsLimit
    fun `a heart tapped at the limit of saved ads opens the limit sheet, which leads to the saved ads`() {
        val intent = tapFirstHeartOnHomeTab()
        assertEquals(intent.toString(), FavoritesLimitActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val sheet = Robolectric.buildActivity(FavoritesLimitActivity::class.java, intent).setup().get()
        compose.waitForText("You have reached the limit of favourite ads")
        compose.onNodeWithText("Go to favourite ads").performClick()
        // The limit sheet opens the favourites with the ads tab chosen through the selected_tab
        // extra.
        assertEquals("ads", nextStarted().getStringExtra("selected_tab"))
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); sheet.isFinishing }
    }

    @Test
    fun `the saved searches' limit sheet leads to the saved searches`() {
        // This sheet is started directly from ListingActions' saved-searches intent, with no tap
        // and no changed data file.
        Robolectric.buildActivity(FavoritesLimitActivity::class.java, ListingActions.savedSearchesLimitOpen(application)).setup()
        compose.waitForText("You have reached the limit of saved searches")
        compose.onNodeWithText("Go to saved searches").performClick()
        assertEquals("searches", nextStarted().getStringExtra("selected_tab"))
    }
}
