/*
 * Serializable envelope carrying optional response data and optional error items.
 */
package com.norravia.delivery.sectionflow

import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse<T : Any>(
    val data: T? = null,
    val errors: List<ErrorItem>? = null
) {
    fun getOrThrow(): T = when (data) {
        // A missing or empty errors list yields the message "UnknownError".
        null -> throw IllegalStateException(errors?.firstOrNull()?.description ?: "UnknownError")
        else -> data
    }
}
