/*
 * Runs the apply-validation GraphQL query for an ad through the injected Apollo client and returns
 * the server's GraphQL error messages as the validation errors.
 */
package com.syletia.jobs.ad.impl.jobad.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.ad.impl.ApplyValidationQuery
import javax.inject.Inject
import javax.inject.Named

class JobAdApplyRepositoryImpl @Inject constructor(
    @Named("JobAdApolloClient") private val apolloGQLService: ApolloClient
) : JobAdApplyRepository {

    override suspend fun getApplyFormValidationErrors(adId: String): Result<List<String>> {
        try {
            val queryResponse = apolloGQLService.query(
                query = ApplyValidationQuery(adId)
            )
            // A response with null errors becomes an empty list, so success with no entries means
            // no errors were returned.
            val errors: List<String> = queryResponse.execute().errors
                ?.map {
                    it.message
                } ?: emptyList()
            return Result.success(errors)
        } catch (e: Throwable) {
            return Result.failure(IllegalStateException(e.localizedMessage))
        }
    }
}
