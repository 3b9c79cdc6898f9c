/*
 * Launches WebViewActivity from WebActivityContract's intent and drives it by calling
 * onPageStarted on the WebViewClient the activity installed, reached through Robolectric's shadow,
 * instead of loading real pages. One test covers which reached URLs close the screen and with what
 * result; the other covers back on the first page, with and without the dialog Triple that asks
 * first.
 */
package com.norravia.delivery.pl.impl.ui.webviewactivity

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity.WebActivityContract
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity.WebActivityParams
import com.norravia.ui.R as UiR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The Polish delivery's web screen in the program's graph, opened with the intent of its own contract (as the
 * delivery details, opt-in and confirmation screens launch it); the page's navigation is reported through the
 * screen's WebViewClient, as the browser engine reports it.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class WebViewActivityGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * dialog is three resource ids, an icon and two strings, passed through WebActivityParams;
     * null means back needs no confirmation. Returns the resumed activity with its bindedWebView.
     */
    private fun open(dialog: Triple<Int, Int, Int>? = null): Pair<WebViewActivity, WebView> {
        val intent = WebActivityContract.createIntent(
            application, WebActivityParams("https://kyc.example/start", "https://kyc.example/return", dialog)
        )
        // Checks that the intent resolves to WebViewActivity through the manifest.
        assertEquals(
            WebViewActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return activity to activity.bindedWebView
    }

    /**
     * Passes a null favicon, which the callback allows.
     */
    private fun WebView.reach(url: String) = shadowOf(this).webViewClient.onPageStarted(this, url, null)

    @Test
    fun `the screen loads the page and closes with success at the return url, without it on a cancelled status`() {
        val (activity, webView) = open()
        assertEquals("https://kyc.example/start", shadowOf(webView).lastLoadedUrl)
        // The screen turns JavaScript on for the page.
        assertTrue(webView.settings.javaScriptEnabled)

        // A page other than the return URL leaves the screen open.
        webView.reach("https://kyc.example/step-2")
        assertFalse(activity.isFinishing)
        // The return URL followed by a query still counts as reached, so the match does not need
        // the whole URL to be equal.
        webView.reach("https://kyc.example/return?id=7")
        assertTrue(activity.isFinishing)
        // Reaching the return URL reports success to the caller.
        assertTrue(WebActivityContract.parseResult(shadowOf(activity).resultCode, null))

        // A fresh screen: a status=cancel query on the return URL still closes it, but the result
        // parses to false.
        open().let { (cancelled, view) ->
            view.reach("https://kyc.example/return?status=cancel")
            assertTrue(cancelled.isFinishing)
            assertFalse(WebActivityContract.parseResult(shadowOf(cancelled).resultCode, null))
        }
    }

    @Test
    fun `back on the first page closes at once, or after the confirmation when the caller gave a dialog`() {
        open().let { (activity, _) ->
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
            // With no dialog, back finishes at once with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }

        // One string id serves both texts; the test only needs valid ids.
        val (asking, _) = open(Triple(UiR.drawable.olx_ic_warning, UiR.string.dlv_cancel, UiR.string.dlv_cancel))
        asking.onBackPressed()
        // The dialog keeps the screen open until it is answered.
        assertFalse(asking.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The confirm button is in the dialog's own layout from the shared UI resources.
        dialog.findViewById<TextView>(UiR.id.confirmButton).performClick()
        assertTrue(asking.isFinishing)
        // Confirming the exit still reports no success.
        assertFalse(WebActivityContract.parseResult(shadowOf(asking).resultCode, null))
    }
}
