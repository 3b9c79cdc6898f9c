/*
 * OkHttp authenticator that, on a challenged response, refreshes credentials and returns a copy of
 * the request with new headers. authenticate first rejects chains that already reached the retry
 * limit and hosts not in the config's token host list. Any exception is logged and becomes null,
 * so no retry is made.
 */
package pl.velvolin.logic.connection

import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.util.BugTrackerInterface
import java.util.Locale
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pl.velvolin.config.ConnectionConfig

class ExchangeAuthorization(
    private val connectionConfig: ConnectionConfig? = null,
    private val credentialsExchange: CredentialsExchange,
    private val bugTracker: BugTrackerInterface,
    private val isLoggingEnabled: Boolean,
) : Authenticator {

    class NotAllowedHost(host: String) : Exception("Host '$host' not allowed in the CountryConfig.allowedHosts list")
    class MaxAuthRetriesReachedException(hostname: String) : Exception("Maximum authorization retries reached: $hostname")

    @Throws(NotAllowedHost::class)
    private fun checkAllowedHosts(response: Response) {
        /**
         * With no config the list is empty, so every host is rejected and no token is attached.
         */
        val allowedHosts = connectionConfig?.hostsValidForTokenAppend.orEmpty()
        val host = response.request.url.host

        if (!allowedHosts.contains(host)) {
            if (isLoggingEnabled) {
                val msg = "Access token not allowed for host '$host', please add this host to " +
                        "CountryConfig.allowedHosts for debug, release and/or tracking builds."
            }

            throw NotAllowedHost(host)
        }
    }

    @Throws(MaxAuthRetriesReachedException::class)
    private fun checkRetryCount(response: Response) {
        // Example: a response with three prior responses counts as 4, which reaches MAX_RETRIES
        // and stops further attempts.
        if (getRetryCount(response) >= MAX_RETRIES) {
            throw MaxAuthRetriesReachedException(response.request.url.toString())
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return runCatching {
            checkRetryCount(response)
            checkAllowedHosts(response)

            // This runs only after both checks pass, so credentials are refreshed only for
            // requests that may still be retried.
            val credentials = credentialsExchange.updateCredentials()
            val language = connectionConfig?.language ?: Locale.getDefault().language

            // A null access token makes the block yield null, so the request is not retried.
            // Removing the old Authorization header first leaves only the new one on the copy.
            credentials.accessToken?.let {
                response.request
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", credentials.authorizationHeader)
                    .addHeader("Accept-Language", language)
                    .build()
            }
        }.onFailure { exception ->
            bugTracker.log(exception)
        }.getOrNull()
    }

    // Counts this response together with all of its prior responses.
    private fun getRetryCount(response: Response): Int {
        return generateSequence(response) { it.priorResponse }.count()
    }

    companion object {
        private const val MAX_RETRIES = 4
        private const val TAG = "ExchangeAuthorization"
    }
}
