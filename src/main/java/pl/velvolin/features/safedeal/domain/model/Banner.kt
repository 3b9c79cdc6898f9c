/*
 * Either no banner or an image banner with a legal link.
 */
package pl.velvolin.features.safedeal.domain.model

sealed class Banner {
    object None : Banner()

    data class Image(
        val url: String?,
        val color: String?,
        val legal: Legal,
        val clickUrl: String?
    ) : Banner()

    data class Legal(val label: String?, val url: String?) {
        private val hasLegals = label != null && url != null
        /**
         * Null unless label and url are both set; otherwise a break plus anchor tag.
         */
        val legalContentHtml
            get() = if (!hasLegals) null else "<br /><a href=\"$url\">$label</a>"
    }
}
