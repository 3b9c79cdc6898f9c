/*
 * Serializable posting data; every field defaults to null when missing.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiPosting(
    val postingDeadline: String? = null,
    val labelUrl: String? = null,
    val window: ApiPostingWindow? = null,
)
