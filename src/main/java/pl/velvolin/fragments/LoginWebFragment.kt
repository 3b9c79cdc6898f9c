/*
 * Shows a web login page and checks each navigation against the redirect address from its
 * arguments. A redirect with a "code" query parameter sends that code to the host activity as an
 * OK result and finishes it. A redirect with "error" shows the description, clears history, cache
 * and cookies, and reloads the page shortly after. The WebView handles every other navigation
 * itself.
 */
package pl.velvolin.fragments

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norravia.ui.widget.showToast
import pl.velvolin.fragments.web.SimpleWebFragment

class LoginWebFragment : SimpleWebFragment() {

    /**
     * This prefix is compared against each navigated URL; it is set in onCreate, so it must not be
     * read before then.
     */
    private lateinit var mRedirectUri: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRedirectUri = arguments?.getString("redirect_url") ?: ""
    }

    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
                super.onPageFinished(view, url)
            }

            /**
             * API 24 and later call this overload, and older releases call the String one below;
             * both go through handleRedirect. Returning true stops the WebView from loading the
             * URL.
             */
            @TargetApi(24)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleRedirect(request.url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleRedirect(Uri.parse(url))
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                loadIndicator.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleAuthCode(loadingUri: Uri, parametersNames: Set<String>): Boolean {
        var isHandled = false
        if (parametersNames.contains("code")) {
            finishWithCode(loadingUri)
            isHandled = true
        }
        return isHandled
    }

    private fun handleErrorParams(loadingUri: Uri, parametersNames: Set<String>): Boolean {
        var isHandled = false
        if (parametersNames.contains("error")) {
            handleError(loadingUri, parametersNames)
            isHandled = true
        }
        return isHandled
    }

    private fun clearSessionData() {
        webView.clearHistory()
        webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * If the fragment is no longer attached, activity is null and no result is set.
     */
    private fun finishWithCode(uri: Uri) {
        val intent = Intent()
        intent.putExtra("code", uri.getQueryParameter("code"))
        activity?.let { parent ->
            parent.setResult(Activity.RESULT_OK, intent)
            parent.finish()
        }
    }

    // Shows the error, drops the web session and loads the login page again
    private fun handleError(loadingUri: Uri, parametersNames: Set<String>) {
        showErrorDescription(loadingUri, parametersNames)
        // removeAllCookies with a null callback runs without reporting when it is done.
        clearSessionData()
        // The delay is 20 milliseconds; the reload uses the fragment's url property and is skipped
        // when that is null.
        reloadAfterDelay(20)
    }

    /**
     * Only URLs starting with mRedirectUri are inspected. For opaque URIs such as mailto:,
     * queryParameterNames throws UnsupportedOperationException; it is caught and treated as not
     * handled.
     */
    private fun handleRedirect(loadingUri: Uri): Boolean {
        if (isRedirectUri(loadingUri)) {
            try {
                val queryParameterNames = loadingUri.queryParameterNames
                return handleParams(loadingUri, queryParameterNames)
            } catch (e: UnsupportedOperationException) {
                return false
            }

        }
        return false
    }

    private fun handleParams(uri: Uri, parametersNames: Set<String>): Boolean {
        // The code check runs first and || short-circuits, so a redirect such as ?code=a&error=b
        // finishes with the code and shows no error.
        return handleAuthCode(uri, parametersNames) || handleErrorParams(uri, parametersNames)
    }

    private fun isRedirectUri(uri: Uri): Boolean {
        return uri.toString().startsWith(mRedirectUri)
    }

    private fun showErrorDescription(uri: Uri, queryParamsNames: Set<String>) {
        if (queryParamsNames.contains("error_description")) {
            showToast(requireContext(), uri.getQueryParameter("error_description").orEmpty())
        }
    }

    private fun reloadAfterDelay(delayInMilliseconds: Int) {
        webView.postDelayed(Runnable {
            val url = url
            if (url != null) {
                webView.loadUrl(url)
            }
        }, delayInMilliseconds.toLong())
    }

    companion object {
        fun newInstance(url: String, redirectUrl: String): LoginWebFragment {
            val loginWebFragment = LoginWebFragment()
            val bundle = Bundle()
            // The page address is stored under "URL" and the redirect under "redirect_url", the
            // key that onCreate reads.
            bundle.putString("URL", url)
            bundle.putString("redirect_url", redirectUrl)
            loginWebFragment.arguments = bundle
            return loginWebFragment
        }
    }
}
