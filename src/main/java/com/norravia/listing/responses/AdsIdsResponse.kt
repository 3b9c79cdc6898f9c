/*
 * Deserializes integer ad ids with optional container metadata, then maps them to a model holding
 * string ids.
 */
package com.norravia.listing.responses

import com.norravia.listing.AdsIdsModel
import kotlinx.serialization.Serializable

@Serializable
class AdsIdsResponse(
    val data: List<Int>? = null,
    val metadata: Metadata? = null,
) {
    @Serializable
    class Metadata(
        val container: String? = null,
    )
}

/**
 * Null data stays null, each id such as 42 becomes "42", and metadata is dropped.
 */
fun AdsIdsResponse.mapToModel() = AdsIdsModel(data?.map(Int::toString))
