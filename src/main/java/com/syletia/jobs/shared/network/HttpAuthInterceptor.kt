/*
 * Adds authorization headers to outgoing Apollo HTTP requests and resends requests whose status
 * code is in the configured unauthorized codes. intercept checks that auth is allowed, attaches
 * headers built from the latest credentials and sends the request. It then hands the response to
 * checkRetryHttpResponse, which refreshes the credentials and resends up to maxRetries times. The
 * strategy provider supplies the headers, the retry config and the decision on whether auth is
 * allowed.
 */
package com.syletia.jobs.shared.network

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

class HttpAuthInterceptor(
    private val credentialsExchange: KmmCredentialsExchange,
    private val strategyProvider: ApolloAuthStrategyProvider,
) : HttpInterceptor {
    /**
     * Removes every existing header whose name matches an auth header name ignoring case, then
     * appends the auth headers. A lowercase copy of a provided header name is therefore replaced,
     * not duplicated.
     */
    private fun buildWithAuthHeaders(request: HttpRequest, credentials: KmmCredentials): HttpRequest {
        val authHeaders = strategyProvider.provideAuthHeaders(credentials)
        val builder = request.newBuilder().headers(
            request.headers.filterNot { header -> authHeaders.keys.any { it.equals(header.name, ignoreCase = true) } }
        )
        authHeaders.forEach {
            builder.addHeader(it.key, it.value)
        }
        return builder.build()
    }

    /**
     * With maxRetries 2 and every reply in unauthorizedCodes, the loop sends two more requests and
     * stops once attempt reaches 2.
     */
    private suspend fun checkRetryHttpResponse(
        authRequest: HttpRequest,
        chain: HttpInterceptorChain,
        authResponse: HttpResponse,
        retryConfig: ApolloAuthRetryConfig,
    ): HttpResponse {
        var request = authRequest
        var response = authResponse
        var attempt = 0

        // Failed credential refreshes keep the previous request
        while (isUnauthorized(response, retryConfig) && attempt < retryConfig.maxRetries) {
            // Each retry rebuilds the auth headers of the previous request, replacing earlier
            // ones.
            request = runCatching { buildWithAuthHeaders(request, credentialsExchange.updateCredentials()) }.getOrDefault(request)
            // Checked again on each retry, so if auth becomes disallowed mid-loop an
            // IllegalStateException is thrown instead of resending.
            handleIsAuthAllowed()
            // A thrown proceed propagates to the caller.
            response = chain.proceed(request)
            attempt += 1
        }

        // Returns the last response even if it is still unauthorized.
        return response
    }

    private fun handleIsAuthAllowed() {
        check(strategyProvider.isAuthAllowed()) { "Authorization for the request is unallowed" }
    }

    private fun isUnauthorized(response: HttpResponse, retryConfig: ApolloAuthRetryConfig): Boolean {
        return response.statusCode in retryConfig.unauthorizedCodes
    }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Throws IllegalStateException before anything is sent when the provider disallows auth.
        handleIsAuthAllowed()

        val retryConfig = strategyProvider.provideAuthRetryConfig()
        var authRequest = request
        // If fetching credentials or building the headers fails, the original request is sent
        // without added auth headers.
        runCatching {
            authRequest = buildWithAuthHeaders(request, credentialsExchange.getLatestCredentials())
        }
        val authResponse = chain.proceed(authRequest)

        return checkRetryHttpResponse(authRequest, chain, authResponse, retryConfig)
    }
}
