/*
 * Checks that the ad counters repository sends the Counters GraphQL query to a local HTTP server
 * and maps the answer into AdsCounters. Each call builds a new repository around the server that
 * the test has given a single canned reply. The repository is an ApolloService over an Apollo
 * client pointed at the server's graphql path, using the network module's OkHttp client so the
 * request carries its headers. One test checks the mapping and the request; the other checks that
 * a null b2c object and an HTTP 500 both come back as a failed Result rather than a thrown
 * exception.
 */
package com.norravia.myads.impl.counters

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.UserAgentProvider
import com.norravia.myads.counters.AdsCounters
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.impl.network.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * My ads' counters as My OLX asks for them: the Counters query on the gateway (a local server here),
 * through the module's HTTP client, read into AdsCounters by status.
 */
class AdsCountersRepositoryImplTest {

    /**
     * Fixed user agent strings; the header asserted below is the versioned one, "app/1.0".
     */
    private val userAgent = object : UserAgentProvider {
        override fun getUserAgent() = "app"
        override fun getUserAgentWithVersion() = "app/1.0"
        override fun getDevServerUserAgentWithVersion() = "app/1.0 dev"
    }

    /**
     * Built per server so the client targets that server's URL; the language "pl" and site "olxpl"
     * passed here are what the header assertions expect back.
     */
    private fun repository(server: LocalHttpServer) = AdsCountersRepositoryImpl(
        ApolloService(
            ApolloClient.Builder()
                .serverUrl(server.url + "graphql")
                .okHttpClient(NetworkModule.provideOkHttpClient(userAgent, "pl", "olxpl", false))
                .build(),
            AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined),
        )
    )

    @Test
    fun `counts each status from the gateway, a status it leaves out counts 0`() {
        LocalHttpServer {
            // LIMITED has no field in AdsCounters, so its 9 is not counted; unpaid and moderated
            // are absent from the reply, so both are expected as 0.
            200 to """{"data":{"b2c":{"adCounters":[{"status":"ACTIVE","count":4},{"status":"WAITING","count":1},
                {"status":"FINISHED","count":7},{"status":"LIMITED","count":9}]}}}"""
        }.use { server ->
            val counters = runBlocking { repository(server).getAdsCounters() }.getOrThrow()

            assertEquals(AdsCounters(active = 4, waiting = 1, unpaid = 0, moderated = 0, finished = 7), counters)
            // single() also fails the test unless exactly one request reached the server.
            val request = server.requests.single()
            assertTrue(request.body, request.body.contains("\"operationName\":\"Counters\""))
            assertEquals("app/1.0", request.header("User-Agent"))
            assertEquals("pl", request.header("Accept-Language"))
            assertEquals("olxpl", request.header("Site"))
        }
    }

    @Test
    fun `no counters in the answer, or a failing gateway, is a failed result`() {
        // A reply whose b2c object is null carries no counters at all.
        LocalHttpServer { 200 to """{"data":{"b2c":null}}""" }.use { server ->
            assertTrue(runBlocking { repository(server).getAdsCounters() }.isFailure)
        }
        LocalHttpServer { 500 to "" }.use { server ->
            assertTrue(runBlocking { repository(server).getAdsCounters() }.isFailure)
        }
    }
}
