/*
 * Wraps candidate-profile and job-application network calls so callers receive Kotlin Result
 * values holding domain models. Each method sends one GraphQL query or mutation through the Apollo
 * client, except uploadAttachment, which posts file bytes through a REST service. Each input is
 * mapped to a request type first, and each response is mapped back through one of three injected
 * mappers. Every method uses the same runCatching-then-fold pattern, and none keeps mutable state,
 * so calls do not depend on one another. The JobsAttachment that uploadAttachment returns is the
 * same type that uploadCvGql takes.
 */
package com.syletia.jobs.applyform.impl.applyform.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.applyform.impl.CandidateProfileApplyFormQuery
import com.syletia.jobs.applyform.impl.CopyCvMutation
import com.syletia.jobs.applyform.impl.DeleteCvMutation
import com.syletia.jobs.applyform.impl.NewApplyMutation
import com.syletia.jobs.applyform.impl.SaveBasicInfoMutation
import com.syletia.jobs.applyform.impl.UpdateVisibilitySettingsMutation
import com.syletia.jobs.applyform.impl.UploadCvMutation
import com.syletia.jobs.applyform.impl.applyform.data.helpers.ApplyFormMapper
import com.syletia.jobs.applyform.impl.applyform.data.helpers.AttachmentMapper
import com.syletia.jobs.applyform.impl.applyform.data.helpers.CandidateProfileDetailsMapper
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.network.rest.ApolloJobsRestService
import com.syletia.jobs.applyform.impl.network.rest.JobsCvRestService
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility
import com.syletia.jobs.shared.result.failureDefault
import javax.inject.Inject
import javax.inject.Named
import okhttp3.RequestBody

/**
 * In this class we have:
 * - Annotated interface injections
 * - Mappers External
 */
internal class ApplyFormRepositoryImpl @Inject constructor(
    @Named("ApplyFormApolloClient") private val apolloGQLService: ApolloClient,
    @Named("ApplyFormRestClient") private val restService: JobsCvRestService,
    @Named("ApplyFormRestFileClient") private val apolloRestService: ApolloJobsRestService,
    private val candidateProfileDetailsMapper: CandidateProfileDetailsMapper,
    private val attachmentMapper: AttachmentMapper,
    private val applyFormMapper: ApplyFormMapper
) : ApplyFormRepository {

    /**
     * Reads the candidate profile and maps it to CandidateProfileDetails. A response that has no
     * data, or data with a null candidateProfile, becomes failureDefault() and not an exception.
     */
    override suspend fun getCandidateProfileDetails(): Result<CandidateProfileDetails> {
        // runCatching turns a thrown network error into a failed Result, which fold then handles
        // below.
        return runCatching {
            // With Apollo 3, execute() throws for transport problems, while server-side GraphQL
            // errors can come back as a response whose data is null; the success branch handles
            // that null case.
            apolloGQLService.query(CandidateProfileApplyFormQuery()).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.let { item ->
                    Result.success(
                        candidateProfileDetailsMapper.mapCandidateProfileDetails(
                            candidateProfileData = item
                        )
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Asks the server to copy the profile's CV and maps the returned copyCV object to a
     * JobsAttachment. A null at any step of data, candidateProfile or copyCV gives
     * failureDefault().
     */
    override suspend fun getCopyCV(): Result<JobsAttachment> {
        return runCatching {
            apolloGQLService.mutation(CopyCvMutation()).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.copyCV?.let { item ->
                    Result.success(
                        candidateProfileDetailsMapper.mapCpCvJobsAttachment(item)
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Returns true for every response that execute() delivers without throwing; the response's
     * data and errors are never read.
     */
    override suspend fun removeCvGql(): Result<Boolean> {
        return runCatching {
            apolloGQLService.mutation(DeleteCvMutation()).execute()
        }.fold(
            onSuccess = {
                it?.let {
                    // The mutation result carries no payload here, so success is reported only as
                    // true.
                    Result.success(true)
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Saves basic profile info and returns the server's saved copy instead of echoing the input
     * back, so any values the server normalises show up in the result.
     */
    override suspend fun saveCpBasicInfo(cpBasicInfoInput: CpBasicInfoInput): Result<CpBasicInfo> {
        return runCatching {
            // The domain CpBasicInfoInput is converted to the GraphQL input type before it is
            // placed in the mutation.
            apolloGQLService.mutation(
                SaveBasicInfoMutation(
                    candidateProfileDetailsMapper.mapCandidateProfileBasicInfoInput(cpBasicInfoInput)
                )
            ).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.basicInfo?.basicInfo?.let { item ->
                    Result.success(
                        candidateProfileDetailsMapper.mapCpBasicInfo(mutationBasicInfo = item)
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Submits an application for adId and returns the applyNew string from the response unchanged.
     * Any exception is rewrapped: a failure with message "timeout" becomes
     * Result.failure(IllegalStateException("timeout")), which keeps only the message and drops the
     * original exception type.
     */
    override suspend fun sendNewApply(adId: String, applyFormInput: ApplyFormInput): Result<String> {
        return runCatching {
            // The mapper combines adId with the form fields into a single application input.
            apolloGQLService.mutation(
                NewApplyMutation(
                    applyFormMapper.mapApplicationInput(adId, applyFormInput)
                )
            ).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.applyNew?.let { item ->
                    Result.success(item)
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Sends the chosen visibility and maps the visibility the server reports back, which is found
     * two levels below candidateProfile.
     */
    override suspend fun setCpVisibilitySettings(
        candidateProfileVisibility: CandidateProfileVisibility
    ): Result<CpVisibilitySetting> {
        return runCatching {
            apolloGQLService.mutation(
                UpdateVisibilitySettingsMutation(candidateProfileVisibility)
            ).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.visibilitySettings?.visibility?.let { item ->
                    Result.success(
                        candidateProfileDetailsMapper.mapCpVisibilitySetting(cpVisibilitySetting = item)
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * fileName is not passed to the upload call; it is only used when building the JobsAttachment
     * from the service's reply.
     */
    override suspend fun uploadAttachment(fileName: String, file: RequestBody): Result<JobsAttachment> {
        return runCatching {
            // Only the raw request body goes to the file endpoint.
            apolloRestService.uploadJobsFileToApollo(file = file)
        }.fold(
            onSuccess = {
                it?.let { item ->
                    Result.success(
                        attachmentMapper.mapJobsAttachment(fileName = fileName, apolloJobsAttachment = item)
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }

    /**
     * Registers a previously uploaded attachment as the profile's CV and returns the attachment
     * built from the server's cv field, not from the argument that was passed in.
     */
    override suspend fun uploadCvGql(jobsAttachment: JobsAttachment): Result<JobsAttachment> {
        return runCatching {
            apolloGQLService.mutation(
                UploadCvMutation(attachmentMapper.mapAttachmentInput(jobsAttachment))
            ).execute()
        }.fold(
            onSuccess = {
                it.data?.candidateProfile?.cv?.let { item ->
                    Result.success(
                        attachmentMapper.mapJobsAttachment(cv = item)
                    )
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.localizedMessage)) }
        )
    }
}
