/*
 * Runs the employer profile's mappers, repositories, use cases and helpers against an in-process
 * JDK HttpServer. The server answers GraphQL posts by the operation name found in the body, and
 * other requests by URI path prefix, using canned JSON that each test puts into the graphql and
 * rest maps before it calls. Apollo and Retrofit clients both point at that server, and the
 * repositories built on them are shared by every test in the instance. Clearing a map makes
 * unmatched requests get a 500 with no body, which is how tests reach the failure paths. The
 * requests list records what was sent, so tests can check query parameters and GraphQL variables.
 */
package com.syletia.jobs.employerprofile

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.Category
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.resources.strings.StringProvider
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.sun.net.httpserver.HttpServer
import com.syletia.jobs.common.jobad.helpers.JobAdDatesMapper
import com.syletia.jobs.common.jobad.helpers.JobAdLocationMapper
import com.syletia.jobs.common.jobad.helpers.JobAdParamsMapper
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep
import com.syletia.jobs.employerprofile.gdpr.data.datastore.GdprDataStore
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepositoryImpl
import com.syletia.jobs.employerprofile.gdpr.domain.GetDefaultGdprClauseUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprComponentDataUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprForJobOfferUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprTooltipSeenUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetUserUuidUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.SetGdprTooltipSeenUseCase
import com.syletia.jobs.employerprofile.gdpr.ui.GdprClauseTracker
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersLimitParamMapper
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersMetadataResponseMapper
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersResponseMapper
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.data.paging.EmployerJobOffersPagingSource
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepositoryImpl
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferCategoryMapper
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferDetailsMapper
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferMapper
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOfferCategory
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOffersCity
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetEmployerJobOffersUseCase
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient
import com.syletia.jobs.employerprofile.network.rest.GdprRestClient
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.EmployerProfileDetailsMapper
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.ObservedEmployerDetailsMapper
import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepositoryImpl
import com.syletia.jobs.employerprofile.publicprofile.domain.helpers.EmployerProfileMapper
import com.syletia.jobs.employerprofile.publicprofile.domain.helpers.ObservedEmployerMapper
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetCompanyInfoUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetCompanySegmentUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetEmployerProfileUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetObservedEmployerUseCase
import com.syletia.jobs.employerprofile.utils.DateFormatter
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import java.net.InetSocketAddress
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.serialization.JsonConverterFactory
import retrofit2.Retrofit
import retrofit2.create

/**
 * The employer profile's data layer against a local server: its GraphQL API (answered by operation
 * name) and its REST calls (answered by path), as the helpers, repositories and use cases join them.
 */
@RunWith(RobolectricTestRunner::class)
class EmployerProfileDataTest {

    /**
     * Operation name to response body. A post matches when its body contains
     * "operationName":"<key>", and the first such key in insertion order wins.
     */
    private val graphql = mutableMapOf<String, String>()
    /**
     * Path prefix to response body. The first key in insertion order that the request URI starts
     * with wins, so a broad key such as "/offers/" also answers "/offers/metadata/search/".
     */
    private val rest = mutableMapOf<String, String>()
    /**
     * Each request's body, or its URI with the query string when the body is empty. GraphQL posts
     * are therefore recorded by JSON body and REST GETs by path and parameters. The list is filled
     * on the server's threads.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which baseUrl reads back. Since JUnit builds one
     * instance per test, each test gets its own server, started as soon as the field is
     * initialised.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val uri = exchange.requestURI.toString()
            requests += if (body.isEmpty()) uri else body
            // Apollo posts every operation to "/graphql", so any path with that prefix is routed
            // by operation name and every other path by the rest map.
            val answer = if (uri.startsWith("/graphql")) {
                graphql.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
            } else {
                rest.entries.firstOrNull { uri.startsWith(it.key) }?.value
            }
            // No match gives empty bytes, which the next lines turn into a 500 with no body.
            val bytes = (answer ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer there is no body. A matched but empty answer would
            // also be sent as a 200 with no body.
            exchange.sendResponseHeaders(if (answer == null) 500 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // The body is written only when a length was announced; with -1 nothing may be
            // written.
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            // Closing the exchange ends the response, so the client is never left waiting on an
            // unmatched request.
            exchange.close()
        }
        start()
    }
    private val baseUrl = "http://localhost:${server.address.port}/"
    private val apollo = ApolloClient.Builder().serverUrl(baseUrl + "graphql").build()
    /**
     * ignoreUnknownKeys lets canned responses carry fields that the response models do not declare
     * without failing decoding.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(JsonConverterFactory.Factory().create(Json { ignoreUnknownKeys = true }))
        .build()
    /**
     * One REST client is shared by the profile repository and the offers repository, so both
     * resolve against the same rest map.
     */
    private val restClient = retrofit.create<EmployerProfileRestClient>()

    /**
     * Robolectric's application context backs the string resources used by StringProvider and the
     * GdprDataStore.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val observedSearches = mockk<ObservedSearchesManager>()
    private val repository = EmployerProfileRepositoryImpl(
        apollo, restClient, EmployerProfileDetailsMapper(), ObservedEmployerDetailsMapper(), observedSearches,
    )
    /**
     * Real string resources and a real DateFormatter, so the assertions check the user-visible
     * texts such as the industry name and the registration line.
     */
    private val profileMapper = EmployerProfileMapper(StringProvider(context), DateFormatter())
    /**
     * "4" is a top-level job category and "1401" a level-2 job category. "99" is a level-2
     * category whose type is not TYPE_JOB, and the metadata test shows it dropped from the
     * category totals.
     */
    private val categories = mockk<CategoriesProvider> {
        every { categories } returns listOf(Category(id = "4", name = "Jobs", type = Category.TYPE_JOB, level = 1))
        every { findCategory("4") } returns Category(id = "4", name = "Jobs", type = Category.TYPE_JOB, level = 1)
        every { findCategory("1401") } returns Category(id = "1401", name = "Drivers", type = Category.TYPE_JOB, level = 2)
        every { findCategory("99") } returns Category(id = "99", name = "Cars", type = "automotive", level = 2)
    }
    /**
     * The offers repository is assembled from real mappers around the mocked categories. The
     * offers request therefore carries category_id=4 from the categories list.
     */
    private val offersRepository = EmployerJobOffersRepositoryImpl(
        restClient,
        categories,
        mockk<ObservedAdsManager>(),
        EmployerJobOfferMapper(
            JobOffersMetadataResponseMapper(),
            EmployerJobOfferCategoryMapper(categories),
            EmployerJobOfferDetailsMapper(JobAdParamsMapper(), JobAdDatesMapper(), JobAdLocationMapper()),
        ),
        JobOffersResponseMapper(),
        JobOffersLimitParamMapper(),
    )

    /**
     * Closing Apollo and stopping the server with no delay frees the port and threads each test
     * opened at construction.
     */
    @After
    fun stop() {
        apollo.close()
        server.stop(0)
    }

    @Test
    fun `the helper's company section holds the benefits the app knows and the recruitment steps in order`() = runBlocking {
        // The experiment mock reads this set on every call, so adding a name later flips
        // isEmployerProfileEnabled without rebuilding the helper.
        val flags = mutableSetOf<String>()
        val helper = EmployerProfileHelperImpl(
            GetCompanyInfoUseCase(repository, profileMapper),
            mockk<ExperimentHelper> { every { isFeatureFlagEnabled(any()) } answers { firstArg<String>() in flags } },
        )
        // "A_NEW_BENEFIT" is not a JobBenefit. The expected CompanyInfo drops it and keeps the
        // other two in their given order, with the steps in array order.
        graphql["GetEmployerProfile"] = """{"data":{"profile":{"id":"p-1","tagline":"We deliver","benefits":["REMOTE_WORK","A_NEW_BENEFIT","FREE_MEALS"],
            "recruitment":[{"id":"r-1","name":"Drivers","steps":[{"title":"CV","description":"Send a CV"},{"title":"Call","description":"A short call"}]}]}}}"""

        assertEquals(
            CompanyInfo(
                benefits = listOf(JobBenefit.REMOTE_WORK, JobBenefit.FREE_MEALS),
                recruitmentProcess = listOf(
                    EmployerRecruitmentProcess("r-1", "Drivers", listOf(RecruitmentStep("CV", "Send a CV"), RecruitmentStep("Call", "A short call"))),
                ),
                tagline = "We deliver",
            ),
            helper.getCompanySectionInfo("uuid-7").getOrThrow(),
        )
        // The last recorded request is the GraphQL body, and it must carry the uuid passed to
        // getCompanySectionInfo as a variable.
        assertTrue(requests.last().contains("\"uuid\":\"uuid-7\""))

        // No profile, or no answer at all: the section fails.
        graphql["GetEmployerProfile"] = """{"data":{"profile":null}}"""
        // A null profile counts as a failure, not as an empty section.
        assertTrue(helper.getCompanySectionInfo("uuid-7").isFailure)
        // With no answer the server returns 500, and the result is a failure rather than a thrown
        // exception.
        graphql.clear()
        assertTrue(helper.getCompanySectionInfo("uuid-7").isFailure)

        // Profiles are on when either of the two flags is.
        assertFalse(helper.isEmployerProfileEnabled())
        // One of the flag names alone is enough to turn profiles on.
        flags += "JOBS-6981"
        assertTrue(helper.isEmployerProfileEnabled())
    }

    @Test
    fun `the public profile joins details, registration date and active offers, and a segment the app does not know is none`() = runBlocking {
        // The US default locale makes the month name English, so the registration line formats as
        // "September 2023".
        Locale.setDefault(Locale.US)
        // The empty companyUrl maps to a null website and the empty linkedinUrl is left out of
        // socials, keeping facebook then youtube. "TOURISM" becomes "Tourism", and streetName plus
        // streetNumber give "Long 7".
        graphql["GetEmployerProfile"] = """{"data":{"profile":{"id":"p-1","companyName":"Beep","industry":"TOURISM","companyUrl":"",
            "facebookUrl":"https://fb/beep","linkedinUrl":"","youtubeUrl":"https://yt/beep","email":"hr@beep","phone":null,
            "headquarters":{"city":"Poznan","zipCode":null,"region":"Wielkopolska","streetName":"Long","streetNumber":"7","lat":52.4,"lng":16.9}}}}"""
        // The registration date endpoint is keyed by employer id. "2023-09-26T05:06:00Z" is
        // expected as a line ending in "since September 2023".
        rest["/users/e-1/employer-details/"] = """{"data":{"registration_date":"2023-09-26T05:06:00Z"}}"""
        // This prefix answers every offers path. total_elements 12 becomes totalCount 12 even
        // though only one offer is listed.
        rest["/offers/"] = """{"data":[{"id":"a1","url":"u1","title":"Driver"}],"metadata":{"total_elements":12}}"""

        // The use case gets the employer id for REST, the uuid for GraphQL and runBlocking's
        // scope.
        val profile = GetEmployerProfileUseCase(repository, profileMapper, GetEmployerJobOffersUseCase(offersRepository))
            .invoke("e-1", "uuid-7", this).getOrThrow()

        assertEquals("Tourism", profile.industry)
        assertNull(profile.companyWebsiteUrl)
        assertEquals(listOf("facebook", "youtube"), profile.socials?.map(EmployerSocialSite::trackingName))
        assertEquals("On OLX since September 2023", profile.registrationDate)
        assertEquals("Long 7", profile.headquarters?.addressName)
        assertEquals("hr@beep", profile.contactInfo?.email)
        assertEquals(listOf("Driver"), profile.jobOffersList?.jobOffers?.map { it.title })
        assertEquals(12, profile.jobOffersList?.totalCount)
        // The offers request carries the job category id from the categories mock and the employer
        // id as user_id.
        assertTrue(requests.any { it.startsWith("/offers/?category_id=4&user_id=e-1") })

        // Offers and registration date are optional; the details are not.
        rest.clear()
        // With no REST answers the profile still succeeds, with a null registration date and a
        // null offers list.
        val bare = GetEmployerProfileUseCase(repository, profileMapper, GetEmployerJobOffersUseCase(offersRepository))
            .invoke("e-1", "uuid-7", this).getOrThrow()
        assertNull(bare.registrationDate)
        assertNull(bare.jobOffersList)
        // Without the GraphQL details the whole use case fails.
        graphql.clear()
        assertTrue(GetEmployerProfileUseCase(repository, profileMapper, GetEmployerJobOffersUseCase(offersRepository))
            .invoke("e-1", "uuid-7", this).isFailure)

        val segment = GetCompanySegmentUseCase(repository)
        graphql["GetEmployerSegment"] = """{"data":{"employerSegment":{"type":"KEY_ACCOUNT"}}}"""
        // A segment type the app knows comes back as its name.
        assertEquals("KEY_ACCOUNT", segment("e-1"))
        // the use cases above may still be sending their other requests
        assertTrue(requests.toList().any { "GetEmployerSegment" in it && "\"atlasUserId\":\"e-1\"" in it })
        // An unknown segment type maps to null instead of failing.
        graphql["GetEmployerSegment"] = """{"data":{"employerSegment":{"type":"SOMETHING_NEW"}}}"""
        assertNull(segment("e-1"))
    }

    @Test
    fun `an employer is observed through the user's observed search that names it`() = runBlocking {
        // s-1 filters only by category, while s-2 names user e-1 through its user_id parameter.
        rest["/users/me/observed-searches/"] = """{"data":[
            {"id":"s-1","parameters":[{"name":"category_id","value":{"category_id":"4"}}]},
            {"id":"s-2","parameters":[{"name":"user_id","value":{"user_id":"e-1"}}]}]}"""
        val observed = GetObservedEmployerUseCase(repository, ObservedEmployerMapper())

        // The matching search is the one whose user_id parameter equals the employer id, here s-2.
        assertEquals("s-2", observed("e-1").searchId)
        assertEquals(true, observed("e-1").isObserved)
        // No search names e-2, so it is not observed.
        assertEquals(false, observed("e-2").isObserved)
        // When the observed searches cannot be had, the employer reads as not observed instead of
        // failing.
        rest.clear()
        assertEquals(false, observed("e-1").isObserved)
    }

    @Test
    fun `the offers list pages by the server's next link, and its totals keep only job categories`() = runBlocking {
        // The city facet becomes the city totals. Of the category_id_2 facet, "99" is dropped
        // because the categories mock gives it a non-job type.
        rest["/offers/metadata/search/"] = """{"data":[{"id":"a1"},{"id":"a2"}],"metadata":{"total_elements":2,"facets":{
            "city":[{"id":"17","label":"Poznan","count":2}],
            "category_id_2":[{"id":"1401","label":"Drivers","count":1},{"id":"99","label":"Cars","count":1}]}}}"""
        // The search text "driver" reaches the request as query=driver.
        val totals = offersRepository.getEmployersJobOffersMetadata("e-1", JobOfferListParams(null, "0", "driver", isFirstLoad = true)).getOrThrow()

        assertEquals(listOf("a1", "a2"), totals.jobOffersIds)
        assertEquals(listOf(JobOfferCategory("1401", "Drivers")), totals.categoryTotals)
        assertEquals(listOf(JobOffersCity("17", "Poznan")), totals.cityTotals)
        // The metadata request also carries limit=25.
        assertTrue(requests.last().contains("limit=25") && requests.last().contains("query=driver"))

        // "/offers/?" matches the list request with its query string but not
        // "/offers/metadata/...". The next link is absolute, pointing at this server's "/page/2".
        rest["/offers/?"] = """{"data":[{"id":"a1","url":"u1","title":"Driver","params":[
            {"key":"salary","type":"salary","name":"Salary","value":{"from":4000.0,"to":5000.0,"currency":"PLN","gross":false,"type":"hourly","arranged":false}},
            {"key":"agreement","type":"select","name":"Contract","value":{"key":"b2b","label":"B2B"}}]}],
            "links":{"next":{"href":"${baseUrl}page/2"}}}"""
        // The second page has no links, so its nextKey is null.
        rest["/page/2"] = """{"data":[{"id":"a2","url":"u2","title":"Cook"}]}"""
        val source = EmployerJobOffersPagingSource(offersRepository, "e-1", JobOfferListParams(null, "0", null))

        // A refresh starts with a null key and a load size of 25.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 25, false)) as PagingSource.LoadResult.Page
        // The salary from 4000.0 to 5000.0 PLN is expected as "4000 - 5000 PLN". gross false gives
        // NET, "hourly" gives HOUR, and the select's label gives the contract text "B2B".
        val details = EmployerJobOfferDetailsMapper(JobAdParamsMapper(), JobAdDatesMapper(), JobAdLocationMapper())
            .mapJobsAdFormattedDetails(first.data.single())
        assertEquals("4000 - 5000 PLN", details.salaryText)
        assertEquals(JobAdSalaryIncome.NET, details.salaryIncome)
        assertEquals(JobAdSalaryPeriod.HOUR, details.salaryPeriod)
        assertEquals("B2B", details.contractTypeText)
        // The append uses the key taken from the first page's next link, so the request goes to
        // "/page/2".
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 25, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Cook"), second.data.map { it.title })
        assertNull(second.nextKey)

        rest.clear()
        // A failed load comes back as LoadResult.Error, not as an exception from load.
        assertTrue(source.load(PagingSource.LoadParams.Refresh(null, 25, false)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun `the GDPR helper reads the clauses, remembers the tooltip and builds the posting's component`() = runBlocking {
        // The GDPR repository uses its own REST client over the same Retrofit instance, and a data
        // store on the Robolectric context.
        val gdprRepository = GdprRepositoryImpl(
            retrofit.create<GdprRestClient>(),
            GdprDataStore(context, AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined)),
        )
        // The session reports a logged-in user with uuid "uuid-7", which getUserUuid hands back.
        val session = mockk<UserSession> {
            every { isUserLoggedIn() } returns true
            every { userUuid } returns "uuid-7"
        }
        // Only the JOBS-6530 flag is stubbed, and it is on, so isGdprEnabled returns true.
        val helper = EmployerProfileGdprHelperImpl(
            GetGdprTooltipSeenUseCase(gdprRepository),
            SetGdprTooltipSeenUseCase(gdprRepository),
            GetUserUuidUseCase(session),
            GetDefaultGdprClauseUseCase(gdprRepository),
            GetGdprForJobOfferUseCase(gdprRepository),
            mockk<GdprClauseTracker>(),
            mockk<ExperimentHelper> { every { isFeatureFlagEnabled("JOBS-6530") } returns true },
            GetGdprComponentDataUseCase(),
        )
        // The employer's default clause is read from this path.
        rest["/api/v1/employer/gdpr-clause"] = """{"employerUuid":"uuid-7","gdprClause":"Default clause"}"""
        // A posting's clause is keyed by ad id in the path.
        rest["/api/v1/ads/42/gdpr-clause"] = """{"adId":"42","gdprClause":"Offer clause"}"""

        assertEquals("Default clause", helper.getDefaultGdprClause())
        assertEquals("Offer clause", helper.getGdprForJobOfferOnPosting("42"))
        // Ad 43 has no answer and gets a 500, which the helper turns into null.
        assertNull(helper.getGdprForJobOfferOnPosting("43"))
        assertEquals("uuid-7", helper.getUserUuid())
        assertTrue(helper.isGdprEnabled())

        // The tooltip starts unseen; setGdprTooltipSeen stores it through the data store, and the
        // next read returns true.
        assertFalse(helper.getGdprTooltipSeen())
        helper.setGdprTooltipSeen()
        assertTrue(helper.getGdprTooltipSeen())

        // The component nests the clause and the save-as-default choice under "gdpr", next to the
        // employer uuid, in this exact key order.
        assertEquals(
            """{"employerUuid":"uuid-7","gdpr":{"clause":"We process data","saveAsDefault":true}}""",
            helper.buildGdprJsonComponent("uuid-7", "We process data", true),
        )
    }
}
