/*
 * Builds a JobCandidateApplication by copying each field from the application details and
 * replacing the attachments with a list built from per-message attachment lists. That list takes
 * three steps: flatten all messages, drop the CV found in the first message, then push the given
 * profile CV and that message CV to the front, so the message CV ends up first.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.helpers

import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication

class JobCandidateDetailsMapper {

    /**
     * Null message lists and null entries are dropped before and after flattening; remove deletes
     * only the first element equal to the CV, so a second equal copy stays.
     */
    private fun getJobApplicationAttachmentsWithoutCv(
        messagesAttachments: List<List<JobApplicationAttachment?>?>,
        cvAttachment: JobApplicationAttachment?
    ): List<JobApplicationAttachment> = messagesAttachments
        .filterNotNull()
        .flatten()
        .filterNotNull()
        .toMutableList().apply {
            cvAttachment?.run(::remove) // Remove if exists
        }

    /**
     * Yields null when the list is null, empty or holds no CV-typed entry.
     */
    private fun getJobApplicationCv(attachments: List<JobApplicationAttachment?>?) =
        attachments?.firstOrNull { it?.extraType == JobApplicationAttachmentExtra.CV }

    private fun mapJobApplicationAttachments(
        messagesAttachments: List<List<JobApplicationAttachment?>?>,
        candidateProfileCv: JobApplicationAttachment?
    ): List<JobApplicationAttachment> {
        val profileCv = getJobApplicationCv(messagesAttachments.firstOrNull())

        // Both inserts go to index 0, so the later one takes the head: with messages [[A, C],
        // [B]], C being the CV, and profile P, the result is [C, P, A, B].
        return getJobApplicationAttachmentsWithoutCv(messagesAttachments, profileCv).toMutableList()
            .apply {
                candidateProfileCv?.run {
                    add(0, this)
                }
                profileCv?.run {
                    add(0, this)
                }
            }
    }

    fun mapJobCandidateApplication(
        details: JobApplicationDetails,
        messagesAttachments: List<List<JobApplicationAttachment?>?>,
        candidateProfileCv: JobApplicationAttachment?
    ) = details.run {
        JobCandidateApplication(
            id = id,
            offerId = offerId,
            postedAt = postedAt,
            isRead = isRead,
            unreadMessages = unreadMessages,
            candidate = candidate,
            candidateStatus = candidateStatus,
            rate = rate,
            status = status,
            note = note,
            attachments = mapJobApplicationAttachments(messagesAttachments, candidateProfileCv),
            questions = questions
        )
    }
}
