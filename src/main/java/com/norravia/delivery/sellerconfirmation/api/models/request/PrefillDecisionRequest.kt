/*
 * Request body holding one Boolean consent value, serialized with kotlinx.serialization.
 */
package com.norravia.delivery.sellerconfirmation.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class PrefillDecisionRequest(
    val consent: Boolean
)
