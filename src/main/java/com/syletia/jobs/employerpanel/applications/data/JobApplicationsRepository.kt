/*
 * Loads job applications for an offer from an Apollo GraphQL client and maps them to domain
 * models. getApplicationIds returns the ids for an offer, and getApplicationsByIds takes such ids
 * and runs one ApplicationCardQuery per id. Each returned card goes through mapJobApplication,
 * which also works out the candidate status. Network work runs on the io dispatcher. Thrown errors
 * become IllegalStateException failures carrying only the message, and missing data becomes
 * failureDefault.
 */
package com.syletia.jobs.employerpanel.applications.data

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.failureDefault
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.applications.domain.model.JobCandidate
import com.syletia.jobs.employerpanel.impl.ApplicationCardQuery
import com.syletia.jobs.employerpanel.impl.ApplicationIdsQuery
import com.syletia.jobs.employerpanel.impl.type.ApplicationIdsInput
import com.syletia.jobs.employerpanel.utils.DateUtils

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.withContext

class JobApplicationsRepository @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    @Named("EmployerPanelApolloClient") private val service: ApolloClient,
    private val dateUtils: DateUtils
) {

    /**
     * Copies ids and names from the nested card and candidate card, parses status from its enum
     * name string and formats postedAt with dateUtils.
     */
    private fun mapJobApplication(application: ApplicationCardQuery.ApplicationByAppId): JobApplication =
        JobApplication(
            id = application.applicationCard.id,
            status = JobApplicationStatus.parse(application.applicationCard.status.name),
            postedAt = dateUtils.formatDateTime(application.applicationCard.postedAt),
            candidate = JobCandidate(
                id = application.applicationCard.candidate.candidateCard.id,
                firstName = application.applicationCard.candidate.candidateCard.firstName,
                lastName = application.applicationCard.candidate.candidateCard.lastName,
            ),
            candidateStatus = mapJobApplicationCandidateStatus(application)
        )

    private fun mapJobApplicationCandidateStatus(application: ApplicationCardQuery.ApplicationByAppId): JobApplicationCandidateStatus {
        // Checks run in order, so a cancelled card maps to CANCELLED even when it has related
        // application ids.
        return if (application.applicationCard.isCancelled) {
            JobApplicationCandidateStatus.CANCELLED
        } else if (application.relatedAppsIds?.isNotEmpty() == true) {
            JobApplicationCandidateStatus.REAPPLIED
        } else {
            JobApplicationCandidateStatus.APPLIED
        }
    }

    /**
     * A response whose data or applicationIds is null yields failureDefault, while an exception
     * from execute yields an IllegalStateException with its message.
     */
    suspend fun getApplicationIds(offerId: String): Result<List<String>> = withContext(dispatchers.io) {
        runCatching {
            service.query(ApplicationIdsQuery(ApplicationIdsInput(offerId)))
                .execute()
        }.fold(
            onSuccess = { data ->
                data.data?.applicationIds?.let {
                    Result.success(it)
                } ?: failureDefault()
            },
            onFailure = { e ->
                Result.failure(IllegalStateException(e.localizedMessage))
            }
        )
    }

    suspend fun getApplicationsByIds(ids: List<String>): Result<List<JobApplication>> =
        if (ids.isEmpty()) {
            // An empty id list returns an empty success without any query or dispatcher switch.
            Result.success(emptyList())
        } else {
            withContext(dispatchers.io) {
                // Because the loop sits inside one runCatching, a single throwing query fails the
                // whole call and drops the responses already received. For ids a, b and c where
                // only a and c return data, the result holds two applications. If none return
                // data, failureDefault is returned, so this branch never succeeds with an empty
                // list.
                runCatching {
                    // Each id is queried in turn
                    ids.map { id ->
                        service.query(ApplicationCardQuery(id))
                            .execute()
                    }
                }.fold(
                    onSuccess = { responses ->
                        // The result list holds one application per id the server still returns.
                        responses.mapNotNull { it.data?.applicationByAppId }
                            .takeIf { it.isNotEmpty() }
                            ?.let { applications -> Result.success(applications.map { mapJobApplication(it) }) }
                            ?: failureDefault()
                    },
                    onFailure = { e ->
                        Result.failure(IllegalStateException(e.localizedMessage))
                    }
                )
            }
        }
}
