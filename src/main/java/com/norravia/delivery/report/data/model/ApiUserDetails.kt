/*
 * Serializable user record in which only id must be present when decoding; the other fields
 * default to null.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiUserDetails(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null
)
