/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled, taking its start url,
 * return url and optional back-dialog resources from the extras that WebActivityContract writes.
 * Navigations are checked against the return url, and a match finishes the screen with a result
 * that the contract turns into a Boolean. WebView history is kept across recreation through the
 * saved-state bundle.
 */
package com.norravia.delivery.pl.impl.ui.webviewactivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.norravia.delivery.pl.impl.databinding.ActivityWebViewBinding
import com.norravia.delivery.pl.impl.utils.UploadWebClient
import com.norravia.ui.R
import com.norravia.ui.setContentViewDataBinding
import com.norravia.ui.view.OlxAlertDialog

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : AppCompatActivity() {

    /**
     * Both hooks feed into checkReturnUrl, so a return url is caught whether it comes as a new
     * navigation or as a redirect that only shows up when a page starts.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            checkReturnUrl(url)
        }

        // Returning the super value lets the WebView keep loading the url itself; the check only
        // decides whether the screen finishes.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            checkReturnUrl(request.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    // Closes the screen once the return url is reached; a cancelled status leaves the result unset.
    private fun checkReturnUrl(url: String) {
        // This is a plain substring match. With returnUrl "/done", the url
        // ".../done?status=cancel" matches and its status equals CANCEL, so no result is set and
        // parseResult gets the default code and returns false.
        if (url.contains(returnUrl)) {
            val isCanceled = Uri.parse(url).getQueryParameter(STATUS) == CANCEL

            if (!isCanceled) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Read on each access, and throws when the extra is missing; onCreate only reads it on a fresh
     * launch.
     */
    private val url: String
        get() = (intent.extras?.get(URL_KEY) as? String)
            ?: throw IllegalStateException("URL is null")

    /**
     * Holds the icon, description string and title resource ids, in that order; null means back
     * simply finishes.
     */
    private val backDialogParams: Triple<Int, Int, Int>?
        get() = (intent.extras?.get(BACK_DIALOG_PARAMS) as? Triple<Int, Int, Int>)

    private val returnUrl: String
        get() = (intent.extras?.get(RETURN_URL_KEY) as? String)
            ?: throw IllegalStateException("RETURN URL is null")

    lateinit var bindedWebView: WebView

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back steps through the WebView history before any dialog appears or the screen closes.
        if (bindedWebView.canGoBack()) {
            bindedWebView.goBack()
        } else {
            backDialogParams?.let {
                OlxAlertDialog(
                    context = this@WebViewActivity,
                    iconRes = it.first,
                    description = getString(it.second),
                    titleRes = it.third,
                    cancelButtonLabel = R.string.dlv_cancel,
                    onConfirmAction = {
                        finish()
                    },
                ).show()
            } ?: finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityWebViewBinding::inflate) {
            with(webview.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webview.webViewClient = webViewClient
            webview.webChromeClient =
                UploadWebClient(UploadWebClient.ActivityOrFragment(this@WebViewActivity))
            // After recreation the page comes from restoreState instead, so loading here would
            // overwrite the restored history.
            if (savedInstanceState == null) {
                webview.loadUrl(url)
            }
            // Assigned in onCreate because onRestoreInstanceState and onBackPressed use it
            // afterwards.
            bindedWebView = webview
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

    object WebActivityContract : ActivityResultContract<WebActivityParams, Boolean>() {
        override fun createIntent(context: Context, input: WebActivityParams): Intent {
            return Intent(context, WebViewActivity::class.java).also {
                it.putExtra(URL_KEY, input.url)
                it.putExtra(RETURN_URL_KEY, input.returnUrl)
                it.putExtra(BACK_DIALOG_PARAMS, input.dialogParams)
            }
        }

        /**
         * True only for RESULT_OK, so a cancel status, back, or finishing through the dialog all
         * give false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == RESULT_OK
        }
    }

    class WebActivityParams(
        val url: String,
        val returnUrl: String,
        val dialogParams: Triple<Int, Int, Int>? = null,
    )

    companion object {
        const val URL_KEY = "url_key"
        const val RETURN_URL_KEY = "return_url_key"
        const val BACK_DIALOG_PARAMS = "back_dialog_params"
        const val STATUS = "status"
        const val CANCEL = "cancel"
    }
}
