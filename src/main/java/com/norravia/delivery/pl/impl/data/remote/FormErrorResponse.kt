/*
 * Describes a serializable error body holding a list of field errors, each pairing a field name
 * with a reason.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class FormErrorResponse(
    val errors: List<FieldError>,
) {
    @Serializable
    data class FieldError(
        val field: String,
        val reason: String,
    )
}
