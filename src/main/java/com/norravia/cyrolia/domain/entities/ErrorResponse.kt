package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.Serializable

/** The body of a failed parts-service call. */
@Serializable
data class ErrorResponse(
    val code: Int? = null,
    val message: String? = null,
)
