package com.norravia.common.core

/**
 * The market the app is built for; code is the country's domain code, as in the country_code
 * string. None stands for a build whose code matches no market.
 */
enum class Country(val code: String) {
    Poland("pl"),
    Romania("ro"),
    Portugal("pt"),
    Ukraine("ua"),
    Uzbekistan("uz"),
    Kazakhstan("kz"),
    Bulgaria("bg"),
    None(""),
}
