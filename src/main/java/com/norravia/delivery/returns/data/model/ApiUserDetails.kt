package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * A party of a claimed ad (its buyer or seller) as the claims API names it.
 */
@Serializable
internal data class ApiUserDetails(
    val id: String,
)
