/*
 * Maps a two-letter lowercase country code to its dialing prefix without a plus sign, for seven
 * countries; any other code yields an empty string.
 */
package com.norravia.phoneverification.impl.enterphone

object PhonePrefixes {
    const val POLAND = "48"
    const val UKRAINE = "380"
    const val KAZAKHSTAN = "7"
    const val ROMANIA = "40"
    const val BULGARIA = "359"
    const val PORTUGAL = "351"
    const val UZBEKISTAN = "998"

    @Suppress("CyclomaticComplexMethod")
    fun findByCountryCode(countryCode: String) = when (countryCode) {
        "pl" -> POLAND
        "ua" -> UKRAINE
        "kz" -> KAZAKHSTAN
        "ro" -> ROMANIA
        "bg" -> BULGARIA
        "pt" -> PORTUGAL
        "uz" -> UZBEKISTAN
        else -> ""
    }
}
