/*
 * Holds one region's fields; each is nullable, and keys missing from the input decode to null.
 */
package com.norravia.common.location.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RegionItem(
    var id: String? = null,
    var name: String? = null,
    @SerialName("normalized_name")
    var normalizedName: String? = null
)
