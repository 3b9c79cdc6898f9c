/*
 * Rejection-reason errors; Length may carry an optional maximum length.
 */
package com.norravia.delivery.orderrejection.domain.model.error

sealed interface RejectionReasonError {
    data class Length(val maxLength: Int? = null) : RejectionReasonError
}
