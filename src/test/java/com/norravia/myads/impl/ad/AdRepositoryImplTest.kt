/*
 * Each test starts one or two LocalHttpServers with fixed answers. It builds
 * AdStatisticsRepositoryImpl over an ApolloService on the first server and a PageViewApolloService
 * on the second. Page-view calls go through AdRepositoryImpl, while statistics and paid features
 * are asked of AdStatisticsRepositoryImpl directly. Where only the main gateway matters, the same
 * server is passed for both services. Results are read with getOrThrow or exceptionOrNull, and
 * each server's recorded requests show which server a call reached and what it sent.
 */
package com.norravia.myads.impl.ad

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.UserAgentProvider
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.impl.network.NetworkModule
import com.norravia.myads.impl.network.PageViewApolloService
import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepositoryImpl
import com.norravia.myads.impl.statistics.datasource.StatisticUnavailableException
import com.norravia.myads.impl.statistics.datasource.model.PaidFeature
import com.norravia.myads.impl.statistics.datasource.model.Statistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * An ad's statistics as the ad page (AdRepository) and the statistics screens ask for them: the
 * B2C queries on the gateway and on the page-view gateway (two local servers here), through the
 * module's HTTP client.
 */
class AdRepositoryImplTest {

    /**
     * Constant user agents for the module's OkHttp client; no test checks them.
     */
    private val userAgent = object : UserAgentProvider {
        override fun getUserAgent() = "app"
        override fun getUserAgentWithVersion() = "app/1.0"
        override fun getDevServerUserAgentWithVersion() = "app/1.0 dev"
    }
    /**
     * One dispatcher set shared by both services.
     */
    private val dispatchers = AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined)

    /**
     * Each server gets its own ApolloClient, so a request can land only on the server it was built
     * for. The site value passed to provideOkHttpClient here is what the Site header check below
     * reads back.
     */
    private fun client(server: LocalHttpServer) = ApolloClient.Builder()
        .serverUrl(server.url + "graphql")
        .okHttpClient(NetworkModule.provideOkHttpClient(userAgent, "pl", "olxpl", false))
        .build()

    private fun statistics(gateway: LocalHttpServer, pageViews: LocalHttpServer) = AdStatisticsRepositoryImpl(
        ApolloService(client(gateway), dispatchers),
        PageViewApolloService(client(pageViews), dispatchers)
    )

    @Test
    fun `page views come from the gateway or from the page-view gateway`() {
        LocalHttpServer { 200 to """{"data":{"b2c":{"pageViews":{"pageViews":42}}}}""" }.use { gateway ->
            LocalHttpServer { 200 to """{"data":{"b2c":{"pageViews":{"pageViews":7}}}}""" }.use { pageViews ->
                val repository = AdRepositoryImpl(statistics(gateway, pageViews))

                // Both servers answer with different counts, so 42 shows getAdPageViews used the
                // main gateway and 7 shows the separate call used the page-view gateway.
                assertEquals(42, runBlocking { repository.getAdPageViews("123") }.getOrThrow())
                assertEquals(7, runBlocking { repository.getAdPageViewsFromSeparateGraphCall("123") }.getOrThrow())

                // single() proves the main gateway saw only one request, the one from
                // getAdPageViews.
                val request = gateway.requests.single()
                assertTrue(request.body, request.body.contains("\"operationName\":\"PageViews\""))
                // The ad id travels as the string "123", not as a number.
                assertTrue(request.body, request.body.contains("\"adId\":\"123\""))
                assertEquals("olxpl", request.header("Site"))
                // The page-view gateway likewise saw exactly one request, from the second call.
                assertEquals(1, pageViews.requests.size)
            }
        }
    }

    @Test
    fun `no page views in the answer, or a failing gateway, is a failed result`() {
        LocalHttpServer { 200 to """{"data":{"b2c":{"pageViews":null}}}""" }.use { gateway ->
            LocalHttpServer { 500 to "" }.use { pageViews ->
                val repository = AdRepositoryImpl(statistics(gateway, pageViews))

                // A null pageViews in a 200 answer becomes an IllegalStateException. The page-view
                // gateway's HTTP 500 is only checked to be some failure, of no particular type.
                assertTrue(runBlocking { repository.getAdPageViews("1") }.exceptionOrNull() is IllegalStateException)
                assertTrue(runBlocking { repository.getAdPageViewsFromSeparateGraphCall("1") }.isFailure)
            }
        }
    }

    @Test
    fun `daily statistics skip undated days and count a missing value as 0`() {
        LocalHttpServer {
            200 to """{"data":{"b2c":{"statsHistory":{"statistics":[{"date":"2024-05-01","page_views":5,"messages":null},
                {"date":null,"page_views":9,"messages":9},null,{"date":"2024-05-02","page_views":null,"messages":2}]}}}}"""
        }.use { gateway ->
            val statistics = runBlocking { statistics(gateway, gateway).getStatistics("9", 30) }.getOrThrow()

            // Of the four entries, the undated one and the null entry are dropped. On the first
            // dated day, 5 page views give 5.0 and null messages give 0.0. On the second, null
            // page views give 0.0 and 2 messages give 2.0, and the same two dates head both
            // series.
            assertEquals(listOf(Statistic("2024-05-01", 5.0), Statistic("2024-05-02", 0.0)), statistics.pageViews)
            assertEquals(listOf(Statistic("2024-05-01", 0.0), Statistic("2024-05-02", 2.0)), statistics.messages)
            val body = gateway.requests.single().body
            // The period argument 30 given to getStatistics is sent as the query's period
            // variable.
            assertTrue(body, body.contains("\"operationName\":\"StatsHistory\"") && body.contains("\"period\":30"))
        }
    }

    @Test
    fun `statistics unavailable on a failing gateway, missing data on an empty answer`() {
        LocalHttpServer { 500 to "" }.use { gateway ->
            val error = runBlocking { statistics(gateway, gateway).getStatistics("9", 30) }.exceptionOrNull()
            // An HTTP 500 from the gateway maps to StatisticUnavailableError; "$error" puts the
            // actual exception into the failure message.
            assertTrue("$error", error is StatisticUnavailableException.StatisticUnavailableError)
        }
        LocalHttpServer { 200 to """{"data":{"b2c":{"statsHistory":null}}}""" }.use { gateway ->
            val error = runBlocking { statistics(gateway, gateway).getStatistics("9", 30) }.exceptionOrNull()
            // A null statsHistory in a 200 answer is a different failure, an
            // IllegalStateException, so callers can tell an unreachable gateway from an empty
            // answer by type.
            assertTrue("$error", error is IllegalStateException)
        }
    }

    @Test
    fun `paid features keep the server's dates and drop empty entries`() {
        LocalHttpServer {
            200 to """{"data":{"b2c":{"paidFeatures":[{"index_id":3,"index_type":"topads","bought_at":"2024-05-01",
                "expires_at":"2024-05-08"},null]}}}"""
        }.use { gateway ->
            val features = runBlocking { statistics(gateway, gateway).getPaidFeatures("9", 30) }.getOrThrow()

            // The null entry is dropped, and the bought and expiry dates pass through as the
            // server's strings, unparsed.
            assertEquals(listOf(PaidFeature(3, "topads", "2024-05-01", "2024-05-08")), features)
        }
    }
}
