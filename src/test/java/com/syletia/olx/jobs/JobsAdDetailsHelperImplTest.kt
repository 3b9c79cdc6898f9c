/*
 * Tests JobsAdDetailsHelperImpl against a local HTTP server reached through a real Retrofit
 * ListingApiService. The category tree and the observed-ad ids are held in MutableStateFlows that
 * the tests change between calls. The first test fetches ads by id, checks how the ids are sent
 * and that a server error gives an empty list, then reads the job category id before and after the
 * tree is filled. The second presses the favourite button twice, around a change of observed ids,
 * and checks the tracked events and toggles.
 */
package com.syletia.olx.jobs

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.Category
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.util.Tracker
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.logic.connection.LocalHttpServer
import retrofit2.Retrofit

/**
 * The app's side of the jobs ad pages: recommended ads fetched by id, the jobs category, the
 * favourite button's tracking.
 */
@RunWith(RobolectricTestRunner::class)
class JobsAdDetailsHelperImplTest {

    private var listing = ""
    /**
     * Serves listing for /offers/multiple only while it is non-empty; anything else gets 500 with
     * an empty body.
     */
    private val server = LocalHttpServer { request ->
        if (request.path.startsWith("/offers/multiple") && listing.isNotEmpty()) 200 to listing else 500 to ""
    }
    private val categoryTree = MutableStateFlow<List<Category>>(emptyList())
    private val observedIds = MutableStateFlow(setOf<String>())
    /**
     * Uses answers rather than returns, so each getAdIds call sees observedIds as it is at that
     * moment.
     */
    private val observedAds = mockk<ObservedAdsManager>(relaxed = true) { every { getAdIds() } answers { flowOf(observedIds.value) } }
    private val tracker = mockk<Tracker>(relaxed = true)
    private val helper = JobsAdDetailsHelperImpl(
        Retrofit.Builder().baseUrl(server.url)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(ListingApiService::class.java),
        observedAds,
        tracker,
        mockk<CategoriesProvider> { every { categoriesFlow() } returns categoryTree },
        mockk(),
        CurrentAdsController()
    )

    @After
    fun stop() = server.close()

    @Test
    fun `ads fetched by id come as recommended ones, a failed call gives none, the jobs category is the top job one`() = runBlocking {
        listing = """{"data":[{"id":"11","url":"https://www.example.com/ad/11","title":"Driver","user":{"id":"u1","is_online":false}},
            {"id":"12","url":"https://www.example.com/ad/12","title":"Cook","user":{"id":"u2","is_online":false}}]}"""

        val ads = helper.fetchAdsFromListing(arrayOf("11", "12"))

        assertEquals(listOf("11", "12"), ads.map { it.id })
        assertTrue(ads.all { it.adListSource == SourceType.RECOMMENDED })
        // Ids go as repeated ids[] query parameters, percent-encoded, in the given order.
        assertTrue(server.requests.last().path.contains("ids%5B%5D=11&ids%5B%5D=12"))
        listing = ""
        // Clearing listing makes the server answer 500, which the helper turns into an empty list.
        assertEquals(emptyList<Ad>(), helper.fetchAdsFromListing(arrayOf("11")))

        // No category yet, so no job id; once the tree holds a category of type job, its id 4 is
        // returned.
        assertNull(helper.getJobCategoryId())
        categoryTree.value = listOf(
            Category(id = "5", name = "Cars", type = "automotive"),
            Category(id = "4", name = "Jobs", type = "job"),
        )
        assertEquals("4", helper.getJobCategoryId())
    }

    @Test
    fun `the heart tracks a click on an ad not yet observed, a removal on an observed one, and toggles it`() = runBlocking {
        val ad = Ad(id = "11", user = com.norravia.common.data.openapi.User("u1"))

        helper.onFavoriteButtonPressed(ad)
        observedIds.value = setOf("11")
        // The first press sees no observed ids and tracks a click; the second sees 11 observed and
        // tracks a deletion; both presses toggle the ad.
        helper.onFavoriteButtonPressed(ad)

        verify(ordering = io.mockk.Ordering.ORDERED) {
            tracker.event("favourite_ad_click", any())
            tracker.event("favourite_ad_deleted", any())
        }
        coVerify(exactly = 2) { observedAds.toggle("11") }
    }
}
