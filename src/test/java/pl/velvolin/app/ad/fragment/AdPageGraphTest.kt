package pl.velvolin.app.ad.fragment

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.adreport.AdReportActivity
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.ui.widgets.AdDeliveryPricesFragment
import com.norravia.listing.activities.AdDeliveryInfoBottomSheetActivity
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdFragment
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.testing.extensions.waitForText
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.tablica.R
import pl.velvolin.activities.AdActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.logic.api.OAuthUrlBuilder
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The ad page's own jobs, on the page as the single ad screen opens it (its open action, from the graph), against
 * the stand-in server: the favourite button observes the ad on the server, also once the page's view is rebuilt, the
 * call button shows the server's phone number in the contact dialog, the delivery section with checkout's widget shows
 * for an ad with delivery only (opened from the home feed; its prices in the currency of the server's search
 * parameters' definitions) below the prices section, whose breakdown opens the delivery costs sheet and which shows its
 * error once checkout reports the ad unavailable, the seller's section has its own title, the seller's box shows the
 * seller's score, the seller's section the seller's badges and rating, and "Report this ad" reports the ad with one of
 * the server's reasons, once; a sign-in that the booking section asked for leaves the page running when the ad has no
 * booking.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdPageGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Before
    fun online() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    private fun waitFor(what: String, condition: () -> Boolean) = try {
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); condition() }
    } catch (e: Throwable) {
        throw AssertionError("waiting for $what", e)
    }

    /** The ad's page, once the single ad screen's loader has put it in its place. */
    private fun open(adId: String): Pair<FragmentActivity, AdFragment> {
        val screen = Robolectric.buildActivity(pl.velvolin.activities.SingleAdActivity::class.java, Actions.singleAdOpen(application, adId)).setup().get()
        var page: AdFragment? = null
        waitFor("the ad page") { page = screen.supportFragmentManager.findFragmentById(R.id.container) as? AdFragment; page?.view != null }
        return screen to page!!
    }

    /** The stand-in server's observed ads, read on another thread while the main looper runs. */
    private fun serverObservedAds(): List<String> {
        val read = CompletableFuture.supplyAsync { OAuthUrlBuilder.getRestApiDataProvider().getObservedAdsIds().data.orEmpty() }
        while (!read.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return read.get()
    }

    @Test
    fun `the favourite button observes the ad on the server`() {
        val (_, page) = open("501")
        assertFalse("501" in serverObservedAds())
        page.requireView().findViewById<View>(R.id.floatingFavoriteButton).performClick()
        waitFor("the server to observe the ad") { "501" in serverObservedAds() }
        waitFor("the page to show it observed") { page.adViewModel.isAdObserved.value }
    }

    @Test
    fun `the favourite button of a page whose view was rebuilt still observes the ad on the server`() {
        val (screen, page) = open("501")
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        page.requireView().findViewById<View>(R.id.floatingFavoriteButton).performClick()
        waitFor("the server to observe the ad") { "501" in serverObservedAds() }
    }

    @Test
    fun `a sign-in asked for by the booking section that comes back done on an ad without booking leaves the page running`() {
        val (screen, page) = open("501")
        page.bookingLoginLauncherCallBack()
        val running = page.lifecycleScope.coroutineContext.job.children.toSet()
        shadowOf(screen).receiveResult(Actions.openLogin(screen), Activity.RESULT_OK, null)
        val followUp = page.lifecycleScope.coroutineContext.job.children.filterNot { it in running }.toList()
        waitFor("the sign-in's follow-up") { followUp.all { it.isCompleted } }
        assertTrue(followUp.none { it.isCancelled })
    }

    @Test
    fun `the call button of an ad that takes calls shows the server's phone number in the contact dialog`() {
        val (_, page) = open("501")
        var call: Button? = null
        waitFor("the contact form") { call = page.view?.findViewById(R.id.btnPhone); call?.isShown == true }
        call!!.performClick()
        var dialog: ContactDialogFragment? = null
        waitFor("the contact dialog") {
            dialog = page.childFragmentManager.findFragmentByTag("ContactDialogFragment") as? ContactDialogFragment
            dialog?.view != null
        }
        assertEquals("600 100 200", dialog!!.requireView().findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        // an ad whose seller takes no calls has no call button
        val (_, other) = open("502")
        waitFor("its contact form") { other.view?.findViewById<View>(R.id.btnChat)?.isShown == true }
        assertFalse(other.requireView().findViewById<View>(R.id.btnPhone).isShown)
    }

    @Test
    fun `the seller's section shows the server's delivery badge and rating of the seller`() {
        val (_, page) = open("503")
        val badges = { StartProgram.texts(page.requireView().findViewById(R.id.badgeContainer)) }
        waitFor("the seller's badge") { badges().isNotEmpty() }
        assertEquals(listOf("12 deliveries completed"), badges())
        // a seller without received ratings
        waitFor("the seller's rating") {
            application.getString(R.string.srt_rating_empty_desc) in StartProgram.texts(page.requireView().findViewById(R.id.ratingContainer))
        }
    }

    /** The ad screen and page of the ad titled [title], tapped in the home feed of [home] and opened as it asks. */
    private fun openFromHomeFeed(home: android.app.Activity, title: String, adId: String): Pair<ActivityController<AdActivity>, AdFragment> {
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); title in StartProgram.texts(home.window.decorView) }
        compose.onAllNodesWithText(title).onFirst().performClick()
        var intent: Intent? = null
        waitFor("the ad screen's intent") { intent = shadowOf(application).nextStartedActivity; intent != null }
        val screen = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        var page: AdFragment? = null
        waitFor("the ad page") {
            page = screen.get().supportFragmentManager.fragments.filterIsInstance<AdFragment>().firstOrNull { it.arguments?.getString("adId") == adId }
            page?.view != null
        }
        return screen to page!!
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun `an ad with delivery opened from the home feed gets the delivery section with checkout's widget, one without none`() {
        val home = StartProgram.open(runs = 2)
        StartProgram.awaitCurrencies()
        val (screen, withDelivery) = openFromHomeFeed(home, "Oak dining table", "503")
        waitFor("the delivery section") { withDelivery.childFragmentManager.findFragmentById(R.id.deliveryContainer) is DeliveryAdFragment }
        waitFor("checkout's widget") { compose.onAllNodesWithText("Delivery from").fetchSemanticsNodes().isNotEmpty() }
        // its delivery cost in the currency that the server's search parameters' definitions name
        compose.onNodeWithText("12,99\u00a0zł").assertExists()
        assertTrue(withDelivery.requireView().findViewById<View>(R.id.deliveryDivider).isShown)
        screen.close()

        val (_, without) = openFromHomeFeed(home, "Mountain bike for kids", "504")
        ShadowLooper.idleMainLooper()
        assertNull(without.childFragmentManager.findFragmentById(R.id.deliveryContainer))
        assertFalse(without.requireView().findViewById<View>(R.id.deliveryDivider).isShown)
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun `an ad opened from the home feed shows the seller section under its own title`() {
        val home = StartProgram.open(runs = 2)
        openFromHomeFeed(home, "Mountain bike for kids", "504")
        waitFor("the seller section") { compose.onAllNodesWithText("Anna").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ABOUT THE LISTER").assertExists()
        assertTrue(compose.onAllNodesWithText("Invalid input", substring = true, ignoreCase = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun `"Report this ad" shows the server's reasons and sends the report, which the server keeps and refuses a second time`() {
        val home = StartProgram.open(runs = 2)
        val (_, page) = openFromHomeFeed(home, "Oak dining table", "503")
        // "Report this ad", its screen opened as it asks, and a second-level reason sent
        fun report(): ActivityController<AdReportActivity> {
            page.requireView().findViewById<View>(R.id.reportAdLayout).performClick()
            val intent = generateSequence { shadowOf(application).nextStartedActivity }.first { it.component?.className == AdReportActivity::class.java.name }
            val screen = Robolectric.buildActivity(AdReportActivity::class.java, intent).setup()
            compose.waitForText("Fraud or scam")
            compose.onNodeWithText("Duplicate ad").assertExists()
            compose.onNodeWithText("Fraud or scam").performClick()
            compose.waitForText("Payment outside the site")
            compose.onNodeWithText("Payment outside the site").performClick()
            compose.waitForText("Send report")
            compose.onNodeWithText("Send report").performClick()
            return screen
        }

        val first = report()
        compose.waitForText("Thank you for your report")
        first.close()

        report()
        compose.waitForText("You have already reported this ad")
        assertTrue(compose.onAllNodesWithText("Thank you for your report").fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun `the prices section's breakdown opens the delivery costs sheet, and it shows its error once checkout reports the ad unavailable`() {
        val (_, page) = open("503")
        waitFor("the prices section beside checkout's widget") {
            page.childFragmentManager.fragments.let { all -> all.any { it is AdDeliveryPricesFragment } && all.any { it is DeliveryAdFragment } }
        }
        waitFor("the breakdown") { compose.onAllNodesWithText("Price breakdown").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Price breakdown").onFirst().performClick()
        waitFor("the delivery costs sheet") {
            generateSequence { shadowOf(application).nextStartedActivity }.any { it.component?.className == AdDeliveryInfoBottomSheetActivity::class.java.name }
        }

        // an ended ad, whose delivery offer checkout's price preview no longer finds
        open("506")
        waitFor("the prices section's error") { compose.onAllNodesWithText("Delivery prices are not available right now.").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a rated seller's box shows the server's score with the note that ratings are verified`() {
        // the new rating system
        compose.overrideLaquesisFlags("!!rm-28")
        open("502")
        compose.waitForText("3.0 / 5")
        compose.onNodeWithText("1 rating").assertExists()
        compose.onNodeWithText("Ratings come from verified transactions").assertExists()
    }
}
