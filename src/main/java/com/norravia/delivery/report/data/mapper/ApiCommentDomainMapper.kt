/*
 * Converts an API comment and its uploaded attachments into a draft domain comment, the reverse of
 * the mapping in DraftCommentDataMapper.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiAttachment
import com.norravia.delivery.report.data.model.ApiComment
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftComment

fun ApiAttachment.toDomain(): DraftAttachment = DraftAttachment(
    fileName = name,
    token = token
)

/**
 * The attachments keep the order of uploads, because map walks the list in sequence.
 */
internal fun ApiComment.toDomain(): DraftComment = DraftComment(
    content = content,
    attachments = uploads.map { it.toDomain() }
)
