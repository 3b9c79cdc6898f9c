/*
 * Maps a lowercase two-letter country code to that country's language codes. Matching is exact, so
 * any other code, including uppercase, gets an empty array.
 */
package com.norravia.common.models

object SupportedLanguages {

    val POLAND = arrayOf("pl")

    val UKRAINE = arrayOf("uk", "ru")

    val KAZAKHSTAN = arrayOf("ru", "kk")

    val UZBEKISTAN = arrayOf("oz", "ru")

    val ROMANIA = arrayOf("ro")

    val BULGARIA = arrayOf("bg")

    val PORTUGAL = arrayOf("pt")

    fun findByCountryCode(countryCode: String) = when (countryCode) {
        "pl" -> POLAND
        "ua" -> UKRAINE
        "kz" -> KAZAKHSTAN
        "uz" -> UZBEKISTAN
        "ro" -> ROMANIA
        "bg" -> BULGARIA
        "pt" -> PORTUGAL
        else -> arrayOf()
    }
}
