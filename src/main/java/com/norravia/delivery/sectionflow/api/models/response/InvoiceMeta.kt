/*
 * Holds two required strings, toggleOn and toggleOff, for kotlinx.serialization.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
data class InvoiceMeta(
    val toggleOn: String,
    val toggleOff: String,
)
