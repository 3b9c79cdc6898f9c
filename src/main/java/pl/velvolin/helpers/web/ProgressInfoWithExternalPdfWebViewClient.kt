/*
 * Passes ".pdf" as the only ending to the parent constructor, and when handleLoadedSite reports
 * that ending it forwards the URL to handlePdfLoadedSite, which subclasses supply.
 */
package pl.velvolin.helpers.web

import pl.norravia.android.web.ProgressInfoWebViewClient

abstract class ProgressInfoWithExternalPdfWebViewClient(
    onWebViewLoadProgressListener: ProgressInfoWebViewClient.OnWebViewLoadProgressListener?
) : ProgressInfoWithExternalHandlesWebViewClient(
    onWebViewLoadProgressListener,
    listOf(PDF_EXT)
) {

    companion object {
        private const val PDF_EXT = ".pdf"
    }

    override fun handleLoadedSite(
        url: String,
        endsWith: String
    ) {
        // Any other ending matches no branch, so nothing happens for it.
        when (endsWith) {
            PDF_EXT -> {
                handlePdfLoadedSite(url)
            }
        }
    }

    abstract fun handlePdfLoadedSite(url: String)
}
