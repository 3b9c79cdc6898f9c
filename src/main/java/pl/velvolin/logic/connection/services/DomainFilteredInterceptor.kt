/*
 * Runs the subclass's interceptRequest only for requests whose host equals one of the configured
 * hosts or is a subdomain of one. All other requests pass through unchanged.
 */
package pl.velvolin.logic.connection.services

import java.io.IOException
import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response
import pl.velvolin.config.ConnectionConfig

abstract class DomainFilteredInterceptor(val connectionConfig: ConnectionConfig) :
    Interceptor {

    private fun canTokenBeAttached(uri: URI): Boolean {
        val host = uri.host
        return canTokenBeAttached(host)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The host is read from the java.net.URI form of the request URL.
        return if (canTokenBeAttached(chain.request().url().uri())) {
            interceptRequest(chain)
        } else {
            chain.proceed(request)
        }
    }

    /**
     * A null host or an empty host list gives false, so the request is forwarded untouched.
     */
    private fun canTokenBeAttached(host: String?): Boolean {
        val hostsValidForTokenAppend: List<String> =
            connectionConfig.hostsValidForTokenAppend
        if (host != null) {
            for (domain in hostsValidForTokenAppend) {
                // The domain itself or a subdomain, so "api.example.com" matches the domain
                // "example.com" but "badexample.com" does not.
                if (host == domain || host.endsWith(".$domain")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Implementations must call chain.proceed themselves and return its response.
     */
    @Throws(IOException::class)
    abstract fun interceptRequest(chain: Interceptor.Chain): Response
}
