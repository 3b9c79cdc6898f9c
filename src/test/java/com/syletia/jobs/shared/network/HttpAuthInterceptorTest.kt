/*
 * Runs `HttpAuthInterceptor` against a scripted chain that answers each request with the next
 * status code and records the authorization headers it received. The credentials exchange derives
 * tokens from a counter that each refresh increments, so the headers show whether and when a
 * refresh happened. The strategy retries only on 401, up to a set number of retries, and can also
 * forbid authorisation entirely.
 */
package com.syletia.jobs.shared.network

import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HttpAuthInterceptorTest {

    /**
     * JUnit creates a new instance for each test, so this counter starts at 0 in every test.
     */
    private var tokens = 0
    private val exchange = object : KmmCredentialsExchange {
        override suspend fun getLatestCredentials() = KmmCredentials("access$tokens", "refresh$tokens")
        // Each refresh increments the counter: after n refreshes the access token is "access<n>".
        override suspend fun updateCredentials(): KmmCredentials {
            tokens++
            return getLatestCredentials()
        }
    }

    private fun strategy(allowed: Boolean = true, maxRetries: Int = 1) = object : ApolloAuthStrategyProvider {
        override fun isAuthAllowed() = allowed
        override fun provideAuthHeaders(credentials: KmmCredentials) = mapOf("authorization" to credentials.accessToken)
        // Only a 401 response counts as a refusal that triggers a refresh and a retry.
        override fun provideAuthRetryConfig() = ApolloAuthRetryConfig(listOf(401), maxRetries)
    }

    /** Answers each request with the next status code; a null code throws, as a failed connection does. */
    private class Server(vararg codes: Int?) : HttpInterceptorChain {
        /**
         * Codes are consumed in order; a request after the last one has been used throws.
         */
        private val answers = codes.toMutableList()
        /**
         * One entry per request received, in the order the requests arrived.
         */
        val authorizations = mutableListOf<List<String>>()

        override suspend fun proceed(request: HttpRequest): HttpResponse {
            authorizations += request.headers.filter { it.name == "authorization" }.map { it.value }
            val code = answers.removeAt(0) ?: error("no connection")
            return HttpResponse.Builder(code).build()
        }
    }

    /**
     * The request starts with no authorization header, so every recorded value comes from the
     * interceptor.
     */
    private val request = HttpRequest.Builder(HttpMethod.Post, "https://example.test/graphql").build()

    private fun HttpAuthInterceptor.call(server: Server) = runBlocking { intercept(request, server) }

    @Test
    fun `a request goes out with the latest credentials and a refused one is retried with fresh ones`() {
        val server = Server(200)
        assertEquals(200, HttpAuthInterceptor(exchange, strategy()).call(server).statusCode)
        assertEquals(listOf(listOf("access0")), server.authorizations)

        val refused = Server(401, 200)
        // The 401 triggers one refresh, so the retry carries "access1".
        assertEquals(200, HttpAuthInterceptor(exchange, strategy()).call(refused).statusCode)
        // Each retry replaces the previous request's auth headers.
        assertEquals(listOf(listOf("access0"), listOf("access1")), refused.authorizations)
    }

    @Test
    fun `retries stop at the configured number and the last refusal is returned`() {
        val server = Server(401, 401, 401, 200)
        // One request plus two retries makes three; the last 401 is returned and the fourth code
        // is never used.
        assertEquals(401, HttpAuthInterceptor(exchange, strategy(maxRetries = 2)).call(server).statusCode)
        assertEquals(3, server.authorizations.size)
    }

    @Test
    fun `a failed connection reaches the caller with its own error and no credential refresh`() {
        val error = assertThrows(IllegalStateException::class.java) {
            HttpAuthInterceptor(exchange, strategy()).call(Server(null, 200))
        }
        assertEquals("no connection", error.message)
        // No refresh took place, so the counter is still 0.
        assertEquals(0, tokens)
    }

    @Test
    fun `without permission to authorise nothing is sent`() {
        val server = Server(200)
        val error = assertThrows(IllegalStateException::class.java) {
            HttpAuthInterceptor(exchange, strategy(allowed = false)).call(server)
        }
        assertEquals("Authorization for the request is unallowed", error.message)
        // The check fails before anything reaches the chain.
        assertEquals(0, server.authorizations.size)
    }
}
