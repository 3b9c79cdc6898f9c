package pl.velvolin.helpers.web

import android.graphics.Bitmap
import android.webkit.WebView
import pl.norravia.android.web.ProgressInfoWebViewClient

/**
 * A progress web client that hands a page whose address ends with one of [externalHandles] (e.g. ".pdf", which a
 * web view does not show) to [handleLoadedSite], with the ending that it matched.
 */
abstract class ProgressInfoWithExternalHandlesWebViewClient(
    listener: ProgressInfoWebViewClient.OnWebViewLoadProgressListener?,
    private val externalHandles: List<String>
) : ProgressInfoWebViewClient(listener) {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        externalHandles.firstOrNull { url.lowercase().endsWith(it) }?.let { handleLoadedSite(url, it) }
    }

    abstract fun handleLoadedSite(url: String, endsWith: String)
}
