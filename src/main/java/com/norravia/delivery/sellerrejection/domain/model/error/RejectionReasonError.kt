/*
 * Closed set of reason errors; Length holds an optional maximum length.
 */
package com.norravia.delivery.sellerrejection.domain.model.error

sealed interface RejectionReasonError {
    data class Length(
        val maxLength: Int? = null
    ) : RejectionReasonError
}
