/*
 * Fetches a CV generator token and a candidate profile through Apollo GraphQL queries and returns
 * each as a Result. Both methods run the query inside runCatching. A thrown exception becomes a
 * failure that wraps only its message in an IllegalStateException. A response that lacks the
 * expected data becomes failureDefault().
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.apollo.GetCandidateProfileCompletenessQuery
import com.syletia.jobs.employerpanel.shared.apollo.GetCvGeneratorTokenQuery
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.CandidateProfileMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateProfile
import com.syletia.jobs.shared.result.failureDefault

class JobCandidateProfileRepositoryImpl(
    private val service: ApolloClient,
    private val responseMapper: CandidateProfileMapper,
) : JobCandidateProfileRepository {
    override suspend fun getCvGeneratorToken(): Result<String> {
        return runCatching {
            service.query(GetCvGeneratorTokenQuery())
                .execute()
        }.fold(
            onSuccess = { success ->
                success.data?.getCvGeneratorToken?.token?.let { token ->
                    Result.success(token)
                } ?: failureDefault()
            },
            onFailure = { e -> Result.failure(IllegalStateException(e.message)) },
        )
    }

    override suspend fun getJobCandidateProfile(applicationId: String): Result<JobCandidateProfile> {
        return runCatching {
            service.query(GetCandidateProfileCompletenessQuery(applicationId))
                .execute()
        }.fold(
            onSuccess = { response ->
                response.data?.getProfileData?.let { profile ->
                    Result.success(responseMapper.mapJobCandidateProfile(profile))
                } ?: failureDefault()
            },
            onFailure = { e -> Result.failure(IllegalStateException(e.message)) },
        )
    }
}
