/*
 * Maps lowercase two-letter country codes to lists of phone dialing prefixes, and returns an empty
 * list for any code it does not match.
 */
package com.syletia.posting

object PhonePrefixes {

    /**
     * Kazakhstan has two prefixes, so callers must handle each result as a list.
     */
    val KAZAKHSTAN = listOf("7", "997")
    val UKRAINE = listOf("380")
    val UZBEKISTAN = listOf("998")
    val PORTUGAL = listOf("351")
    val BULGARIA = listOf("359")
    val ROMANIA = listOf("40")
    val POLAND = listOf("48")

    /**
     * Matching is exact and case-sensitive, so "KZ" gets the empty list.
     */
    fun findByCountryCode(countryCode: String) = when(countryCode) {
        "kz" -> KAZAKHSTAN
        "ua" -> UKRAINE
        "uz" -> UZBEKISTAN
        "pt" -> PORTUGAL
        "bg" -> BULGARIA
        "ro" -> ROMANIA
        "pl" -> POLAND
        else -> listOf()
    }
}
