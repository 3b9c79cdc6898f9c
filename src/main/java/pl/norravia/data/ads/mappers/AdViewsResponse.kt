/*
 * Decodes a JSON body whose data field holds an integer count.
 */
package pl.norravia.data.ads.mappers

import kotlinx.serialization.Serializable

@Serializable
internal class AdViewsResponse(
    val data: Int,
)
