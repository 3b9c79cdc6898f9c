/*
 * Mutable serializable record of an id with optional name, zoom and radius; fields absent from
 * input default to 0 or null.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.Serializable

@Serializable
data class IdNamePair(
    var id: Int = 0,
    var name: String? = null,
    var zoom: Double? = null,
    var radius: Float? = null
)
