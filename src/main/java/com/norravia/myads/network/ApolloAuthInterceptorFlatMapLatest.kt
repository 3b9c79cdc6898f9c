/*
 * Handles one response of an Apollo request on behalf of ApolloAuthInterceptor and writes the
 * outcome into the given flow collector. Either the original response or every response of the
 * re-sent request is emitted in its place.
 */
package com.norravia.myads.network

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ApolloAuthInterceptorFlatMapLatest<D : Operation.Data>(
    private val interceptor: ApolloAuthInterceptor,
    private val chain: ApolloInterceptorChain,
    private val request: ApolloRequest<D>,
) {
    // On an unauthorized response, refreshes the credentials and repeats the request with them.
    suspend operator fun invoke(collector: FlowCollector<ApolloResponse<D>>, response: ApolloResponse<D>) {
        collector.emitAll(
            if (interceptor.hasUnauthorizedError(response)) {
                // The refresh completes before the request is rebuilt, so the retry carries the
                // new credentials. The retried responses are not checked again here, so a second
                // unauthorized response is emitted as is.
                val credentials = interceptor.credentialsExchange.updateCredentials()
                chain.proceed(interceptor.buildNewRequest(request, credentials))
            } else {
                flowOf(response)
            },
        )
    }
}
