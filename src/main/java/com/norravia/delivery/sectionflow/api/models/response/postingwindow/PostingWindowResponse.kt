/*
 * Wraps one required posting window; decoding fails when the window key is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response.postingwindow

import kotlinx.serialization.Serializable

@Serializable
data class PostingWindowResponse(
    val window: PostingWindow
)
