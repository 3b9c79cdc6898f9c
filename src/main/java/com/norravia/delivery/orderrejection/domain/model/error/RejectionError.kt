/*
 * Groups rejection-reason validation errors; the list defaults to null when not given.
 */
package com.norravia.delivery.orderrejection.domain.model.error

data class RejectionError(
    val rejectionReason: List<RejectionReasonError>? = null,
)
