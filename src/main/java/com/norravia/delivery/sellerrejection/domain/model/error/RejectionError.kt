/*
 * Carries validation errors for a rejection reason; the list defaults to null.
 */
package com.norravia.delivery.sellerrejection.domain.model.error

data class RejectionError(
    val rejectionReason: List<RejectionReasonError>? = null
)
