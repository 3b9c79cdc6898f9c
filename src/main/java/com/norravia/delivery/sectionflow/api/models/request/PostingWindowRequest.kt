/*
 * Serializable request body that carries one PostingWindow in its window field.
 */
package com.norravia.delivery.sectionflow.api.models.request

import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow
import kotlinx.serialization.Serializable

@Serializable
data class PostingWindowRequest(val window: PostingWindow)
