/*
 * Converts a draft domain comment and its attachments into API payloads, renaming fileName to name
 * and attachments to uploads.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiAttachment
import com.norravia.delivery.report.data.model.ApiComment
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftComment

fun DraftAttachment.toData(): ApiAttachment = ApiAttachment(
    name = fileName,
    token = token
)

/**
 * Each attachment goes through DraftAttachment.toData, and the list keeps its order.
 */
internal fun DraftComment.toData(): ApiComment = ApiComment(
    content = content,
    uploads = attachments.map { it.toData() }
)
