/*
 * Hosts a WebView with JavaScript enabled. It loads a URL taken from the launching intent and
 * closes itself once navigation reaches the return URL. Each URL override and page start goes
 * through checkReturnUrl, which sets RESULT_OK unless the status query parameter is cancel, and
 * then finishes. Back presses first step through the WebView history. At the start of the history
 * they either show a confirmation dialog built from the intent's Triple or finish. The history is
 * saved and restored with the instance state.
 */
package com.norravia.delivery.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norravia.delivery.returns.webview.R
import com.norravia.ui.view.OlxAlertDialog
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (bindedWebView.canGoBack()) {
            bindedWebView.goBack()
        } else {
            // The Triple holds the title resource, the description string resource and the icon
            // resource, in that order.
            if (backDialogParams != null) {
                OlxAlertDialog(
                    context = this,
                    titleRes = backDialogParams!!.first,
                    description = getString(backDialogParams!!.second),
                    iconRes = backDialogParams!!.third,
                    confirmButtonLabel = com.norravia.ui.R.string.dlv_cancel,
                    onCancelAction = ::finish
                ).show()
            } else {
                finish()
            }
        }
    }

    /**
     * Set in onCreate. If the layout lacks the view, it stays unset and any later access throws.
     */
    lateinit var bindedWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_returns_web_view)

        findViewById<WebView>(R.id.returns_webview)?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The explicit receiver picks the activity's client defined below instead of the
            // WebView's own webViewClient property.
            webViewClient = this@WebViewActivity.webViewClient
            webChromeClient = UploadWebClient(UploadWebClient.ActivityOrFragment(this@WebViewActivity))

            // On a recreated activity the URL is not reloaded, because onRestoreInstanceState
            // restores the saved page history.
            if (savedInstanceState == null) {
                loadUrl(this@WebViewActivity.url)
            }
            bindedWebView = this
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        bindedWebView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bindedWebView.saveState(outState)
    }

    private val webViewClient = object : WebViewClient() {
        // The requested URL is checked first, then the default loading decision is returned
        // unchanged.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
            super.shouldOverrideUrlLoading(view, request.apply { checkReturnUrl(url.toString()) })

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This also catches page loads that never reach shouldOverrideUrlLoading, such as the
            // first loadUrl.
            checkReturnUrl(url)
        }
    }

    // Closes the screen once the return URL is reached; only a non-cancel status reports success.
    private fun checkReturnUrl(url: String) {
        // This is a prefix match. The return URL with ?status=cancel finishes with no result set,
        // so the contract reads false. A different status, or none at all, sets RESULT_OK.
        if (url.startsWith(returnUrl)) {
            if (Uri.parse(url).getQueryParameter(STATUS) != CANCEL) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Read on every access. It is null when the extra is missing, and then back simply finishes.
     */
    private val backDialogParams: Triple<Int, Int, Int>?
        get() = intent.extras?.get(BACK_DIALOG_PARAMS) as Triple<Int, Int, Int>?

    private val returnUrl: String
        get() = intent.extras?.get(RETURN_URL_KEY) as String? ?: error("RETURN URL is null")

    /**
     * Throws when the extra is missing, so every launch must supply it before onCreate loads the
     * page.
     */
    private val url: String
        get() = intent.extras?.get(URL_KEY) as String? ?: error("URL is null")

    companion object {
        const val URL_KEY = "url_key"
        const val RETURN_URL_KEY = "return_url_key"
        const val BACK_DIALOG_PARAMS = "back_dialog_params"
        const val CANCEL = "cancel"
        const val STATUS = "status"
    }
}
