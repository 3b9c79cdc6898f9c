/*
 * Serializable pair of a name and a token; with no defaults, decoding requires both keys.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAttachment(
    val name: String,
    val token: String,
)
