/*
 * Holds pagination links as serializable objects; any link or href missing from the input becomes
 * null.
 */
package com.norravia.listing.responses

import kotlinx.serialization.Serializable

@Serializable
data class AdPaginationResponse(
    val self: HrefResponse? = null,
    val first: HrefResponse? = null,
    val next: HrefResponse? = null,
    val last: HrefResponse? = null,
) {
    @Serializable
    data class HrefResponse(
        val href: String? = null,
    )
}
