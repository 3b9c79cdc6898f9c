/*
 * Checks that the counters repository calls the ratings service only when its new-rating-system
 * flag is true. It runs against a LocalHttpServer that records each request. The helper builds the
 * real service from SellerReputationDataModule, pointed at the server's URL, plus a fresh
 * RatingCountersMapper. Each test opens its own server inside use, so the server is closed when
 * the test ends.
 */
package com.norravia.sellerreputation.data.repository

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.sellerreputation.data.repository.mapper.RatingCountersMapper
import com.norravia.sellerreputation.di.SellerReputationDataModule
import com.norravia.sellerreputation.domain.model.RatingCounters
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * My OLX's rating counters: the ratings service (built by SellerReputationDataModule, against a local
 * server here) asked for the user's counters while the new rating system is on.
 */
class AppRatingCountersRepositoryTest {

    /**
     * The flag is passed as a Provider that returns the fixed value. The JSON converter ignores
     * unknown keys, so extra response fields do not break decoding.
     */
    private fun repository(server: LocalHttpServer, newRatingSystem: Boolean) = AppRatingCountersRepository(
        Provider { newRatingSystem },
        "olxpl",
        SellerReputationDataModule.provideRatingsService(
            server.url,
            OkHttpClient(),
            SynchronousCallAdapterFactory(null),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
            HttpLoggingInterceptor(),
        ),
        RatingCountersMapper(),
    )

    @Test
    fun `with the new rating system on, the counters come from the site's counters endpoint`() {
        LocalHttpServer { 200 to """{"receivedRatings":3,"placedRatings":2,"pendingRatings":1}""" }.use { server ->
            val counters = runBlocking { repository(server, newRatingSystem = true).getCounters() }

            // All three counts differ (received 3, placed 2, pending 1), so any mix-up between the
            // response fields and RatingCounters fields fails this equality.
            assertEquals(RatingCounters(received = 3, pending = 1, placed = 2), counters)
            // single() also fails if the repository made no request or more than one. The path
            // contains the site code passed to the repository's constructor.
            assertEquals("/ratings/v1/protected/olxpl/user/me/counters", server.requests.single().path)
        }
    }

    @Test
    fun `with the new rating system off there are no counters and no call`() {
        LocalHttpServer { 200 to "{}" }.use { server ->
            assertNull(runBlocking { repository(server, newRatingSystem = false).getCounters() })
            // The empty request list shows that the off case returns null without calling the
            // service at all.
            assertTrue(server.requests.isEmpty())
        }
    }
}
