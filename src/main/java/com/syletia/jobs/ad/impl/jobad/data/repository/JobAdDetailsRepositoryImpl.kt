/*
 * Fetches the data behind a job ad's detail page: employers, apply and view counts, company info,
 * employer details, a user profile and the last application. Most methods wrap one GraphQL query
 * or REST call in a result, pick the needed field out of the response, map it to a domain model
 * with an injected mapper and send any failure through mapErrorResult. The class holds only
 * read-only injected clients, mappers and experiment or feature helpers, so its methods keep no
 * state between calls and can be called in any order.
 */
package com.syletia.jobs.ad.impl.jobad.data.repository

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.shared.result.failureDefault
import com.norravia.common.tracker.TrackerSession
import com.norravia.myads.AdRepository
import com.syletia.jobs.ad.impl.LastApplicationQuery
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdUserProfileMapper
import com.syletia.jobs.ad.impl.jobad.data.models.EmployerProfileParams
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployersData
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdAppliesCount
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdEmployerDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdLastApplication
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdViewsCount
import com.syletia.jobs.ad.impl.network.rest.JobsAdDetailsRestService
import com.syletia.jobs.ad.impl.network.rest.JobsRestService
import com.syletia.jobs.ad.joboffer.EmployersQuery
import com.syletia.jobs.ad.joboffer.JobOfferQuery
import com.syletia.jobs.employerprofile.EmployerProfileGdprHelper
import com.syletia.jobs.employerprofile.EmployerProfileHelper
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Three Apollo clients are injected under different qualifiers. The employers query goes through
 * the anonymous client without caching, the job offer query through the anonymous client with
 * caching, and the last-application query through the client not qualified as anonymous.
 */
internal class JobAdDetailsRepositoryImpl @Inject constructor(
    @Named("JobAdApolloClient") private val apolloGQLService: ApolloClient,
    @Named("JobAdApolloAnonymousClientWithCaching") private val apolloAnonymousGQLServiceWithCaching: ApolloClient,
    @Named("JobAdApolloAnonymousClientWithoutCaching") private val apolloAnonymousGQLServiceWithoutCaching: ApolloClient,
    @Named("JobAdRestClient") private val jobAdRestService: JobsAdDetailsRestService,
    @Named("JobsRestClient") private val jobsRestService: JobsRestService,
    private val trackerSession: Provider<TrackerSession>,
    private val responseDetailsMapper: JobAdDetailsMapper,
    private val responseUserProfileMapper: JobAdUserProfileMapper,
    private val experimentHelper: ExperimentHelper,
    private val adRepository: AdRepository,
    private val employerProfileHelper: EmployerProfileHelper,
    private val employerProfileGdprHelper: EmployerProfileGdprHelper
): JobAdDetailsRepository {

    /**
     * Duplicate UUIDs are dropped before the query, so ["a", "b", "a"] is sent as ["a", "b"]. The
     * employers list is read from the response data and handed to the details mapper.
     */
    override suspend fun getEmployersData(employersUUIDs: List<String>) = EmployersQuery(employersUUIDs.distinct())
        .let { apolloAnonymousGQLServiceWithoutCaching.query(it) }
        .executeRunCatching()
        .mapSuccess { it.data?.jobOfferQuery?.employers }
        .mapSuccessOrFailure(
            success = { employers -> Result.success(responseDetailsMapper.mapEmployersData(employers)) },
            failure = { e -> mapErrorResult(e) }
        )

    override suspend fun getJobAdAppliesCount(adId: String) =
        runCatching {
            // The tracker session is taken from its Provider inside each call, so the session id
            // sent is the one current when the request is made.
            jobsRestService.getAdApplyCount(trackerSessionId = trackerSession.get().getSessionLong(), adId = adId)
        }
            .mapSuccess { it.data }
            .mapSuccessOrFailure(
                success = { adApplyCount -> Result.success(adApplyCount) },
                failure = { e -> mapErrorResult(e) }
            )

    /**
     * Delegates straight to the employer profile helper, with no result wrapping or error mapping
     * added in this class.
     */
    override suspend fun getJobAdCompanyInfo(employerUuid: String) =
        employerProfileHelper.getCompanySectionInfo(employerUuid)

    override suspend fun getJobAdEmployerDetails(adId: String): Result<JobAdEmployerDetails> {
        // All three switches are read once, before the query, so the decision to run it and the
        // params given to the mapper use the same values.
        val orthoVariant = experimentHelper.getRawExperimentVariant("JOBS-5749")
        val isGdprEnabled = employerProfileGdprHelper.isGdprEnabled()
        val isEmployerProfileEnabled = employerProfileHelper.isEmployerProfileEnabled()
        // The query is only worth running when at least one employer feature is active
        return if (isEmployerProfileEnabled || orthoVariant.isNotBlank() || isGdprEnabled) {
            // The job offer supplies the employer to map. It also supplies the poster's user UUID
            // and the GDPR clause, which go into EmployerProfileParams together with the two flags
            // read above.
            JobOfferQuery(adId)
                .let { apolloAnonymousGQLServiceWithCaching.query(it) }
                .executeRunCatching()
                .mapSuccess { it.data?.jobOfferQuery?.jobOffer }
                .mapSuccessOrFailure(
                    success = { jobOffer ->
                        val employerProfileParams =
                            EmployerProfileParams(
                                jobOffer.userUUID,
                                jobOffer.postingComponent.gdprClause,
                                isEmployerProfileEnabled,
                                isGdprEnabled
                            )
                        Result.success(
                            responseDetailsMapper.mapJobAdEmployerDetails(
                                jobOffer.employer,
                                orthoVariant,
                                employerProfileParams
                            )
                        )
                    },
                    failure = { e -> mapErrorResult(e) }
                )
        } else {
            // Reached when the employer profile and GDPR flags are both off and the variant is
            // empty or only whitespace. No request is made in that case.
            failureDefault()
        }
    }

    /**
     * An empty string counts the same as null, so "" also loads the current user's profile. Either
     * response's userProfile is then mapped by the user profile mapper.
     */
    override suspend fun getJobAdUserProfile(userId: String?) =
        runCatching {
            // Without a user id the profile of the logged-in user is fetched
            if (userId.isNullOrEmpty()) {
                jobAdRestService.getMyUserProfile()
            } else {
                jobAdRestService.getUserProfile(userId)
            }
        }
            .mapSuccess { it.userProfile }
            .mapSuccessOrFailure(
                success = { userProfile -> Result.success(responseUserProfileMapper.mapJobAdUserProfile(userProfile)) },
                failure = { e -> mapErrorResult(e) }
            )

    override suspend fun getJobAdViewsCount(adId: String): Result<JobAdViewsCount> {
        // The feature flag picks which ad repository call supplies the page views. Either call's
        // result is unwrapped with getOrNull, so a failure inside it arrives here as null rather
        // than as a thrown error.
        val isSeparateGraphCallsEnabled = experimentHelper.isFeatureFlagEnabled("OESX-3709")

        return runCatching {
            if (isSeparateGraphCallsEnabled) adRepository.getAdPageViewsFromSeparateGraphCall(adId)
            else adRepository.getAdPageViews(adId)
        }
            .mapSuccess { it.getOrNull() }
            .mapSuccessOrFailure(
                success = { adViewsCount ->  Result.success(JobAdViewsCount(viewsCount = adViewsCount)) },
                failure = { e -> mapErrorResult(e) }
            )
    }

    /**
     * Reads the latest application from the candidate profile in the response and maps it with the
     * details mapper. Errors go through mapErrorResult like the other queries.
     */
    override suspend fun getLastApplication(adId: String) =
        LastApplicationQuery(adId)
            .let { apolloGQLService.query(it) }
            .executeRunCatching()
            .mapSuccess { it.data?.candidateProfile?.latestApplication }
            .mapSuccessOrFailure(
                success = { latestApplication -> Result.success(responseDetailsMapper.mapJobAdLastApplication(latestApplication)) },
                failure = { e -> mapErrorResult(e) }
            )
}
