/*
 * Holds fashion category ids by country code; only "pl" has an entry.
 */
package com.syletia.posting

object PostingConstants {
    val FASHION_CATEGORIES = mapOf(
        "pl" to listOf("87")
    )
}
