/*
 * Resolves the optional profile CV attachment for an application. It loads the candidate profile
 * by the application's id and returns success with null when the profile has no data. Otherwise it
 * fetches a CV generator token and lets the helper build the attachment with it.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateProfileCvAttachmentHelper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.shared.result.failureDefault

class GetJobCandidateProfileCVAttachmentUseCase(
    private val jobCandidateProfileRepository: JobCandidateProfileRepository,
    private val jobCandidateProfileCvAttachmentHelper: JobCandidateProfileCvAttachmentHelper,
) {

    suspend operator fun invoke(application: JobApplicationDetails): Result<JobApplicationAttachment?> {
        // A failed profile lookup fails the whole call rather than falling back to null.
        val jobCandidateProfile = jobCandidateProfileRepository.getJobCandidateProfile(application.id).getOrNull() ?: return failureDefault()

        if (jobCandidateProfile.hasData().not()) {
            return Result.success(null)
        }
        // The token is fetched only after the data check, so empty profiles need no token.
        val cvGeneratorToken = jobCandidateProfileRepository.getCvGeneratorToken().getOrNull() ?: return failureDefault()
        return Result.success(
            jobCandidateProfileCvAttachmentHelper.getCvAttachment(
                application = application,
                token = cvGeneratorToken
            )
        )
    }
}
