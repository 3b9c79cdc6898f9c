/*
 * Serializable request body that carries one PostingMethod in its postingMethod field.
 */
package com.norravia.delivery.sectionflow.api.models.request

import com.norravia.delivery.sectionflow.api.models.response.PostingMethod
import kotlinx.serialization.Serializable

@Serializable
data class PostingMethodRequest(
    val postingMethod: PostingMethod
)
