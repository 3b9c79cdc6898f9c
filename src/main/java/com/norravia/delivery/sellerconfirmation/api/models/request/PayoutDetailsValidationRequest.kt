/*
 * Serializable request body with a single nullable IBAN string, so the field may be null.
 */
package com.norravia.delivery.sellerconfirmation.api.models.request

import kotlinx.serialization.Serializable

@Serializable data class PayoutDetailsValidationRequest(val iban: String?,)
