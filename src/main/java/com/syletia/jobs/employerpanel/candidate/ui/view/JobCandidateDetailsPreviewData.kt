package com.syletia.jobs.employerpanel.candidate.ui.view

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateDetails
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions

/**
 * A sample application for the candidate details' previews.
 */
internal val PreviewJobCandidateApplication = JobCandidateApplication(
    id = "1",
    offerId = "JobAd:1",
    postedAt = "26.06.2019",
    isRead = true,
    unreadMessages = 0,
    candidate = JobCandidateDetails(
        id = "Candidate:1",
        firstName = "John",
        lastName = "Doe",
        email = "candidate@mail.example",
        phoneNumber = "+1 555 0100 000",
    ),
    candidateStatus = JobApplicationCandidateStatus.APPLIED,
    rate = JobApplicationRate.OK,
    status = JobApplicationStatus.FOR_CONTACT,
    note = JobApplicationNote(content = "Has 3 years of experience in sales.", updatedAt = "26.06.2019"),
    attachments = listOf(JobApplicationAttachment(name = "cv.pdf", footerText = "cv.pdf", typeIcon = "pdf")),
    questions = listOf(JobApplicationQuestion("Driving licence?", listOf("yes"))),
)

/** Actions that do nothing, for the previews. */
internal val PreviewJobCandidateDetailsActions = JobCandidateDetailsActions()
