/*
 * Starts Dac7OpenFormActivity the way a caller would: a bare FragmentActivity built by Robolectric
 * calls the starter, and the intent it queued is read back from the host's shadow and launched in
 * an ActivityScenario. Inside the scenario, the shadow of the web view gives the URL it last
 * loaded and the WebViewClient it was given, so the test can hand that client a navigation
 * directly and then check that the activity is finishing.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import com.norravia.useraccounts.dac7.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The DAC7 declaration form, started by its own starter with the form's link: its web view loads the form, and the
 * form closes once the site leads back to the profile.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class Dac7OpenFormActivityTest {

    @Test
    fun `the form's link opens in the web view and the way back to the profile closes it`() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Dac7OpenFormActivity.startActivity(host, "https://www.example.com/dac7/form")
        // nextStartedActivity removes the queued intent from the host's shadow; checkNotNull fails
        // the test if the starter queued none.
        ActivityScenario.launch<Dac7OpenFormActivity>(checkNotNull(shadowOf(host).nextStartedActivity)).use { scenario ->
            scenario.onActivity { activity ->
                val web = activity.findViewById<WebView>(R.id.dac7WebView)
                assertEquals("https://www.example.com/dac7/form", shadowOf(web).lastLoadedUrl)
                // The request imitates a main-frame GET navigation to the profile page that is
                // neither a redirect nor started by a user gesture, as the web view would report
                // it.
                val done = object : WebResourceRequest {
                    override fun getUrl() = Uri.parse("https://www.example.com/myaccount/profile")
                    override fun isForMainFrame() = true
                    override fun isRedirect() = false
                    override fun hasGesture() = false
                    override fun getMethod() = "GET"
                    override fun getRequestHeaders() = emptyMap<String, String>()
                }
                // A true answer means the client took the navigation over, so the web view does
                // not load the profile page itself.
                assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, done))
                // isFinishing is already true at this point: the activity calls finish while
                // handling the navigation.
                assertTrue(activity.isFinishing)
            }
        }
    }
}
