/*
 * Pagination links decoded with kotlinx.serialization; any link missing from the input becomes
 * null.
 */
package pl.norravia.data.ads.responses.fields

import kotlinx.serialization.Serializable

@Serializable
data class AdPaginationResponse(
    val self: HrefResponse? = null,
    val first: HrefResponse? = null,
    val next: HrefResponse? = null,
    val last: HrefResponse? = null
){
    /**
     * Wraps a single link's href, which may also be null.
     */
    @Serializable
    data class HrefResponse(
        val href: String? = null
    )
}
