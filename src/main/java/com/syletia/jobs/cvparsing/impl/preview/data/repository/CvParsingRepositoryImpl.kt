/*
 * Runs a GraphQL query and a GraphQL mutation through the Apollo client named
 * "CvParsingApolloClient" and wraps each outcome in a Result. A thrown exception becomes an
 * IllegalStateException failure that keeps only its localized message. A response that arrives,
 * even one carrying GraphQL errors, goes down the success branch.
 */
package com.syletia.jobs.cvparsing.impl.preview.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.cvparsing.impl.CVParsingResultQuery
import com.syletia.jobs.cvparsing.impl.CVParsingSubmitMutation
import com.syletia.jobs.cvparsing.impl.preview.data.helpers.CvParsingMapper
import com.syletia.jobs.cvparsing.impl.preview.domain.model.CvParsingResult
import com.syletia.jobs.shared.result.failureDefault
import javax.inject.Inject
import javax.inject.Named

internal class CvParsingRepositoryImpl @Inject constructor(
    @Named("CvParsingApolloClient") private val apolloGQLService: ApolloClient,
    private val cvParsingMapper: CvParsingMapper
) : CvParsingRepository {

    /**
     * The nullable candidateProfile and the first GraphQL error message both go to the mapper, so
     * a response with errors still gives Result.success. Only an exception thrown by execute gives
     * a failure.
     */
    override suspend fun getCvParsingResult(): Result<CvParsingResult> {
        return runCatching {
            apolloGQLService.query(CVParsingResultQuery()).execute()
        }.fold(
            onSuccess = { response ->
                val cvParsingResult = response.data?.candidateProfile
                val error = response.errors?.firstOrNull()?.message
                Result.success(cvParsingMapper.mapCvParsingResult(cvParsingResult, error))
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    /**
     * Returns success with true whenever the response carries a candidateProfile, and any GraphQL
     * errors are ignored. A null data or null profile falls back to failureDefault().
     */
    override suspend fun submitCvToParsing(): Result<Boolean> {
        return runCatching {
            apolloGQLService.mutation(CVParsingSubmitMutation()).execute()
        }.fold(
            onSuccess = { response ->
                val allBestPositions = response.data?.candidateProfile
                if (allBestPositions != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }
}
