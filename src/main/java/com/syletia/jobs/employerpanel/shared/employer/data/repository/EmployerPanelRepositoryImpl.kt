/*
 * Fetches the employer segment with one Apollo query and turns the outcome into a Result. A thrown
 * exception becomes a failure wrapping IllegalStateException, which keeps only the original
 * message. A response without the nested segment becomes failureDefault(), and a present segment
 * goes through EmployerPanelMapper.
 */
package com.syletia.jobs.employerpanel.shared.employer.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.apollo.EmployerSegmentQuery
import com.syletia.jobs.employerpanel.shared.employer.data.helpers.EmployerPanelMapper
import com.syletia.jobs.shared.result.failureDefault

class EmployerPanelRepositoryImpl(
    private val service: ApolloClient,
    private val responseMapper: EmployerPanelMapper
) : EmployerPanelRepository {
    override suspend fun getEmployerSegment(): Result<String> {
        val response = runCatching {
            service.query(EmployerSegmentQuery()).execute()
        }
        return response.fold(
            { data ->
                data.data?.getEmployerSegment?.employerSegment?.let {
                    Result.success(responseMapper.mapEmployerSegment(it))
                } ?: failureDefault()
            },
            { error ->
                Result.failure(IllegalStateException(error.message))
            }
        )
    }
}
