/*
 * Serializable request body holding one nullable reason string, so null is a valid value.
 */
package com.norravia.delivery.orderrejection.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class RejectReasonRequest(val reason: String?)
