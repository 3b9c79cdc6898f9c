/*
 * Serializable request body with one consent flag that has no default, so decoding fails if it is
 * absent.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class MultipleOrderRequest(
    val consent: Boolean,
)
