package pl.norravia.android.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** A web client that tells its listener when a page starts and finishes loading (the screen's progress indicator). */
open class ProgressInfoWebViewClient(
    private val onWebViewLoadProgressListener: OnWebViewLoadProgressListener?
) : WebViewClient() {

    interface OnWebViewLoadProgressListener {
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onWebViewLoadProgressListener?.onLoadingStarted()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onWebViewLoadProgressListener?.onLoadingFinished()
    }
}
