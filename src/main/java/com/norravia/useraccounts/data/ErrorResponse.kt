/*
 * Holds the status code and optional message decoded from an error response body.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

@Serializable
internal class ErrorResponse(
    val status: Int,
    val message: String? = "",
)
