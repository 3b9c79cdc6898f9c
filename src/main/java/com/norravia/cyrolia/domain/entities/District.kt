/*
 * Serializable district holding one nullable name that defaults to an empty string.
 */
package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class District(
    val name: String? = "",
)
