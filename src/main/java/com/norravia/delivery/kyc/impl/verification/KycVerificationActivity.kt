/*
 * Shows the web KYC verification page in a WebView, signed in with the current user's tokens.
 * onCreate writes the access and refresh tokens as cookies for the injected host, enables
 * JavaScript and DOM storage, and loads "$host/kyc/verification/". It also attaches
 * UploadWebClient so the page's file inputs open the system document picker. Back presses walk the
 * WebView history before leaving, and onDestroy empties both the java.net and WebView cookie
 * stores.
 */
package com.norravia.delivery.kyc.impl.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.kyc.impl.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.CookieManager
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class KycVerificationActivity : Hilt_KycVerificationActivity() {
    /**
     * Lazy, so host is read only on first use, after injection has filled it.
     */
    private val kycUrl by lazy { "$host/kyc/verification/" }

    @Inject
    @Named("UNIFIED_KYC_URL_HOST")
    lateinit var host: String

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var userSession: UserSession

    private lateinit var chromeClient: UploadWebClient
    lateinit var myWebView: WebView

    /**
     * Removes every cookie in both stores, not only those for host.
     */
    private fun clearCookies() {
        cookieManager.cookieStore.removeAll()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }

    private fun initCookies() {
        val cookieMan = android.webkit.CookieManager.getInstance()
        cookieMan.acceptCookie()

        val credentials = credentialsManager.credentials
        // Each call adds one cookie for host; the trailing semicolon ends the cookie value.
        cookieMan.setCookie(host, "access_token=${credentials.accessToken};")
        cookieMan.setCookie(host, "refresh_token=${credentials.refreshToken};")
        cookieMan.setCookie(host, "cookieBarSeenV2=true;")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so leaving by back, up or any other route reports RESULT_OK.
        setResult(Activity.RESULT_OK)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        setContentView(R.layout.kyc_web_view)
        // Built here because UploadWebClient registers activity result launchers in its
        // constructor, and the activity only accepts registration before it is started.
        chromeClient = UploadWebClient(UploadWebClient.ParentActivity(this))

        // Runs before loadUrl so the first page request already carries the token cookies.
        initCookies()

        myWebView = findViewById<WebView>(R.id.kycWebView)!!
        val swipeRefreshView: SwipeRefreshLayout? = findViewById(R.id.swiperefresh)
        swipeRefreshView?.let {
            swipeRefreshView.setOnRefreshListener {
                myWebView.reload()
                // The spinner is cleared at once rather than when the reload finishes.
                swipeRefreshView.isRefreshing = false
            }
        }
        myWebView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val webSettings: WebSettings = myWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        myWebView.loadUrl(kycUrl)
        myWebView.webChromeClient = chromeClient
        // Enabled from the start; the WebView history is checked on each back press.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back goes to the previous page when the WebView has one; otherwise the
                    // default back handling runs.
                    if (myWebView.canGoBack()) {
                        myWebView.goBack()
                    } else {
                        // Disabling first stops the dispatcher from calling this same callback
                        // again. The re-dispatched press then reaches the default handling, which
                        // finishes the activity.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Cookies go before super.onDestroy, so tokens do not outlive the screen.
        clearCookies()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the dispatcher, so it gets the same history-first
            // behaviour as back.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
