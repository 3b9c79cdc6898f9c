/*
 * Wraps a required list of posting windows; an empty list still decodes.
 */
package com.norravia.delivery.sectionflow.api.models.response.postingwindow

import kotlinx.serialization.Serializable

@Serializable
data class PostingWindowsResponse(
    val windows: List<PostingWindow>
)
