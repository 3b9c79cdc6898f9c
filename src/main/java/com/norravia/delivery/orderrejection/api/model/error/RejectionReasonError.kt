package com.norravia.delivery.orderrejection.api.model.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The validation errors of a reason submit's error body; each field's errors are told apart by
 * their "type".
 */
@Serializable
data class RejectionReasonError(
    val rejectionReason: List<RejectionReasonErrorType>? = null,
)

@Serializable
sealed interface RejectionReasonErrorType {

    @SerialName(value = "required")
    @Serializable
    data object Required : RejectionReasonErrorType

    @SerialName(value = "length")
    @Serializable
    data class Length(val maxLength: Int? = null, val minLength: Int? = null) : RejectionReasonErrorType
}
