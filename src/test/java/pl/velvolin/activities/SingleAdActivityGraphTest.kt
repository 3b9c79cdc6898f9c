package pl.velvolin.activities

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.view.View
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.norravia.cee.R
import pl.velvolin.app.ad.fragment.AdFragment
import pl.velvolin.application.TablicaApplication
import pl.velvolin.fragments.myaccount.SingleAdLoadableFragment
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * An ad's site link (DeepLinkingActivity; the stand-in server decodes it as the ad) opens the single ad screen, resolved
 * from the manifest: its loader reads the ad from the server and hands it to the ad page, which shows its title and price.
 * An ad that the server does not know leaves the loader's error on the screen.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class SingleAdActivityGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun `an ad's link opens its page with the server's title and price`() {
        // the start's search parameters' definitions, whose currencies the ad page's price shows
        StartProgram.awaitCurrencies()
        val site = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.market-pl.example/d/501/"))
        Robolectric.buildActivity(DeepLinkingActivity::class.java, site).create().start().postCreate(null).resume()
        var link: Intent? = null
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            // the main screen goes first, under the ad, when the link screen is its task's root
            link = generateSequence { shadowOf(application).nextStartedActivity }
                .firstOrNull { it.action == "pl.velvolin.activities.SingleAdActivity.open" }
            link != null
        }
        assertEquals(SingleAdActivity::class.java.name, application.packageManager.resolveActivity(link!!, 0)?.activityInfo?.name)
        assertEquals("501", link!!.getStringExtra("adId"))

        val screen = Robolectric.buildActivity(SingleAdActivity::class.java, link).setup().get()
        compose.waitForText("Road bike, aluminium frame")
        // the price as the page formats it, its digits grouped by a no-break space
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { text -> text.text.map { if (it.isWhitespace()) ' ' else it }.joinToString("") }
        assertTrue("$texts", "1 200 zł" in texts)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is AdFragment)
    }

    @Test
    fun `an ad that the server does not know leaves the loader's error with its retry on the screen`() {
        val screen = Robolectric.buildActivity(SingleAdActivity::class.java, Actions.singleAdOpen(application, "999")).setup().get()
        val error = { screen.findViewById<View>(com.norravia.common.legacy.R.id.contentError) }
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); error()?.isVisible == true }
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is SingleAdLoadableFragment)
    }
}
