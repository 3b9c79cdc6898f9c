/*
 * Serializable fixed set of country codes that kotlinx.serialization encodes and decodes by
 * constant name.
 */
package com.norravia.delivery.sectionflow.api.base

import kotlinx.serialization.Serializable

@Serializable
enum class CountryCode {
    RO,
    PL,
    UA,
    BG,
    PT,
    KZ,
    UZ,
}
