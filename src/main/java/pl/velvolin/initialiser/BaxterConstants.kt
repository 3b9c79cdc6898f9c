/*
 * Holds the ad SDK endpoint plus page and ad-container identifiers as compile-time strings.
 */
package pl.velvolin.initialiser

internal object BaxterConstants {

    const val ENDPOINT = "https://ads.endpoint.example/"

    const val PAGE_HOME = "home"
    const val PAGE_LISTING = "listing"
    const val PAGE_AD = "ad"

    const val CONTAINER_HOME_PAGE_TOP = "homepage_top"
    const val CONTAINER_AD_PAGE_BOTTOM = "ad_page_bottom"
    const val CONTAINER_AD_PAGE_LINK = "ad-page-link"
}
