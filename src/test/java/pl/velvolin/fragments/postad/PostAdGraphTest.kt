package pl.velvolin.fragments.postad

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.myads.impl.list.MyAdsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.tablica.R
import pl.velvolin.activities.PostAdActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * Posting an ad from the program's start against the stand-in server: the main screen's "Post ad" opens the posting
 * form, which is filled as a user fills it (title, the category and the place from their choosers, the category's
 * price, description, contact), posted, answered with the success page, and the ad waits in My Ads.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h1200dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PostAdGraphTest {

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

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val name = checkNotNull(application.packageManager.resolveActivity(intent, 0)) { "no screen answers $intent" }.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** The text field of the form's input labelled [label] (each input is a compose view of its own). */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText(label, substring = true))))

    /** Taps "Choose" on the form's chooser labelled [label]. */
    private fun tapChooser(label: String) =
        compose.onNode(hasText("Choose") and hasAnyAncestor(hasAnyDescendant(hasText(label, substring = true, ignoreCase = true)))).performClick()

    /** The nodes showing [text] on [screen] alone (the main screen, still composed below, shows categories too). */
    private fun on(screen: Activity, text: String) = compose.onAllNodes(
        hasText(text) and SemanticsMatcher("on $screen") { (it.root as? ViewRootForTest)?.view?.rootView === screen.window.decorView },
    )

    /** Opens the screen that [host] started for a result, lets [choose] tap in it, and hands its answer back to [host]. */
    private fun chooseIn(host: Activity, choose: (tap: (String) -> Unit) -> Unit) {
        val started = checkNotNull(shadowOf(host).nextStartedActivityForResult) { "no chooser was opened" }
        val chooser = start(Intent(started.intent)) // a copy: starting it names its class in the intent, the answer's key
        choose { text ->
            waitFor(text) { on(chooser, text).fetchSemanticsNodes().isNotEmpty() }
            on(chooser, text).onFirst().performClick()
        }
        waitFor("the chooser's answer") { chooser.isFinishing }
        shadowOf(host).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun `an ad posted from the main screen's post-ad button gets the success page and waits in My Ads`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        StartProgram.open(runs = 2)
        compose.onAllNodesWithText("Post ad").onFirst().performClick()
        var intent: Intent? = null
        waitFor("the posting form's intent") {
            intent = generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.action == "pl.velvolin.activities.PostAdActivity.open" }
            intent != null
        }
        val screen = start(intent!!) as PostAdActivity
        var form: PostAdFragment? = null
        waitFor("the form") {
            form = screen.supportFragmentManager.fragments.filterIsInstance<PostAdFragment>().firstOrNull()
            form?.view?.findViewById<View>(R.id.postAdContainer)?.isShown == true
        }
        val root = form!!.requireView()

        field("Title").performTextInput("Mountain bike, 29 inch wheels")
        // the category chooser (its list from the server's categories)
        tapChooser("category")
        chooseIn(screen) { tap -> tap("Sport") }
        // the category's parameters from the server: its price
        waitFor("the category's price") { compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText("Price")))).fetchSemanticsNodes().isNotEmpty() }
        field("Price").performTextInput("1200")
        field("Description").performTextInput("Hardly ridden, with new tyres, a spare inner tube and the receipt; collected from the city centre.")
        // the location chooser: a region, its city, the city's district
        tapChooser("Location")
        chooseIn(screen) { tap -> listOf("Mazowieckie", "Warsaw", "Mokotow").forEach(tap) }
        field("Contact person").performTextReplacement("Anna")
        field("Email address").performTextReplacement("anna@example.com")

        root.findViewById<View>(R.id.postAdBtn).performClick()
        try {
            waitFor("the success page") { screen.supportFragmentManager.findFragmentById(R.id.container) is PostAdSuccessFragment }
        } catch (e: AssertionError) {
            throw AssertionError("the form shows: ${texts(screen)}", e)
        }
        waitFor("its thanks") { "Post another ad" in texts(screen) }

        // the ad, kept by the server, waits for moderation in My Ads
        val myAds = Actions.myAdsOpen(application, "waiting")
        assertEquals(MyAdsListActivity::class.java.name, application.packageManager.resolveActivity(myAds, 0)?.activityInfo?.name)
        val list = start(myAds)
        waitFor("the posted ad in My Ads") { on(list, "Mountain bike, 29 inch wheels").fetchSemanticsNodes().isNotEmpty() }
    }
}
