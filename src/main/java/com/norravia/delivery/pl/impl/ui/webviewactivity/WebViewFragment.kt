/*
 * Shows web content in a fragment whose page progress is pushed into a shared view model state
 * flow, while the same flow lets the view model order reloads and new URLs. Navigation is
 * filtered: a return URL or an interceptor decision can finish the host activity instead of
 * loading the page. When unified KYC is enabled, auth tokens are written as WebView cookies in
 * onCreate, and both cookie stores are emptied on destroy. Back presses walk the WebView history
 * first, then fall back to a confirmation dialog whose contents come from the view model.
 */
package com.norravia.delivery.pl.impl.ui.webviewactivity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager as AndroidCookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.getOrNull
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.pl.impl.databinding.ActivityWebViewBinding
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewViewModel.State
import com.norravia.delivery.pl.impl.utils.UploadWebClient
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import java.net.CookieManager
import java.util.Optional

import javax.inject.Inject

/**
 * JavaScript is switched on for the WebView in onCreateView, which is what this lint suppression
 * covers.
 */
@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(), OnBackPressed {

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var credentialsManager: CredentialsManager

    @Inject
    lateinit var unifiedKycStatusProvider: Optional<UnifiedOverviewKycStatusProvider>

    /**
     * Resolves to null when no provider is bound, and then the KYC cookie setup in onCreate is
     * skipped.
     */
    private val unifiedKycStatus: UnifiedOverviewKycStatusProvider? by lazy {
        unifiedKycStatusProvider.getOrNull()
    }

    /**
     * The view model is scoped to the parent fragment when nested, otherwise to the activity, so
     * its state flow is shared with other users of that same owner.
     */
    private val viewModel: WebViewViewModel by viewModels(
        ownerProducer = {
            parentFragment ?: requireActivity()
        }
    )

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var boundWebView: WebView

    private val webViewClient = object : WebViewClient() {

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // When the fragment is detached, even a return URL takes the else branch and only
            // emits Loading.
            if (!isDetached && viewModel.isReturnUrl(url)) {
                activity?.finish()
            } else {
                lifecycleScope.launchWhenCreated {
                    viewModel.state.emit(State.Loading)
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            lifecycleScope.launchWhenCreated {
                // Keeps an Error set by onReceivedSslError from being overwritten by Loaded when
                // the failed page finishes.
                if (viewModel.state.value !is State.Error) {
                    viewModel.state.emit(State.Loaded)
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // This is null when no interceptor is set or it has been garbage collected, and then
            // the request is blocked while the screen stays open.
            val shouldLoad = urlInterceptor?.get()?.shouldLoad(url)

            // Only content the interceptor allows, and that is not the return url, is loaded in place
            if (shouldLoad != null
                && shouldLoad.shouldLoadContent
                && !viewModel.isReturnUrl(url)
            ) {
                // The base implementation returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Returning true stops the WebView from loading the URL, whether or not the screen is
            // closed.
            if (shouldLoad?.shouldCloseScreen == true) activity?.finish()
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            lifecycleScope.launchWhenCreated {
                viewModel.state.emit(State.Error)
            }
            // The default WebViewClient cancels the request on an SSL error, so the page does not
            // load.
            super.onReceivedSslError(view, handler, error)
        }
    }
    /**
     * Held weakly, so the fragment does not keep the interceptor alive.
     */
    var urlInterceptor: WeakReference<UrlInterceptor>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the WebView exists, so the first page load already carries the token
        // cookies.
        if (unifiedKycStatus?.isUnifiedKycEnabled() == true) {
            unifiedKycStatus?.unifiedKycHost()?.let {
                initCookies(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ActivityWebViewBinding.inflate(inflater, container, false).apply {
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.webViewClient = webViewClient
            webview.webChromeClient = UploadWebClient(
                UploadWebClient.ActivityOrFragment(fragment = this@WebViewFragment)
            )
            boundWebView = webview
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is resumed, and only Refresh and Load cause action;
        // Loading, Loaded and Error are ignored here.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                if (state is State.Refresh) {
                    refresh()
                } else if (state is State.Load) {
                    boundWebView.loadUrl(state.url)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the history that onSaveInstanceState wrote into the same bundle.
        savedInstanceState?.let {
            boundWebView.restoreState(it)
        }
    }

    override fun onDestroy() {
        // Clears both the injected java.net store and the WebView store, so tokens set in
        // initCookies do not outlive the fragment.
        clearCookies()
        super.onDestroy()
    }

    private fun clearCookies() {
        cookieManager.cookieStore.removeAll()
        AndroidCookieManager.getInstance().removeAllCookies(null)
    }

    private fun initCookies(host: String) {
        AndroidCookieManager.getInstance().apply {
            acceptCookie()

            val credentials = credentialsManager.getCredentials()
            // Each setCookie call adds one cookie for the host, so this sets three: access_token,
            // refresh_token and cookieBarSeenV2.
            setCookie(host, "access_token=${credentials.accessToken};")
            setCookie(host, "refresh_token=${credentials.refreshToken};")
            setCookie(host, "cookieBarSeenV2=true;")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        boundWebView.saveState(outState)
    }

    internal fun refresh() {
        boundWebView.reload()
    }

    override fun onBackPressed(close: Boolean): Boolean {
        // Returning false leaves the back press to the caller when closing is requested or the
        // fragment is detached.
        if (close || isDetached) return false

        return if (boundWebView.canGoBack()) {
            boundWebView.goBack()
            true
        } else {
            // first is the title, second a string resource for the message, third the positive
            // button. Confirming closes the host screen. With no params, false is returned.
            viewModel.backDialogParams?.run {
                OlxAlertDialog(
                    context = requireContext(),
                    titleRes = first,
                    description = getString(second),
                    confirmButtonLabel = third,
                    cancelButtonLabel = R.string.dlv_cancel,
                    onConfirmAction = { activity?.finish() }
                ).show()
                true
            } ?: false
        }
    }
}
