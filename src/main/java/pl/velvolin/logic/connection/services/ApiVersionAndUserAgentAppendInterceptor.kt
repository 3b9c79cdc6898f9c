/*
 * Adds a user agent, a device id and version details to requests whose host passes the base
 * class's domain filter. The API type given at construction picks the variant. I2 requests get the
 * version as a query parameter. REST requests get it in a Version header, along with platform,
 * language and sorting experiment headers. The rebuilt request goes through the monitoring
 * library's OkHttp wrapper before the chain proceeds.
 */
package pl.velvolin.logic.connection.services

import androidx.annotation.IntDef
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norravia.common.auth.AnonymousAuthManager
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.Interceptor
import okhttp3.Response
import pl.velvolin.config.ConnectionConfig

@Instrumented
class ApiVersionAndUserAgentAppendInterceptor(
    connectionConfig: ConnectionConfig,
    val anonymousAuthManager: AnonymousAuthManager,
    @param:ApiType private val apiType: Int
) :
    DomainFilteredInterceptor(connectionConfig) {
    @IntDef(REST_API, I2_API)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiType

    /**
     * DomainFilteredInterceptor.intercept calls this only for allowed hosts, so other requests
     * never reach this code.
     */
    override fun interceptRequest(chain: Interceptor.Chain): Response {
        val urlBuilder = chain.request().url().newBuilder()
        // REST requests keep their URL unchanged, because their version goes in a header further
        // down.
        if (apiType == I2_API) {
            urlBuilder.addQueryParameter("version", connectionConfig.apiVersion)
        }
        val url = urlBuilder.build()

        val builder = chain.request().newBuilder()
        builder.url(url)
        val userAgentProvider = connectionConfig.userAgentProvider
        // A host such as "api.stg.marketplace.example" gets the dev server user agent, and every
        // other host gets the normal one.
        val userAgent = if (url.host().contains(".stg.marketplace.example"))
            userAgentProvider.devServerUserAgentWithVersion
        else
            userAgentProvider.userAgentWithVersion
        // addHeader appends, so a User-Agent already on the request stays next to this one.
        builder.addHeader("User-Agent", userAgent)

        builder.addHeader("X-Device-Id", anonymousAuthManager.uniqueIdentifier)

        if (apiType == REST_API) {
            builder.addHeader("Version", connectionConfig.restApiVersion)
            builder.addHeader("X-Platform-Type", "android")
            builder.addHeader("Accept-Language", connectionConfig.language)
            builder.addHeader("X-Experiment-SortingByRelevance", "2")
        }

        return chain.proceed(OkHttp3Instrumentation.build(builder))
    }

    companion object {
        /**
         * REST API version is sent in the Version header
         */
        const val REST_API: Int = 0
        /**
         * API version is appended as the version query parameter
         */
        const val I2_API: Int = 1
    }
}
