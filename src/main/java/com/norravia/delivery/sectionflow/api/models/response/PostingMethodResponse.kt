/*
 * Holds an optional posting method, which stays null when the serialized data omits it.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PostingMethodResponse(
    val postingMethod: PostingMethod? = null
)
