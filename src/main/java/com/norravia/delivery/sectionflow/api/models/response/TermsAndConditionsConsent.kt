/*
 * Holds a consent flag and two document URLs, decoded by kotlinx.serialization.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class TermsAndConditionsConsent(
    val consent: Boolean,
    val metadata: Metadata
) {
    /**
     * Annotated separately so the outer serializer can encode and decode this nested field.
     */
    @Serializable
    data class Metadata(
        val termsAndConditionsUrl: String,
        val exclusionsUrl: String
    )
}
