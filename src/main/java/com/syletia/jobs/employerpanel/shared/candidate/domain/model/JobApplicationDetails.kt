/*
 * Holds one job application as the employer panel sees it: identifiers, read and unread-message
 * state, the candidate, status and rating values, a note, an optional CV attachment and the
 * screening questions.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.model

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus

data class JobApplicationDetails(
    val id: String,
    val offerId: String,
    val postedAt: String,
    val isRead: Boolean,
    val unreadMessages: Int,
    val candidate: JobCandidateDetails,
    val candidateStatus: JobApplicationCandidateStatus,
    val rate: JobApplicationRate,
    val status: JobApplicationStatus,
    val note: JobApplicationNote,
    val cv: JobApplicationAttachment?,
    val questions: List<JobApplicationQuestion>
)
