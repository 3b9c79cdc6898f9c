/*
 * Models an API error body as a list of errors, each with a code and an optional source pointer.
 */
package com.norravia.delivery.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse(val errors: List<APIError>) {
    @Serializable
    data class APIError(val code: String, private val source: Source? = null) {
        @Serializable
        data class Source(private val pointer: String? = null)
    }
}
