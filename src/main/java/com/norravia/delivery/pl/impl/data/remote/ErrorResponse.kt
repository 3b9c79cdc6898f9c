/*
 * Decodes an error response body into a list of errors, each with a code and an optional source
 * pointer.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val errors: List<APIError>
) {

    @Serializable
    data class APIError(
        val code: String,
        val source: Source? = null,
    ) {
        @Serializable
        data class Source(
            val pointer: String? = null
        )
    }
}
