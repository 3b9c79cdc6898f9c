/*
 * Compile-time base URLs for the CDN API and its stg variant.
 */
package pl.velvolin.data.category.cmt.config

object CdnConstants {
    const val API_CDN_DOMAIN = "https://static-files.example"
    const val API_CDN_STG_DOMAIN = "https://static-files-stg.example"
}
