/*
 * Carries the consent flag decoded from a prefill response.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PrefillDecision(
    val consent: Boolean
)
