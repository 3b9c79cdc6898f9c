package com.syletia.jobs.employerpanel.shared.candidate.data.helpers

import com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobAttachmentSecureUrl

/**
 * Turns a file of an application into the domain model: the file name is shown under it, its
 * type (else the name's extension) picks the icon, and the link is downloaded with its token.
 */
class ApplicationAttachmentMapper {
    fun mapJobApplicationAttachment(attachment: ApplicationAttachment?, isCv: Boolean): JobApplicationAttachment? =
        attachment?.let {
            JobApplicationAttachment(
                name = it.name,
                footerText = it.name,
                typeIcon = it.fileType ?: it.name.substringAfterLast('.', ""),
                secureUrl = JobAttachmentSecureUrl(token = it.token.orEmpty(), url = it.url),
                extraType = if (isCv) JobApplicationAttachmentExtra.CV else null,
            )
        }
}
