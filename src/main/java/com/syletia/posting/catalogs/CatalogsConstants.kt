/*
 * Holds catalog category ids by country code; only "pl" is listed.
 */
package com.syletia.posting.catalogs

object CatalogsConstants {
    val CATALOGS_CATEGORIES = mapOf(
        "pl" to listOf("1199")
    )
}
