/*
 * Serializable request body carrying one boolean field, consent, and nothing else.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class PrefillDecisionRequest(
    val consent: Boolean
)
