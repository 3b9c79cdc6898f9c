/*
 * Holds the catalogs base URL and its stg counterpart as compile-time constants.
 */
package pl.velvolin.data.category.cmt.config

/**
 * API related constants
 */
object CatalogsConstants {
    const val API_CATALOGS_DOMAIN = "https://listing-tools.example"
    const val API_CATALOGS_STG_DOMAIN = "https://listing-tools-stg.example"
}
