package com.syletia.jobs.employerpanel.shared.candidate.ui.model

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication

/**
 * What the candidate details screen does: call the candidate, open the chat with them, download an
 * attachment, rate the application, open the status menu and set a status, open the note editor,
 * edit the note and drop the draft. Each defaults to doing nothing.
 */
data class JobCandidateDetailsActions(
    val onPhoneCall: (String) -> Unit = {},
    val onChat: (JobCandidateApplication) -> Unit = {},
    val onDownload: (JobApplicationAttachment) -> Unit = {},
    val onSetRate: (JobApplicationRate) -> Unit = {},
    val onStatusesShow: () -> Unit = {},
    val onStatusChange: (JobApplicationStatus) -> Unit = {},
    val onShowEditNote: () -> Unit = {},
    val onEditNote: (String) -> Unit = {},
    val onClearNote: () -> Unit = {},
)
