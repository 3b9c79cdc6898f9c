/*
 * Serializable pair of optional article strings, each null when missing from input.
 */
package com.norravia.useraccounts.dac7.profile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Dac7Articles(
    val learnWhy: String? = null,
    val learnMore: String? = null,
)
