/*
 * Serves requests from a WebViewAssetLoader and opens navigations in a custom tab instead of
 * inside the WebView.
 */
package com.norravia.delivery.optin.kyc.consent

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.norravia.customtabshelper.CustomTabsHelper

internal class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return assetLoader.shouldInterceptRequest(request.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val url = request?.url
        if (url != null) {
            // Returning true stops the WebView from loading the URL itself; a null request falls
            // back to default handling.
            CustomTabsHelper.openCustomTab(view.context, url.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Older WebView versions call this String overload, so it parses the URL and uses the same
     * loader.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return assetLoader.shouldInterceptRequest(Uri.parse(url))
    }
}
