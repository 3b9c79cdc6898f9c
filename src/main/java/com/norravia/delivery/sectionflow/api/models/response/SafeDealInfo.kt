/*
 * Serializable model with a link and two duration windows nested one level down, under metadata.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SafeDealInfo(
    val metadata: Meta,
) {
    /**
     * The outer class can only be serialized if this nested type has its own serializer.
     */
    @Serializable
    data class Meta(
        val link: String,
        val claimWindow: DurationWindow,
        val verificationWindow: DurationWindow,
    )
}
