/*
 * Adds a bearer token from ApolloTokenRepository to each request passing through the OkHttp chain.
 * When no unexpired token is held, it blocks to fetch one and tries again, and after MAX_RETRY
 * fetches it sends the request unchanged.
 */
package com.syletia.chat.impl.network.apollo

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.syletia.chat.impl.network.models.ApolloToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
internal class ApolloAuthInterceptor(private val repository: ApolloTokenRepository) : Interceptor {

    companion object {
        const val MAX_RETRY = 2
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return authorize(chain)
    }

    private fun authorize(chain: Interceptor.Chain, attempt: Int = 0): Response {
        val newToken = repository.getCurrentToken()
        val response = if (newToken != null) {
            val authorizedRequest = chain.request()
                    .newBuilder()
                    .header("Authorization", newToken.bearerHeader())

            OkHttp3Instrumentation.build(authorizedRequest).let(chain::proceed)
        } else null

        // Only a missing token leads here, since any server response is returned whatever its
        // status; with MAX_RETRY 2, attempts 0 and 1 fetch a token and attempt 2 proceeds without
        // Authorization.
        return response ?: when (attempt < MAX_RETRY) {
            true -> {
                runBlocking { repository.obtainNewToken() }
                authorize(chain, attempt + 1)
            }
            false -> chain.proceed(chain.request())
        }
    }

    private fun ApolloToken.bearerHeader(): String = "Bearer $token"
}
