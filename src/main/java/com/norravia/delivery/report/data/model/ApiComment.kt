/*
 * Serializable comment text with its ApiAttachment list, encoded as nested objects under the
 * uploads key.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiComment(
    val content: String,
    val uploads: List<ApiAttachment>,
)
