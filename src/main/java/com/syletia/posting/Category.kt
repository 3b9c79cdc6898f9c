/*
 * Serializable holder for an optional id and type; either may be absent and defaults to null.
 */
package com.syletia.posting

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String? = null,
    val type: String? = null
)
