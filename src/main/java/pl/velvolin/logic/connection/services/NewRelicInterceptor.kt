/*
 * Times each request, then returns the response. It reports the call to the monitoring agent only
 * when the response is unsuccessful and its top private domain contains "marketplace".
 */
package pl.velvolin.logic.connection.services

import com.newrelic.agent.android.NewRelic
import okhttp3.Interceptor
import okhttp3.Response
import pl.velvolin.config.ConnectionConfig

class NewRelicInterceptor(val connectionConfig: ConnectionConfig?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val time = System.nanoTime()
        val request = chain.request()
        val response = chain.proceed(request)
        val endTime = System.nanoTime()
        if (!response.isSuccessful()) {
            // OkHttp returns null here for IP address hosts, and those are skipped.
            val domain = request.url().topPrivateDomain()
            if ((domain != null) && domain.contains("marketplace")) {
                // Nanosecond readings are divided by 1000, so 5,000,000 ns is sent as 5,000.
                NewRelic.noticeHttpTransaction(
                    request.url().toString(), request.method(), response.code(),
                    time / 1000,
                    endTime / 1000, 0, 0
                )
            }
        }
        return response
    }
}
