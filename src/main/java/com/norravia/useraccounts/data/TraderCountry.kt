/*
 * Immutable record of a country's code, name and tax-ID verification flags.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any is missing.
 */
@Serializable
data class TraderCountry(
    val code: String,
    val name: String,
    val verificationEnabled: Boolean,
    val emptyTaxIdAllowed: Boolean
)
