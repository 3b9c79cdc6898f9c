/*
 * Adds the latest credentials as an Authorization header to each GraphQL request. When a response
 * reports an unauthenticated error, it refreshes the credentials and re-sends the original request
 * with the new header. The retry's responses replace the failing one in the returned flow.
 */
package com.norravia.myads.impl.network

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsExchange
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ApolloAuthInterceptor @Inject constructor(
    private val credentialsExchange: CredentialsExchange
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val requestWithCredentials = request.buildNewRequest(
            credentialsExchange.getLatestCredentials()
        )

        // transformLatest cancels handling of an earlier response when the chain emits another.
        // The retry's responses are emitted as they are and are not checked again, so a second
        // unauthorized error is passed on.
        return chain.proceed(requestWithCredentials)
            .transformLatest { apolloResponse ->
                val newRequest = if (apolloResponse.hasUnauthorizedError()) {
                    val credentials = credentialsExchange.updateCredentials()
                    // This is built from the original request, not requestWithCredentials, so the
                    // stale header added above is not carried over.
                    val newRequest = request.buildNewRequest(credentials)
                    chain.proceed(newRequest)
                } else {
                    flowOf(apolloResponse)
                }
                emitAll(newRequest)
            }
    }

    /**
     * The value holds both tokens after the Bearer prefix: the access token, then a comma and
     * space, then the refresh token.
     */
    private fun <D : Operation.Data> ApolloRequest<D>.buildNewRequest(credentials: Credentials): ApolloRequest<D> {
        return this.newBuilder()
            .addHttpHeader(
                "Authorization",
                "Bearer ${credentials.accessToken}, ${credentials.refreshToken}",
            )
            .build()
    }

    private fun <D : Operation.Data> ApolloResponse<D>.hasUnauthorizedError(): Boolean {
        if (!this.hasErrors()) return false

        // An error counts if its message contains "401" or its extensions code is UNAUTHENTICATED.
        // A null error list yields false.
        return this.errors?.any { it.message.contains("401") } == true ||
            this.errors?.any { it.extensions?.get("code") == "UNAUTHENTICATED" } == true
    }
}
