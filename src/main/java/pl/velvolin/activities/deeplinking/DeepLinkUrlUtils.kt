package pl.velvolin.activities.deeplinking

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.tablica.R

/**
 * Reads a link of the site ([R.string.host]) for the link screen: its shop subdomain, its tracking
 * parameters, and whether it is a page that only a browser shows.
 */
class DeepLinkUrlUtils @Inject constructor(@ApplicationContext context: Context) {

    private val siteHost = context.getString(R.string.host)

    val conversationUUIDRegex = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    /** The shop's name of a host `<shop>.<site>`; null for the site itself, `www.` and `m.`. */
    fun getSubDomain(host: String?): String? =
        host?.removeSuffix(".$siteHost")
            ?.takeIf { it != host && it !in SITE_PREFIXES && !it.contains('.') }

    fun getUtmParams(uri: Uri): Map<String, Any> =
        if (uri.isHierarchical) {
            uri.queryParameterNames.filter { it.startsWith("utm_") }
                .associateWith { uri.getQueryParameter(it).orEmpty() }
        } else {
            emptyMap()
        }

    /** The link as the decoding service takes it: trimmed, on https. */
    fun normalizeUrl(url: String): String =
        url.trim().let { if (it.startsWith("http://")) "https://" + it.removePrefix("http://") else it }

    /** A campaign's landing page: `/landing/…` on the site. */
    fun isLandingPage(uri: Uri): Boolean = isSite(uri) && uri.pathSegments.firstOrNull() == LANDING

    /** A landing page of its own host: `landing.<site>`. */
    fun isLandingPageExtended(uri: Uri): Boolean = uri.host == "$LANDING.$siteHost"

    /** A payment's page: `/payment/transaction/…` on the site. */
    fun isPaymentTransaction(uri: Uri): Boolean =
        isSite(uri) && uri.pathSegments.take(2) == listOf("payment", "transaction")

    private fun isSite(uri: Uri) = uri.host == siteHost || SITE_PREFIXES.any { uri.host == "$it.$siteHost" }

    private companion object {
        const val LANDING = "landing"
        val SITE_PREFIXES = setOf("www", "m")
    }
}
