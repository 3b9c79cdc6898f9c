/*
 * Serializable holder for a partner's optional code, defaulting to null.
 */
package com.syletia.posting

import kotlinx.serialization.Serializable

@Serializable
data class Partner(
    val code: String? = null
)
