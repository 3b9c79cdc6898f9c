/*
 * Gives OkHttp a rebuilt request carrying a fresh Authorization header from the provider when a
 * response asks for authentication. It first refuses once the chain of responses reaches the retry
 * limit or the host is not in the fixed list. Any failure, including one thrown by the provider,
 * goes to onAuthenticationError, and null is returned, so OkHttp stops retrying and returns the
 * failing response.
 */
package com.syletia.comms.notificationhub.core.network.authenticator

import com.syletia.comms.notificationhub.core.AuthorizationHeaderProvider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class NotificationHubAuthenticator(
    private val authorizationHeaderProvider: AuthorizationHeaderProvider,
    private val onAuthenticationError: (Throwable) -> Unit
) : Authenticator {

    companion object {
        private const val MAX_RETRIES = 4
        private val ALLOWED_HOSTS = listOf(
            "api.example",
            "staging.api.example"
        )
    }

    private fun checkAllowedHosts(response: Response) {
        val failedHostname = response.request.url.host
        // Only exact host matches pass; another subdomain of either host is rejected.
        if (!ALLOWED_HOSTS.contains(failedHostname)) {
            throw NotAllowedHost(failedHostname)
        }
    }

    private fun checkRetryCount(response: Response) {
        // A first 401 with no prior response counts as 1, so at most three rebuilt requests go
        // out; the fourth 401 in the chain counts 4 and throws.
        if (response.getRetryCount() >= MAX_RETRIES) {
            val failedHostname = response.request.url.host
            throw MaxAuthRetriesReachedException(failedHostname)
        }
    }

    // Counts this response together with all of its prior responses.
    private fun Response.getRetryCount(): Int {
        return generateSequence(this) { it.priorResponse }.count()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return kotlin.runCatching {
            checkRetryCount(response)
            checkAllowedHosts(response)
            // Removing before adding leaves one Authorization header, rather than the rejected one
            // plus the new one.
            response.request.newBuilder()
                .removeHeader("Authorization")
                .addHeader(
                    "Authorization",
                    authorizationHeaderProvider.getAuthorizationHeader()
                )
                .build()
        }
            .onFailure { onAuthenticationError(it) }
            .getOrNull()
    }

    class MaxAuthRetriesReachedException(
        hostname: String
    ) : Exception("Maximum authorization retries (4) reached: $hostname")

    class NotAllowedHost(
        host: String
    ) : Exception("Host '$host' is not in the Notification Hub allowed hosts list")
}
