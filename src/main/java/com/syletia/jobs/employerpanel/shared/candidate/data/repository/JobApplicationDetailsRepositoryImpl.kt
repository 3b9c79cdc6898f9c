/*
 * Fetches and updates a single job application over GraphQL through an Apollo client, returning
 * each outcome as a Kotlin Result. Every method follows one path: domain params go through
 * paramsMapper into a generated operation, the operation is executed, one nested response field is
 * picked out, and responseMapper turns it into a domain model. If execute throws, the failure
 * becomes an IllegalStateException carrying only the original message. If the expected field is
 * null, failureDefault() is returned instead.
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationDetailsQuery
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationEditNoteMutation
import com.syletia.jobs.employerpanel.shared.apollo.ChangeApplicationRateMutation
import com.syletia.jobs.employerpanel.shared.apollo.ChangeApplicationStatusMutation
import com.syletia.jobs.employerpanel.shared.apollo.MarkApplicationAsReadMutation
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ApplicationDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.JobApplicationParamsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams
import com.syletia.jobs.shared.result.failureDefault
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

/**
 * Holds no state besides the three injected collaborators, so calls are independent and may run in
 * any order.
 */
class JobApplicationDetailsRepositoryImpl(
  private val service: ApolloClient,
  private val paramsMapper: JobApplicationParamsMapper,
  private val responseMapper: ApplicationDetailsMapper,
) : JobApplicationDetailsRepository {
  /**
   * The query returns a list under multiAppByAppIds, and only its first entry is mapped. A null
   * list or an empty one falls through to failureDefault(). A list with two entries yields the
   * first and ignores the second.
   */
  override suspend fun getApplicationDetails(applicationId: String): Result<JobApplicationDetails> =
    runCatching { service.query(ApplicationDetailsQuery(applicationId)).execute() }.fold(
      onSuccess = {
        it.data?.multiAppByAppIds?.firstOrNull()?.let { data -> success(responseMapper.mapJobApplicationDetails(data.applicationDetails)) } ?: failureDefault()
      },
      onFailure = {
        failure(IllegalStateException(it.message))
      },
    )

  /**
   * A response without data, without editMultiAppNote, or with a null note all yield
   * failureDefault().
   */
  override suspend fun setApplicationNote(params: JobApplicationNoteParams): Result<JobApplicationNote> =
    runCatching { service.mutation(ApplicationEditNoteMutation(paramsMapper.mapEditJobApplicationNoteInput(params))).execute() }
      .fold(
        onSuccess = {
          it.data?.editMultiAppNote?.note?.let { data -> success(responseMapper.mapJobApplicationNote(data)) } ?: failureDefault()
        },
        onFailure = {
          failure(IllegalStateException(it.message))
        },
      )

  /**
   * Succeeds only when setMultiAppRate.rate is present in the response. That value is converted by
   * responseMapper into a JobApplicationRate.
   */
  override suspend fun setApplicationRate(params: JobApplicationRateParams): Result<JobApplicationRate> =
    runCatching { service.mutation(ChangeApplicationRateMutation(paramsMapper.mapSetApplicationRateInput(params))).execute() }
      .fold(
        onSuccess = {
          it.data?.setMultiAppRate?.rate?.let { data -> success(responseMapper.mapJobApplicationRate(data)) } ?: failureDefault()
        },
        onFailure = {
          failure(IllegalStateException(it.message))
        },
      )

  /**
   * The read flag is returned as-is, without responseMapper. A non-null false is still a success,
   * so only a missing value reaches failureDefault().
   */
  override suspend fun setApplicationRead(params: JobApplicationReadParams): Result<Boolean> =
    runCatching { service.mutation(MarkApplicationAsReadMutation(paramsMapper.mapJobApplicationInput(params))).execute() }
      .fold(
        onSuccess = {
          it.data?.markMultiAppAsRead?.read?.let { data -> success(data) } ?: failureDefault()
        },
        onFailure = {
          failure(IllegalStateException(it.message))
        },
      )

  /**
   * Succeeds only when changeMultiAppStatus.status is present. That value is mapped into a
   * JobApplicationStatus.
   */
  override suspend fun setApplicationStatus(params: JobApplicationStatusParams): Result<JobApplicationStatus> =
    runCatching { service.mutation(ChangeApplicationStatusMutation(paramsMapper.mapSetApplicationStatusInput(params))).execute() }
      .fold(
        onSuccess = {
          it.data?.changeMultiAppStatus?.status?.let { data -> success(responseMapper.mapJobApplicationStatus(data)) } ?: failureDefault()
        },
        onFailure = {
          failure(IllegalStateException(it.message))
        },
      )
}
