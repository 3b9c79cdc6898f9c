/*
 * Assembles a JobCandidateApplication for one application id. The details load first. Then the
 * chat attachments and the profile CV attachment are fetched concurrently in the caller's scope,
 * and all three go through JobCandidateDetailsMapper. Any failed step ends in failureDefault().
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.shared.result.failureDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetJobCandidateApplicationUseCase(
    private val jobApplicationDetailsRepository: JobApplicationDetailsRepository,
    private val jobApplicationChatRepository: JobApplicationChatRepository,
    private val jobCandidateDetailsMapper: JobCandidateDetailsMapper,
    private val getJobCandidateProfileCVAttachmentUseCase: GetJobCandidateProfileCVAttachmentUseCase,
) {
    suspend operator fun invoke(
        applicationId: String,
        coroutineScope: CoroutineScope
    ): Result<JobCandidateApplication> {

        val applicationDeferred = coroutineScope.async {
            jobApplicationDetailsRepository.getApplicationDetails(applicationId)
        }
        // This is awaited before the other requests start because both of them need the details:
        // the chat call needs the CV file name and the CV use case needs the whole object. A
        // failed or null result stops here.
        val applicationDetails = applicationDeferred.await().getOrNull() ?: return failureDefault()

        // Started without awaiting, so this request and the CV lookup below run in parallel within
        // the given scope.
        val applicationChatDeferred = coroutineScope.async {
            jobApplicationChatRepository.getApplicationChatAttachments(applicationId, applicationDetails.cv?.name)
        }
        val cvAttachmentDeferred = coroutineScope.async {
            getJobCandidateProfileCVAttachmentUseCase(applicationDetails)
        }

        val cvAttachmentResult = cvAttachmentDeferred.await()
        val chatAttachments = applicationChatDeferred.await().getOrNull()

        // Both results must succeed. A successful CV result may still hold null, which the mapper
        // then receives as no profile CV.
        return if (chatAttachments != null && cvAttachmentResult.isSuccess) {
            val cvAttachment = cvAttachmentResult.getOrNull()
            val jobCandidateApplication = jobCandidateDetailsMapper.mapJobCandidateApplication(
                details = applicationDetails,
                messagesAttachments = chatAttachments,
                candidateProfileCv = cvAttachment
            )
            Result.success(jobCandidateApplication)
        } else {
            failureDefault()
        }
    }
}
