/*
 * Serializable city whose normalizedName reads the normalized_name key and whose name may be null.
 */
package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class City (
    val name: String? = "",
    @SerialName("normalized_name")
    val normalizedName: String = "",
)
