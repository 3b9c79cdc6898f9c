/*
 * Contracts for the candidate details data: one application's details and its edits, the files
 * sent in its chat, and the candidate's profile together with the CV generator token. Every call
 * suspends and returns a Result.
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.repository

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateProfile

/**
 * Each setter finds the application by the id inside its params. The note, rate and status setters
 * answer with a value of the type they change. Marking an application as read answers only with a
 * Boolean.
 */
interface JobApplicationDetailsRepository {
    suspend fun getApplicationDetails(applicationId: String): Result<JobApplicationDetails>

    suspend fun setApplicationNote(params: JobApplicationNoteParams): Result<JobApplicationNote>

    suspend fun setApplicationRate(params: JobApplicationRateParams): Result<JobApplicationRate>

    suspend fun setApplicationRead(params: JobApplicationReadParams): Result<Boolean>

    suspend fun setApplicationStatus(params: JobApplicationStatusParams): Result<JobApplicationStatus>
}

interface JobApplicationChatRepository {
    /**
     * The attachments of each chat message; the one named [cvName] (the application's CV) is marked as the CV.
     */
    suspend fun getApplicationChatAttachments(
        applicationId: String,
        cvName: String?,
    ): Result<List<List<JobApplicationAttachment?>?>>
}

/**
 * getJobCandidateProfile takes the application id, not the candidate's id. Its JobCandidateProfile
 * carries the candidate id in its id field. The generator token comes from a separate call that
 * takes no argument.
 */
interface JobCandidateProfileRepository {
    suspend fun getCvGeneratorToken(): Result<String>

    suspend fun getJobCandidateProfile(applicationId: String): Result<JobCandidateProfile>
}
