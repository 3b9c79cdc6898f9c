/*
 * Request body serialized to JSON with one boolean field under the key consent.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermsAndConditionsConsentRequest(
    @SerialName("consent") val consent: Boolean
)
