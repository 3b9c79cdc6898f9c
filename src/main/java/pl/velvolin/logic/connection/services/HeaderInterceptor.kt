package pl.velvolin.logic.connection.services

import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.util.BugTrackerInterface
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The headers of the delivery and payment APIs: the app's User-Agent and language on every
 * request, JSON Accept/Content-Type except on the URLs listed in [exceptionUrlsWhereHeadersAreNotNeeded]
 * (uploads), and the stored access token on requests to the app's own hosts. Failing to read the
 * credentials is reported and the request goes out without a token (the authenticator renews it).
 */
class HeaderInterceptor(
    private val credentialsExchange: CredentialsExchange,
    private val exceptionUrlsWhereHeadersAreNotNeeded: List<Regex>,
    private val userAgentProvider: UserAgentProvider,
    private val authenticatedHosts: List<String>,
    private val bugTracker: BugTrackerInterface,
    private val languageProvider: () -> String?,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(USER_AGENT, userAgentProvider.getUserAgentWithVersion())
        languageProvider()?.takeIf { it.isNotEmpty() }?.let { builder.header(ACCEPT_LANGUAGE, it) }
        if (needsJsonHeaders(request)) {
            builder.header(ACCEPT, JSON)
            builder.header(CONTENT_TYPE, JSON)
        }
        if (request.url.host in authenticatedHosts) {
            runCatching { credentialsExchange.getLatestCredentials().authorizationHeader }
                .onFailure { bugTracker.log(it) }
                .getOrNull()
                ?.let { builder.header(AUTHORIZATION, it) }
        }
        return chain.proceed(builder.build())
    }

    private fun needsJsonHeaders(request: Request): Boolean {
        val url = request.url.toString()
        return exceptionUrlsWhereHeadersAreNotNeeded.none { it.containsMatchIn(url) }
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
        const val ACCEPT_LANGUAGE = "Accept-Language"
        const val ACCEPT = "Accept"
        const val CONTENT_TYPE = "Content-Type"
        const val AUTHORIZATION = "Authorization"
        const val JSON = "application/json"
    }
}
