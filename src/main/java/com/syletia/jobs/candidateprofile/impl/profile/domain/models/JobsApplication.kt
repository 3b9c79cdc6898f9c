package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.JobsAttachment

/**
 * One of the candidate's job applications: the ad it was sent to ([adId], in category
 * [categoryID], titled [adTitle]), where the employer put it ([jobsApplicationStatus]) and the files
 * attached to it.
 */
data class JobsApplication(
    val adId: String,
    val categoryID: String?,
    val id: String = "",
    val adTitle: String = "",
    val jobsApplicationStatus: JobApplicationStatus = JobApplicationStatus.UNASSIGNED,
    val attachments: MutableList<JobsAttachment> = mutableListOf(),
)
