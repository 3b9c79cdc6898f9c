/*
 * Shows the DAC7 form in a WebView that is signed in through cookies. onCreate reads the form URL
 * from the intent extra and stores its host. It writes the current access token, refresh token and
 * a cookie-bar flag as cookies for that host, then loads the page. A missing extra or a parse
 * failure finishes the activity at once. Navigating to any URL that contains the success path
 * closes the form, and back presses walk the WebView history before leaving. onDestroy wipes both
 * cookie stores on every exit.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.helpers.UserSession
import com.norravia.useraccounts.dac7.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.CookieManager
import javax.inject.Inject

@AndroidEntryPoint
internal class Dac7OpenFormActivity : Hilt_Dac7OpenFormActivity() {

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    lateinit var userSession: UserSession

    lateinit var myWebView: WebView

    /**
     * Assigned by setUrlHost and read by initCookies, so it must be set before any cookie is
     * written.
     */
    lateinit var host: String

    /**
     * Empties both the injected java.net cookie store and the WebView's own store, so the tokens
     * written by initCookies do not outlive this screen.
     */
    private fun clearCookies() {
        // Removes all cookies from current CookieStore.
        cookieManager.cookieStore.removeAll()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }

    private fun initCookies() {
        val cookieMgr = android.webkit.CookieManager.getInstance().apply {
            acceptCookie()
        }

        // Credentials are read only once, at creation, so tokens refreshed later are not pushed
        // into the WebView.
        val session = credentialsManager.getCredentials()

        cookieMgr.setCookie(host, "access_token=${session.accessToken};")
        cookieMgr.setCookie(host, "refresh_token=${session.refreshToken};")
        cookieMgr.setCookie(host, "cookieBarSeenV2=true;")
    }

    /**
     * Returns false only when parsing throws, and a URL with no host part still returns true.
     */
    private fun setUrlHost(url: String): Boolean {
        return kotlin.runCatching {
            val uri = Uri.parse(url)
            this.host = uri.host ?: ""
            true
        }.getOrElse {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(DAC7_FORM_URL)?.let { formUrl ->
            if (setUrlHost(formUrl)) {
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    title = null
                }

                setContentView(R.layout.dac7_web_view)
                // This runs before loadUrl so the very first page request already carries the
                // session cookies.
                initCookies()

                myWebView = findViewById(R.id.dac7WebView)
                val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                // The spinner is cleared as soon as the reload starts rather than when the page
                // finishes loading.
                swipeRefreshLayout?.setOnRefreshListener {
                    myWebView.reload()
                    swipeRefreshLayout.isRefreshing = false
                }

                // Configure the web view
                myWebView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                myWebView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }

                myWebView.webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        return if (request?.url.toString().contains(SUCCESS_URL_PATH)) {
                            finish()
                            true
                        } else {
                            false
                        }
                    }
                }

                // Sets the WebChromeClient instance.
                myWebView.webChromeClient = WebChromeClient()
                myWebView.loadUrl(formUrl)

                // The callback disables itself before re-dispatching, so the next handler,
                // normally the default one, ends the screen instead of looping back into this
                // callback.
                val callback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (myWebView.canGoBack()) {
                            myWebView.goBack()
                        } else {
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
                onBackPressedDispatcher.addCallback(this, callback)
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun onDestroy() {
        // Runs on every exit path, including the early finish calls in onCreate.
        clearCookies()
        setResult(RESULT_OK)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through the same dispatcher, so it also steps back through
            // WebView history first.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DAC7_FORM_URL = "DAC7_FORM_URL"

        // Loading a URL that contains this path closes the form
        private const val SUCCESS_URL_PATH = "myaccount/profile"

        /**
         * Puts the URL in the extra that onCreate reads, and the screen finishes immediately if
         * that extra is missing or cannot be parsed.
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, Dac7OpenFormActivity::class.java)
            val args = bundleOf(DAC7_FORM_URL to url)

            intent.putExtras(args)
            context.startActivity(intent)
        }
    }
}
