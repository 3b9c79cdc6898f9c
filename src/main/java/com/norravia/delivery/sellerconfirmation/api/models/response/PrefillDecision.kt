/*
 * Carries a single required consent flag, serialized with kotlinx.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PrefillDecision(
    val consent: Boolean
)
