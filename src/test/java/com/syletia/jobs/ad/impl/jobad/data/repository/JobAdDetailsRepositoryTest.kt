/*
 * Checks the job ad details repository against one local HTTP server that plays both the jobs
 * GraphQL API and the REST services. GraphQL requests are answered by the registered operation
 * name found in the body, and REST requests by exact path. Anything unmatched fails with 500 or
 * 404, which is how the tests get their failures. One Apollo client fills all three GraphQL slots,
 * and one Retrofit instance with kotlinx JSON backs both REST services. The ad statistics come
 * from a mocked ad repository, and the experiment helper is relaxed, so every flag reads false
 * until a test stubs it.
 */
package com.syletia.jobs.ad.impl.jobad.data.repository

import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.tracker.TrackerSession
import com.norravia.myads.AdRepository
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdUserProfileMapper
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerData
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetEmployersDataUseCase
import com.syletia.jobs.ad.impl.network.rest.JobsAdDetailsRestService
import com.syletia.jobs.ad.impl.network.rest.JobsRestService
import com.syletia.jobs.shared.utils.DateUtils
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.logic.connection.LocalHttpServer
import retrofit2.Retrofit

/**
 * The job ad's details from the jobs GraphQL API and the REST APIs, against a local server that
 * answers GraphQL operations by name and REST calls by path.
 */
@RunWith(RobolectricTestRunner::class)
class JobAdDetailsRepositoryTest {

    /**
     * Maps an operation name to its JSON reply for GraphQL; tests add entries and clear them to
     * force failures.
     */
    private val graphAnswers = mutableMapOf<String, String>()
    /**
     * Maps a request path to its JSON reply for REST calls.
     */
    private val restAnswers = mutableMapOf<String, String>()
    private val server = LocalHttpServer { request ->
        if (request.path.startsWith("/graphql")) {
            // Matches the quoted operationName field, so a name must be registered in full; when
            // several names match, the first entry wins.
            graphAnswers.entries.firstOrNull { request.body.contains("\"operationName\":\"${it.key}\"") }
                ?.let { 200 to it.value } ?: (500 to "")
        } else {
            restAnswers[request.path]?.let { 200 to it } ?: (404 to "")
        }
    }
    private val apollo = ApolloClient.Builder().serverUrl(server.url + "graphql").build()
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(SynchronousCallAdapterFactory(null))
        .build()
    private val experiments = mockk<ExperimentHelper>(relaxed = true)
    private val adRepository = mockk<AdRepository>()

    private val repository = JobAdDetailsRepositoryImpl(
        apolloGQLService = apollo,
        apolloAnonymousGQLServiceWithCaching = apollo,
        apolloAnonymousGQLServiceWithoutCaching = apollo,
        jobAdRestService = retrofit.create(JobsAdDetailsRestService::class.java),
        jobsRestService = retrofit.create(JobsRestService::class.java),
        trackerSession = { TrackerSession("s", "session-42") },
        responseDetailsMapper = JobAdDetailsMapper(DateUtils(), mockk(), mockk()),
        responseUserProfileMapper = JobAdUserProfileMapper(ApplicationProvider.getApplicationContext()),
        experimentHelper = experiments,
        adRepository = adRepository,
        employerProfileHelper = mockk(),
        employerProfileGdprHelper = mockk()
    )

    @After
    fun stop() {
        apollo.close()
        server.close()
    }

    @Test
    fun `employers are asked once per UUID and keyed by it with their profile flag and logo, a failed call gives a failure`() = runBlocking {
        val employers = GetEmployersDataUseCase(repository)
        graphAnswers["EmployersQuery"] = """{"data":{"jobOfferQuery":{"employers":[
            {"id":"u-1","hasProfile":true,"logoThumbnails":{"M":"https://img/u-1-m.png"}},
            {"id":"u-2","hasProfile":false,"logoThumbnails":null}]}}}"""

        // u-1 is passed twice but asked for once, in the order it was first seen, as the request
        // body check below shows.
        val data = employers(listOf("u-1", "u-2", "u-1")).getOrThrow().data

        assertEquals(mapOf("u-1" to EmployerData(true, "https://img/u-1-m.png"), "u-2" to EmployerData(false, null)), data)
        assertTrue(server.requests.last().body.contains("\"UUIDs\":[\"u-1\",\"u-2\"]"))
        graphAnswers.clear()
        // With no registered answer the query gets 500, and the use case returns a failure.
        assertTrue(employers(listOf("u-1")).isFailure)
    }

    @Test
    fun `the candidate's latest application to the ad comes with its date shown, none gives a failure`() = runBlocking {
        graphAnswers["LastApplication"] = """{"data":{"candidateProfile":{"latestApplication":{"createdAt":"2024-03-05T10:00:00Z",
            "id":"app-9","employerStatus":"VIEWED","employerStatusChangedAt":null,"__typename":"Application"},"__typename":"CandidateProfile"}}}"""

        val application = repository.getLastApplication("ad-1").getOrThrow()

        assertEquals("app-9", application.id)
        assertEquals("VIEWED", application.employerStatus)
        // The date shows as day.month.year in local time, so the UTC day or the day before it both
        // pass, depending on the test's time zone.
        assertTrue(application.date!!.matches(Regex("0[45]\\.03\\.2024")))
        assertTrue(server.requests.last().body.contains("\"adID\":\"ad-1\""))
        // A profile without a latest application counts as a failure, not as an empty success.
        graphAnswers["LastApplication"] = """{"data":{"candidateProfile":{"latestApplication":null,"__typename":"CandidateProfile"}}}"""
        assertTrue(repository.getLastApplication("ad-1").isFailure)
    }

    @Test
    fun `applies count and the owner's profile come from the REST APIs, views from the ad's statistics`() = runBlocking {
        restAnswers["/ads/ad-1/applications/count"] = """{"data":{"lessThanFive":true}}"""
        // REST paths must match exactly, including the trailing slash of the user path.
        restAnswers["/users/7/"] = """{"data":{"id":"7","is_online":true,"created":"2022-07-15T08:00:00+02:00",
            "message_response_time":{"text":"Usually answers within an hour"}}}"""
        // The two view sources give different counts, which shows which source the repository
        // picks.
        coEvery { adRepository.getAdPageViews("ad-1") } returns Result.success(12)
        coEvery { adRepository.getAdPageViewsFromSeparateGraphCall("ad-1") } returns Result.success(15)

        assertTrue(repository.getJobAdAppliesCount("ad-1").getOrThrow().lessThanFive)
        // The applies count call carries the session id from the tracker supplier above.
        assertEquals("session-42", server.requests.last().header("X-Tracker-Session-Id"))
        val profile = repository.getJobAdUserProfile("7").getOrThrow()
        assertTrue(profile.isOnline)
        // An online owner's last-seen text reads as online now, and the creation time becomes a
        // month and a year.
        assertEquals("Online now", profile.lastSeen)
        assertEquals("Usually answers within an hour", profile.responseTimeMessage)
        assertEquals("On OLX since July 2022", profile.created)
        assertEquals(12, repository.getJobAdViewsCount("ad-1").getOrThrow().viewsCount)
        every { experiments.isFeatureFlagEnabled("OESX-3709") } returns true
        // With this feature flag on, views come from the separate GraphQL call instead.
        assertEquals(15, repository.getJobAdViewsCount("ad-1").getOrThrow().viewsCount)
        // User 8 has no REST answer, so the call gets 404 and the result is a failure.
        assertFalse(repository.getJobAdUserProfile("8").isSuccess)
    }
}
