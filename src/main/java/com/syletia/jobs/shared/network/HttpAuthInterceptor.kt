package com.syletia.jobs.shared.network

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

class HttpAuthInterceptor(
    private val credentialsExchange: KmmCredentialsExchange,
    private val strategyProvider: ApolloAuthStrategyProvider,
) : HttpInterceptor {
    private fun buildWithAuthHeaders(request: HttpRequest, credentials: KmmCredentials): HttpRequest {
        val builder = request.newBuilder()
        strategyProvider.provideAuthHeaders(credentials).forEach {
            builder.addHeader(it.key, it.value)
        }
        return builder.build()
    }

    private suspend fun checkRetryHttpResponse(
        authRequest: HttpRequest,
        chain: HttpInterceptorChain,
        authResponse: HttpResponse?,
        retryConfig: ApolloAuthRetryConfig,
    ): HttpResponse {
        var request = authRequest
        var response = authResponse
        var attempt = 0

        // Failed credential refreshes or calls keep the previous request / response
        while (isUnauthorized(response, retryConfig) && attempt < retryConfig.maxRetries) {
            // Each retry re-adds headers to the previous request, so headers accumulate rather
            // than replace earlier ones.
            request = runCatching { buildWithAuthHeaders(request, credentialsExchange.updateCredentials()) }.getOrDefault(request)
            handleIsAuthAllowed()
            // A thrown proceed keeps the last response, so a null response stays null and loops
            // until maxRetries.
            response = runCatching { chain.proceed(request) }.getOrDefault(response)
            attempt += 1
        }

        // Returns the last response even if it is still unauthorized; only a null response throws.
        return handleResponse(response)
    }

    private fun handleIsAuthAllowed() {
        check(strategyProvider.isAuthAllowed()) { "Authorization for the request is unallowed" }
    }

    private fun handleResponse(response: HttpResponse?): HttpResponse {
        return response ?: error("Executing the request has been failed")
    }

    private fun isUnauthorized(response: HttpResponse?, retryConfig: ApolloAuthRetryConfig): Boolean {
        // A null response counts as unauthorized so transport failures also trigger a credential
        // refresh.
        return response == null || response.statusCode in retryConfig.unauthorizedCodes
    }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Throws IllegalStateException before any network call when auth is not allowed.
        handleIsAuthAllowed()

        val retryConfig = strategyProvider.provideAuthRetryConfig()
        var authRequest = request
        val authResponse = runCatching {
            // If getting credentials throws, authRequest keeps the original request without auth
            // headers, which the retry loop then reuses.
            authRequest = buildWithAuthHeaders(request, credentialsExchange.getLatestCredentials())
            chain.proceed(authRequest)
        }.getOrNull()

        return checkRetryHttpResponse(authRequest, chain, authResponse, retryConfig)
    }
}
