/*
 * Defines detail entries, each tagged with a ContentType whose typeName the mapper also copies
 * into typeString.
 */
package com.norravia.listing.shops.models.about

sealed class Content(
    val type: ContentType
) {
    abstract val header: String

    data class AboutUs(
        override val header: String,
        val typeString: String,
        val description: String,
    ) : Content(ContentType.ABOUT_US)

    enum class ContentType(val typeName: String) {
        ABOUT_US("about_us"),
    }
}
