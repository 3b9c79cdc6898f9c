/*
 * Serializable request body holding a single boolean consent flag.
 */
package com.norravia.delivery.checkout.inputpage.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class PrefillDecisionRequest(
    val consent: Boolean
)
