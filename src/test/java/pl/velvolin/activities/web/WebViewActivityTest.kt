/*
 * Checks WebViewActivity through real intents. Each intent is first resolved through the package
 * manager, which proves the manifest declares the screen. The activity is then built through its
 * lifecycle and the main looper is drained. The SimpleWebFragment it hosts is read back through an
 * extension property, and the shadows of its WebView report loads, headers, back calls and the
 * WebViewClient. One test turns on checkActivities, and the @After method turns it off again after
 * every test.
 */
package pl.velvolin.activities.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.common.auth.Credentials
import com.norravia.customtabshelper.CustomTabsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.fragments.web.SimpleWebFragment
import pl.velvolin.start.AppStartRunner

/**
 * The web screen that `Actions.webViewOpen` names, resolved from the manifest, with its injected fields from the graph:
 * it loads the page, with its title, in its web fragment; its back rules, the access token for the app's own hosts and
 * the PDF link handed to an outside viewer.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class WebViewActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun open(intent: Intent): WebViewActivity {
        // Resolving first makes a screen missing from the manifest fail here with a clear
        // mismatch, rather than later during setup.
        assertEquals(WebViewActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // setup runs create, start, resume and visible. The idle after it runs what those steps
        // posted, such as the fragment's first page load.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The check that a started screen resolves stays on in the process, where a later test's outside viewer has none. */
    @After
    fun stopCheckingStartedScreens() = shadowOf(application).checkActivities(false)

    /**
     * single() throws if the screen holds no fragment or more than one, so each use also checks
     * that exactly one is present.
     */
    private val WebViewActivity.fragment get() = supportFragmentManager.fragments.single() as SimpleWebFragment

    @Test
    fun `a page that no browser can show opens in the web screen with its host as title`() {
        // A bare ComponentActivity acts as the caller, and its shadow records the intent that
        // openCustomTab starts.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With checkActivities on, starting an intent that no activity resolves throws, so
        // openCustomTab must start one that resolves. Here that is the web screen's intent, since
        // no browser is there to take the link.
        shadowOf(application).checkActivities(true)
        CustomTabsHelper.openCustomTab(host, "https://help.example/rules", isLight = false)
        val screen = open(shadowOf(host).nextStartedActivity)
        assertEquals("help.example", screen.title)
        val loaded = shadowOf(screen.fragment.webView).lastLoadedUrl
        // The query is cut off before comparing because the screen appends parameters to the
        // loaded link, at least one of them named version.
        assertEquals("https://help.example/rules", loaded.substringBefore("?"))
        assertTrue(loaded.contains("version="))
    }

    @Test
    fun `back steps through the page's history only when the caller enabled it, else closes the screen`() {
        val withBack = open(Actions.webViewOpen(application, "https://help.example/a", "Help", enableBack = true))
        // Back is marked unavailable before the redirect, and the shadow reports canGoBack true
        // afterwards. The goBack count then shows which of the two onBack follows when enableBack
        // is on.
        withBack.onSetWebViewBackAvailable(false)
        withBack.fragment.redirectToUrl("https://help.example/b")
        shadowOf(withBack.fragment.webView).setCanGoBack(true)
        withBack.onBack()
        assertEquals(1, shadowOf(withBack.fragment.webView).goBackInvocations)
        assertFalse(withBack.isFinishing)

        // Without enableBack, the same canGoBack of true must still close the screen and never
        // call goBack.
        val withoutBack = open(Actions.webViewOpen(application, "https://help.example/a", "Help"))
        shadowOf(withoutBack.fragment.webView).setCanGoBack(true)
        withoutBack.onBack()
        assertEquals(0, shadowOf(withoutBack.fragment.webView).goBackInvocations)
        assertTrue(withoutBack.isFinishing)
    }

    @Test
    fun `the signed-in tokens go with a page of the app's own host when asked, and to no other host`() {
        val first = open(Actions.webViewOpen(application, "https://help.example/a", "Help"))
        // The credentials are saved before the next screen opens, so that screen has tokens to put
        // in cookies and headers.
        first.credentialsManager.saveCredentials(Credentials("token-a", "token-r"))
        val cookies = CookieManager.getInstance()

        val own = "www.market-pl.example"
        val screen = open(Actions.webViewOpen(application, "https://$own/myaccount/", "Account", addAccessToken = true))
        // Cookies are looked up by bare host name, and each expected token must appear as its own
        // name=value pair.
        assertTrue(cookies.getCookie(own).contains("access_token=token-a"))
        assertTrue(cookies.getCookie(own).contains("refresh_token=token-r"))
        assertEquals("Bearer token-a", shadowOf(screen.fragment.webView).lastAdditionalHttpHeaders["Authorization"])

        open(Actions.webViewOpen(application, "https://help.example/b", "Help", addAccessToken = true))
        // CookieManager returns null when a host has no cookie, so null shows that addAccessToken
        // set nothing for a host outside the app's own.
        assertNull(cookies.getCookie("help.example"))
    }

    @Test
    fun `a link that the app's own screens take over makes no web page, also when the screen is made again`() {
        // The action query parameter alone selects which of the app's screens takes the link. The
        // explicit class makes the web screen receive it.
        fun link(action: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/a?action=$action&id=7"))
            .setClass(application, WebViewActivity::class.java)
        // This is built without open(), so there is no resolve check and no idle. recreate then
        // shows that the restore path also adds no fragment.
        val answers = Robolectric.buildActivity(WebViewActivity::class.java, link("answers")).setup()
        assertNull(answers.get().supportFragmentManager.findFragmentById(android.R.id.content))
        answers.recreate()
        assertNull(answers.get().supportFragmentManager.findFragmentById(android.R.id.content))

        val account = open(link("account"))
        // The account link finishes the screen outright, besides adding no page.
        assertTrue(account.isFinishing)
        assertNull(account.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun `a loaded PDF opens in an outside viewer, and the progress shows while a page loads`() {
        val screen = open(Actions.webViewOpen(application, "https://help.example/a", "Help"))
        val webView = screen.fragment.webView
        // The client's callbacks are called directly with a PDF link, so page start and finish
        // happen with no network.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://help.example/rules.pdf", null)
        assertEquals(View.VISIBLE, screen.fragment.loadIndicator.visibility)
        client.onPageFinished(webView, "https://help.example/rules.pdf")
        // Runs what onPageFinished posted before the indicator and the started intent are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.fragment.loadIndicator.visibility)
        // The expected data is the viewer link with the PDF link appended unencoded as its url
        // parameter.
        assertEquals(
            "https://docs.google.com/viewer?embedded=true&url=https://help.example/rules.pdf",
            shadowOf(screen).nextStartedActivity.dataString
        )
    }
}
