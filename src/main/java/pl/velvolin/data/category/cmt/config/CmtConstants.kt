/*
 * Compile-time base URLs for the CMT API and its stg variant.
 */
package pl.velvolin.data.category.cmt.config

/**
 * API related constants
 */
object CmtConstants {
    const val API_CMT_DOMAIN = "https://taxonomy.example"
    const val API_CMT_STG_DOMAIN = "https://taxonomy-stg.example"
}
