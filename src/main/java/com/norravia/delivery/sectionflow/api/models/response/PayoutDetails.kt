/*
 * Serializable payout details whose optional IBAN decodes to null when the field is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PayoutDetails(
    val iban: String? = null,
)
