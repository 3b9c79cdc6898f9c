/*
 * Runs the real WebViewActivity under Robolectric inside the application's graph and feeds it
 * navigation and file-chooser events through the shadow WebView's installed clients. Each test
 * opens the screen with open(), which builds the intent from the same contract that later reads
 * the result, so createIntent, the activity and parseResult are checked together. Navigation is
 * simulated by calling onPageStarted on the screen's WebViewClient. File picking is answered
 * through the shadow activity's started-for-result intent.
 */
package com.norravia.delivery.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.webview.R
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
 * Delivery's web screen in the program's own graph (TablicaApplication), opened with the intent of the contract that
 * the Hilt-bound WebViewProvider hands out; the page's navigation is reported through the screen's WebViewClient,
 * as the browser engine reports it.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class WebViewActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    /**
     * Built straight from WebViewProviderImpl. The same instance both builds every intent and
     * parses every result code in these tests.
     */
    private val contract = WebViewProviderImpl().getWebViewContract()

    /**
     * Builds the intent with the given back-dialog triple, where null means back closes at once.
     * It asserts that the manifest resolves the intent to WebViewActivity, then runs the activity
     * through setup() so the WebView exists and has begun loading before it is returned.
     */
    private fun open(dialog: Triple<Int, Int, Int>? = null): Pair<WebViewActivity, WebView> {
        val intent: Intent = contract.createIntent(
            application, WebActivityParams("https://pay.example/start", "https://pay.example/done", dialog)
        )
        assertEquals(
            WebViewActivity::class.java.name,
            application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
        )
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.returns_webview)
    }

    /**
     * Only onPageStarted is delivered, so every reaction checked below must happen at page start,
     * with no finished-load event sent.
     */
    private fun WebView.reach(url: String) = shadowOf(this).webViewClient.onPageStarted(this, url, null)

    @Test
    fun `the screen loads the flow's page, reports success at the return url, and closes without it on cancel or back`() {
        val (activity, webView) = open()
        assertEquals("https://pay.example/start", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // An intermediate page that is not the return URL leaves the screen open.
        webView.reach("https://pay.example/step-2")
        assertFalse(activity.isFinishing)

        // Reaching the return URL with status=ok finishes with a success result. The block below
        // sends the same URL with status=cancel and finishes without one, so the query decides the
        // outcome, not only the prefix.
        webView.reach("https://pay.example/done?status=ok")
        assertTrue(activity.isFinishing)
        assertTrue(contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))

        // A cancelled flow, and back without a dialog, close the screen without success; back with a dialog asks first.
        open().let { (activity, webView) ->
            webView.reach("https://pay.example/done?status=cancel")
            assertTrue(activity.isFinishing)
            assertFalse(contract.parseResult(shadowOf(activity).resultCode, null))
        }
        // With no dialog triple, back finishes at once with RESULT_CANCELED.
        open().let { (activity, _) ->
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }

        // With a triple of two string ids and a drawable id, back no longer finishes. It shows a
        // dialog, and only the cancel button closes the screen, still without success.
        val (asking, _) = open(Triple(UiR.string.dlv_cancel, UiR.string.dlv_cancel, UiR.drawable.olx_ic_warning))
        asking.onBackPressed()
        assertFalse(asking.isFinishing)
        // getLatestDialog can only find the dialog if onBackPressed showed it synchronously.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(UiR.id.cancelButton).performClick()
        assertTrue(asking.isFinishing)
        assertFalse(contract.parseResult(shadowOf(asking).resultCode, null))
    }

    @Test
    fun `the page's file chooser opens the document picker for images and PDFs and hands the chosen files back`() {
        val (activity, webView) = open()
        val chosen = mutableListOf<List<Uri>>()
        val callback = ValueCallback<Array<Uri>> { chosen += it.toList() }
        val multiple = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = emptyArray<String>()
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        val file = Uri.parse("content://docs/id.pdf")

        // Two rounds run: null params must still open a single-select picker answered through the
        // result's data URI, and MODE_OPEN_MULTIPLE must set EXTRA_ALLOW_MULTIPLE and is answered
        // through clipData.
        listOf<FileChooserParams?>(null, multiple).forEach { params ->
            assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, callback, params))
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            // The page's accept types are empty, yet the picker asks for images and PDFs, so the
            // MIME list comes from the screen and not from getAcceptTypes.
            assertEquals(listOf("image/*", "application/pdf"), request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList())
            assertEquals(params != null, request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
            val answer = if (params == null) Intent().setData(file) else Intent().apply { clipData = android.content.ClipData.newRawUri("", file) }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        }
        // Each answer reaches the page's callback as a one-element array: from data in the first
        // round and from clipData in the second.
        assertEquals(listOf(listOf(file), listOf(file)), chosen)

        // A closed picker answers the page with no file.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, callback, null)
        // A cancelled result with no intent must still answer the callback, here with an empty
        // array.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<Uri>(), chosen.last())
    }
}
