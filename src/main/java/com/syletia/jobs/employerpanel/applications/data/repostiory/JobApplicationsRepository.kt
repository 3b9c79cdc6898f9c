/*
 * Loads an offer's job applications through the employer panel Apollo GraphQL client in two steps:
 * getApplicationIds turns an offer id into application ids, and getApplicationsByIds fetches the
 * cards for those ids and maps each into a domain JobApplication. Both switch to the io dispatcher
 * and wrap any exception thrown while executing the query in an IllegalStateException that keeps
 * only its localized message. When a response carries no data field, they return failureDefault()
 * instead of an empty list.
 */
package com.syletia.jobs.employerpanel.applications.data.repostiory

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.failureDefault
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.applications.domain.model.JobCandidate
import com.syletia.jobs.employerpanel.impl.ApplicationCardsQuery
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
     * Builds the domain object from the nested card. The GraphQL status enum is passed through by
     * its name string, and the candidate comes from the inner candidateCard.
     */
    private fun mapJobApplication(application: ApplicationCardsQuery.GetManyApplicationsByAppId): JobApplication =
        JobApplication(
            id = application.applicationCard.id,
            status = JobApplicationStatus.parse(application.applicationCard.status.name),
            postedAt = dateUtils.formatDateTime(application.applicationCard.postedAt),
            candidate = JobCandidate(
                id = application.applicationCard.candidate.candidateCard.id,
                firstName = application.applicationCard.candidate.candidateCard.firstName,
                lastName = application.applicationCard.candidate.candidateCard.lastName
            ),
            candidateStatus = mapJobApplicationCandidateStatus(application)

        )

    /**
     * Checks run in order, so cancellation takes priority. For example, a cancelled card with two
     * related ids is CANCELLED, not REAPPLIED.
     */
    private fun mapJobApplicationCandidateStatus(application: ApplicationCardsQuery.GetManyApplicationsByAppId): JobApplicationCandidateStatus =
        when {
            application.applicationCard.isCancelled -> JobApplicationCandidateStatus.CANCELLED
            // A null list and an empty list both fall through to APPLIED.
            !application.relatedAppsIds.isNullOrEmpty() -> JobApplicationCandidateStatus.REAPPLIED
            else -> JobApplicationCandidateStatus.APPLIED
        }

    /**
     * A successful call can still fail here: null data or null applicationIds ends in
     * failureDefault().
     */
    suspend fun getApplicationIds(offerId: String): Result<List<String>> = withContext(dispatchers.io) {
        runCatching { service.query(ApplicationIdsQuery(ApplicationIdsInput(offerId))).execute() }
            .fold(
                onSuccess = { response ->
                    response.data?.applicationIds?.let {
                        Result.success(it)
                    } ?: failureDefault()
                },
                onFailure = { e ->
                    Result.failure(
                        IllegalStateException(
                            e.localizedMessage
                        )
                    )
                }
            )
    }

    /**
     * An empty id list returns success at once, with no query and no dispatcher switch.
     */
    suspend fun getApplicationsByIds(ids: List<String>): Result<List<JobApplication>> =
        if (ids.isEmpty()) Result.success(emptyList())
        else withContext(dispatchers.io) {
            runCatching { service.query(ApplicationCardsQuery(ids)).execute() }
                .fold(
                    onSuccess = { response ->
                        response.data?.getManyApplicationsByAppIds?.map {
                            // Results keep the server's order, one JobApplication per returned
                            // card.
                            mapJobApplication(it)
                        }?.let { Result.success(it) } ?: failureDefault()
                    },
                    onFailure = { e ->
                        Result.failure(
                            IllegalStateException(
                                e.localizedMessage
                            )
                        )
                    }
                )
        }

}
