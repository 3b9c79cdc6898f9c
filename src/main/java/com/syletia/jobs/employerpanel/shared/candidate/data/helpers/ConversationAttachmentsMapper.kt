package com.syletia.jobs.employerpanel.shared.candidate.data.helpers

import com.syletia.jobs.employerpanel.shared.apollo.fragment.ConversationAttachments
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment

/**
 * The files of each chat message; the one named like the application's CV is marked as the CV.
 */
class ConversationAttachmentsMapper(
    private val applicationAttachmentMapper: ApplicationAttachmentMapper,
) {
    fun mapConversationAttachments(
        conversation: ConversationAttachments,
        cvName: String?,
    ): List<List<JobApplicationAttachment?>?> = conversation.messages.map { message ->
        message?.attachments?.map { attachment ->
            attachment?.applicationAttachment?.let {
                applicationAttachmentMapper.mapJobApplicationAttachment(it, isCv = cvName != null && it.name == cvName)
            }
        }
    }
}
