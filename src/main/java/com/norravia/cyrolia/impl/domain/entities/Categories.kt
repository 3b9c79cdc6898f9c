/*
 * Serializable list of strings read from JSON key "categories_id", empty by default.
 */
package com.norravia.cyrolia.impl.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Categories(
    @SerialName("categories_id")
    val categories: List<String> = listOf(),
)
