/*
 * Serializable request body holding one required, non-nullable Boolean field named reject.
 */
package com.norravia.delivery.orderrejection.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class RejectRequest(
    val reject: Boolean
)
