/*
 * Module-internal draft of a comment: its text content plus any number of draft attachments.
 */
package com.norravia.delivery.report.domain.model

internal data class DraftComment(
    val content: String,
    val attachments: List<DraftAttachment>
)
