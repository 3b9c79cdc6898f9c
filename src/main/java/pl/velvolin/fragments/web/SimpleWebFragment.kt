/*
 * Shows a URL in a WebView and decides, for each link the page follows, whether an activity of
 * this app opens it, the WebView loads it explicitly, or the WebView continues by itself. onCreate
 * takes the URL from saved state or arguments, and onViewCreated appends an API version and adds
 * any access-token headers before the first load. The client checks the injected host list and the
 * package manager, while the load listener shows and hides the progress view. goBack either walks
 * WebView history or clears both cookie stores and finishes the activity.
 */
package pl.velvolin.fragments.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted

import com.norravia.common.auth.CredentialsManager
import com.norravia.common.legacy.i2Api.ApiUriHelper
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.util.IntentOpenHelper

import dagger.hilt.android.AndroidEntryPoint

import java.net.CookieManager

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

import pl.norravia.android.web.ProgressInfoWebViewClient
import pl.norravia.cee.R
import pl.velvolin.helpers.web.ProgressInfoWithExternalPdfWebViewClient

@AndroidEntryPoint
open class SimpleWebFragment : Hilt_SimpleWebFragment() {
    var url: String? = null

    @Inject
    lateinit var userAgentProvider: UserAgentProvider

    @Inject
    lateinit var apiUriHelper: ApiUriHelper

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    @Named("AUTHENTICATED_HOSTS")
    lateinit var authenticatedHosts: List<String>

    /**
     * Defaults to false, so goBack finishes the activity instead of walking history unless this is
     * set to true.
     */
    var canGoBack = false
    var closeWhenStartNativeView = false
    lateinit var webView: WebView
    lateinit var loadIndicator: View

    /**
     * Remote debugging is enabled only when the app is built with FLAG_DEBUGGABLE, and the setting
     * applies to every WebView in the process.
     */
    private fun setWebViewDebuggableInDebugMode(context: Context) {
        with(context) {
            if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }

    /**
     * The default client reports progress to webViewLoadListener, a property set at construction,
     * so it already exists when onViewCreated calls this.
     */
    open fun createWebViewClient(): WebViewClient = object : ProgressInfoWithExternalPdfWebViewClient(
        onWebViewLoadProgressListener = webViewLoadListener
    ) {
        // Both overloads share one decision, so the newer request-based callback and the older
        // string-based one behave alike.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
            checkIfInternalAndLoad(view, request.url)

        override fun shouldOverrideUrlLoading(view: WebView, url: String) =
            checkIfInternalAndLoad(view, url.toUri())

        // Asks the package manager whether an activity in this app's own package resolves the
        // intent. If one does, launch returns a non-null Job, so the result is true at once, while
        // the start itself waits until the fragment is at least started.
        private fun canBeHandledOnNativeAppScreen(uri: Uri): Boolean {
            val targetIntent = createIntentWithURI(uri)

            return requireContext().packageManager
                .resolveActivity(targetIntent, 0)
                ?.let {
                    lifecycleScope.launch {
                        whenStarted {
                            requireActivity().startActivity(targetIntent)
                        }
                    }
                } != null
        }

        // Returning true stops the WebView from loading the URI. A host outside the authenticated
        // list is loaded explicitly, and true is returned.
        private fun checkIfInternalAndLoad(view: WebView, uri: Uri): Boolean {
            if (canBeHandledOnNativeAppScreen(uri)) {
                return true
            } else if (!isInternal(uri)) {
                view.loadUrl(uri.toString())
                return true
            }
            return false
        }

        private fun createIntentWithURI(uri: Uri): Intent {
            return Intent(
                Intent.ACTION_VIEW
            ).setPackage(
                requireContext().packageName
            ).apply {
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are removed.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = uri
            }
        }

        // Uses exact string equality, so a subdomain of a listed host gives false. For example,
        // with the list ["a.b"], host "x.a.b" gives false, and a URI with no host never matches.
        private fun isInternal(uri: Uri): Boolean {
            val host = uri.host
            authenticatedHosts.forEach { cookieHost ->
                if (cookieHost == host) {
                    return true
                }
            }
            return false
        }

        // Opens the PDF URL inside the Google Docs viewer. runCatching discards any exception from
        // startActivity, so a failed launch leaves the fragment unchanged.
        override fun handlePdfLoadedSite(url: String) {
            val googleDocsUrl = "https://docs.google.com/viewer?embedded=true&url=$url"
            runCatching {
                startActivity(IntentOpenHelper.generateShowWebIntent(googleDocsUrl))
            }
        }
    }


    var webViewLoadListener: ProgressInfoWebViewClient.OnWebViewLoadProgressListener = object :
        ProgressInfoWebViewClient.OnWebViewLoadProgressListener {
        override fun onLoadingStarted() {
            // The isAdded check avoids touching the view when progress callbacks arrive while the
            // fragment is not attached.
            if (isAdded) {
                loadIndicator.visibility = View.VISIBLE
            }
        }

        override fun onLoadingFinished() {
            hideLoading()
        }
    }

    fun hideLoading() {
        if (isAdded) {
            loadIndicator.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins for url. For example, if state holds "x" and the arguments hold "y",
        // url stays "x". The arguments still overwrite closeWhenStartNativeView whenever a bundle
        // is present.
        savedInstanceState?.run {
            url = getString(URL)
            closeWhenStartNativeView = getBoolean(CLOSE_WHEN_START_NATIVE_VIEW)
        }
        arguments?.let { bundle ->
            if (url.isNullOrEmpty()) {
                url = bundle.getString(URL)
            }
            closeWhenStartNativeView = bundle.getBoolean(CLOSE_WHEN_START_NATIVE_VIEW, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_web, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when url is null or empty, so on recreation onCreate falls back to the
        // arguments.
        if (!url.isNullOrEmpty()) {
            outState.putString(URL, url)
            outState.putBoolean(CLOSE_WHEN_START_NATIVE_VIEW, closeWhenStartNativeView)
        }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)
        loadIndicator = view.findViewById(R.id.loadIndicator)
        // enable javascript
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            userAgentString = userAgentProvider.userAgentWithVersion
        }
        if (url != null) {
            // The versioned URL replaces url, so the saved state keeps the versioned form. An
            // empty header map selects the plain loadUrl overload, and a non-empty one sends the
            // headers with the first request only.
            url = apiUriHelper.buildUrlAppendingApiVersion(url!!)
            val accessTokenHeader = apiUriHelper.getAccessTokenHeaderMap(credentialsManager, url!!)
            if (accessTokenHeader.isEmpty()) {
                webView.loadUrl(url!!)
            } else {
                webView.loadUrl(url!!, accessTokenHeader)
            }
        }
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = WebChromeClient()
        // take focus on touch so the page's inputs can receive it
        webView.setOnTouchListener { v: View, event: MotionEvent ->
            val action = event.action
            // Returns false so the WebView still gets the event for scrolling and clicks.
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
                v.requestFocus()
            }
            false
        }
        context?.let { setWebViewDebuggableInDebugMode(it) }
        // After recreation the progress indicator starts hidden.
        if (savedInstanceState != null) {
            hideLoading()
        }
    }

    fun redirectToUrl(url: String) {
        // Loads the URL exactly as given, with no API version and no access-token header, unlike
        // the first load.
        webView.loadUrl(url)
    }

    open fun trackGoingBack() {}

    fun goBack() {
        if (webView.canGoBack() && canGoBack) {
            webView.goBack()
        } else {
            // Clears both the injected java.net cookie store and the WebView's own cookies. The
            // null callback means no completion notice is awaited before the activity finishes.
            cookieManager.cookieStore.removeAll()
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
            trackGoingBack()
            activity?.finish()
        }
    }

    companion object {
        /** Expected in arguments  */
        const val URL = "URL"
        const val CLOSE_WHEN_START_NATIVE_VIEW = "closeWhenStartNativeView"

        fun newInstance(url: String?, closeWhenStartNativeView: Boolean): SimpleWebFragment {
            return SimpleWebFragment().apply {
                arguments = bundleOf(CLOSE_WHEN_START_NATIVE_VIEW to closeWhenStartNativeView)
                // closeWhenStartNativeView is always stored, but the URL key is added only for a
                // non-empty URL. Without it, url stays null and onViewCreated loads nothing.
                if (!url.isNullOrEmpty()) {
                    arguments?.putString(URL, url)
                }
            }
        }
    }
}
