/*
 * Serializable error payload with an optional detail and optional per-field validation errors.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBaseProfileErrorResponse(
    val detail: String? = null,
    val validation: List<ValidationError>? = null
) {
    /**
     * Null defaults let absent JSON keys still decode.
     */
    @Serializable
    data class ValidationError(
        val field: String? = null,
        val title: String? = null,
        val detail: String? = null
    )
}
