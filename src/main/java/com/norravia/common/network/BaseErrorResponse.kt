/*
 * Describes the JSON error body of a network response for kotlinx.serialization and maps it to
 * ErrorModel. Only error is required, and every other field falls back to zero or null when it is
 * absent.
 */
package com.norravia.common.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BaseErrorResponse(
    val error: ErrorResponse,
    val metadata: ErrorMetadataResponse? = null
) {
    @Serializable
    class ErrorResponse(
        val status: Int = 0,
        val title: String? = null,
        val detail: String? = null,
        val validation: List<ValidationResponse>? = null
    ) {
        @Serializable
        class ValidationResponse(
            val field: String? = null,
            val title: String? = null,
            val detail: String? = null
        )
    }

    @Serializable
    class ErrorMetadataResponse(
        val errors: List<ErrorMessageResponse>? = null
    ) {
        /**
         * Metadata entries read the snake_case JSON keys error_code and error_message.
         */
        @Serializable
        class ErrorMessageResponse(
            @SerialName("error_code")
            val code: String? = null,
            @SerialName("error_message")
            val message: String? = null
        )
    }
}

/**
 * Copies title, status, detail and validation entries one for one; metadata is not used, so
 * ErrorModel.messages stays null.
 */
internal fun BaseErrorResponse.toModel() = ErrorModel(
    title = error.title,
    status = error.status,
    detail = error.detail,
    validation = error.validation?.map { errorValidation ->
        ErrorModel.Validation(
            field = errorValidation.field,
            title = errorValidation.title,
            detail = errorValidation.detail
        )
    }
)
