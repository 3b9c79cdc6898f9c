/*
 * Serializable response model nesting two required strings, link and deeplink, inside metadata.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class KycInfo (
    val metadata: Metadata
) {
    @Serializable
    data class Metadata (
        val link: String, val deeplink: String
    )
}
