package com.norravia.auth.authenticator

import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.util.BugTrackerInterface
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from one of the app's own hosts with fresh credentials: the request is sent again
 * with the new token and the app's language. Other hosts never get a token; after
 * [MAX_RETRIES] answers in a row, or when no token can be had, OkHttp gets null and returns the 401.
 */
class ExchangeAuthorization(
    private val credentialsExchange: CredentialsExchange,
    private val bugTracker: BugTrackerInterface,
    private val isLoggingEnabled: Boolean,
    private val authenticatedHosts: List<String>,
    private val languageProvider: () -> String?,
) : Authenticator {

    class NotAllowedHost(host: String) : Exception("Host '$host' is not one of the authenticated hosts")
    class MaxAuthRetriesReachedException(hostname: String) : Exception("Maximum authorization retries reached: $hostname")

    override fun authenticate(route: Route?, response: Response): Request? =
        runCatching {
            // The count includes this response, so a chain stops after three retried requests.
            if (generateSequence(response) { it.priorResponse }.count() >= MAX_RETRIES) {
                throw MaxAuthRetriesReachedException(response.request.url.toString())
            }
            val host = response.request.url.host
            if (host !in authenticatedHosts) {
                if (isLoggingEnabled) bugTracker.log("Access token not sent to host '$host'")
                throw NotAllowedHost(host)
            }
            val credentials = credentialsExchange.updateCredentials()
            credentials.authorizationHeader?.let { authorization ->
                response.request.newBuilder()
                    .header("Authorization", authorization)
                    .apply { languageProvider()?.takeIf { it.isNotEmpty() }?.let { header("Accept-Language", it) } }
                    .build()
            }
        }.onFailure { bugTracker.log(it) }
            .getOrNull()

    private companion object {
        const val MAX_RETRIES = 4
    }
}
