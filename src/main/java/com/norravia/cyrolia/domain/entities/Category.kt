/*
 * Serializable category record whose fields default to empty strings when absent.
 */
package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String = "",
    val type: String = "",
)
