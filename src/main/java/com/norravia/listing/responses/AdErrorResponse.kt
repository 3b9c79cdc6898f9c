package com.norravia.listing.responses

import kotlinx.serialization.Serializable

/**
 * Represents the error response returned by the server for an ad.
 *
 * @property status HTTP status code indicating the error.
 * @property code Internal error code.
 * @property title Short title of the error.
 * @property detail Detailed description of the error.
 * @property validation Optional list of validation errors associated with specific fields.
 */
@Serializable
data class AdErrorResponse(
    val status: Int = 0,
    val code: Int = 0,
    val title: String? = null,
    val detail: String? = null,
    val validation: List<ValidationError>? = null
) {
    /**
     * Represents a single validation error for a field.
     *
     * @property field The field name that has an error.
     * @property title Short title of the validation error.
     * @property detail Detailed description of the validation error.
     */
    @Serializable
    data class ValidationError(
        val field: String? = null,
        val title: String? = null,
        val detail: String? = null
    )
}
