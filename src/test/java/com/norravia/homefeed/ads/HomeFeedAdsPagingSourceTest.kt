/*
 * Tests HomeFeedAdsPagingSource with a fake API and no network. A refresh load calls
 * getHomescreenAds, and an append follows the page's next link through getAds. The source keeps
 * the accumulated ads and the total count in its allAds and totalElements state. FakeApi records
 * the latitude and session id it was called with. A null first page makes the refresh throw an
 * IOException, and the last-seen and observed endpoints always fail.
 */
package com.norravia.homefeed.ads

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerSession
import com.norravia.homefeed.api.HomeFeedApiService
import com.norravia.homefeed.domain.IsAdPromotedOnRecommendedList
import com.norravia.listing.AdListMetadataModel
import com.norravia.listing.AdListModel
import com.norravia.listing.Href
import com.norravia.listing.Pagination
import com.syletia.jobs.ad.helpers.JobAdHelper
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class HomeFeedAdsPagingSourceTest {

    private class FakeApi(private val firstPage: AdListModel?, private val nextPage: AdListModel? = null) : HomeFeedApiService {
        var sessionId: String? = null
        /**
         * Starts non-null, so finding null afterwards shows the source sent null rather than
         * leaving the default.
         */
        var latitude: Double? = 1.0

        override suspend fun getHomescreenAds(latitude: Double?, longitude: Double?, sessionId: String): AdListModel {
            this.latitude = latitude
            this.sessionId = sessionId
            // A null first page stands for a call made while offline.
            return firstPage ?: throw IOException("offline")
        }

        /**
         * Returns the second page whatever URL is asked. The link itself is checked through
         * nextKey.
         */
        override suspend fun getAds(url: String): Response<AdListModel> = Response.success(nextPage)
        override suspend fun getLastSeenAds(sessionId: String): AdListModel = throw IOException("offline")
        override suspend fun getUserObservedAds(): AdListModel = throw IOException("offline")
    }

    /**
     * Leaves ads unchanged, so only the source's own tagging shows in the results.
     */
    private val noJobAds = object : JobAdHelper {
        override fun openEmployerScreen(ad: Ad, context: Context) = Unit
        override suspend fun modifyJobAdsWithAdditionalData(adsList: List<Ad>?) = Unit
    }

    /**
     * The location client is a mock with nothing stubbed. The TrackerSession's 1234 is the session
     * id getHomescreenAds must receive.
     */
    private fun source(api: HomeFeedApiService) = HomeFeedAdsPagingSource(
        context = ApplicationProvider.getApplicationContext(),
        homeFeedApiService = api,
        trackerSession = { TrackerSession("session", "1234") },
        fusedLocationProviderClient = mockk<FusedLocationProviderClient>(),
        isAdPromotedOnRecommendedList = IsAdPromotedOnRecommendedList(),
        jobAdHelper = noJobAds,
    )

    /**
     * Every page reports totalElements 40. campaignSource maps a source name to ad ids, and a null
     * next gives no pagination link.
     */
    private fun page(ids: List<String>, next: String?, sources: Map<String, List<String>> = emptyMap()) = AdListModel(
        data = ids.map { Ad(id = it) },
        metadata = AdListMetadataModel(
            totalElements = 40, promoted = null, campaignSource = sources, tiles = null, adverts = null,
            newAds = null, searchSuggestion = null, searchId = null, adListSource = null,
            sourceScoresList = null, subSections = null,
        ),
        pagination = Pagination(next = next?.let { Href(it) }),
    )

    /**
     * A refresh with a null key, as a pager's first load has.
     */
    private fun refresh() = PagingSource.LoadParams.Refresh<String>(key = null, loadSize = 40, placeholdersEnabled = false)

    @Test
    fun `offline, the first page fails and nothing is kept`() = runTest {
        val source = source(FakeApi(firstPage = null))
        val result = source.load(refresh())
        assertTrue(result is PagingSource.LoadResult.Error)
        // A failed refresh leaves allAds empty rather than holding partial data.
        assertEquals(emptyList<Ad>(), source.allAds.value)
    }

    @Test
    fun `the first page is asked without a location, tagged by campaign source, and the next page follows its link`() = runTest {
        // Ad 1 is listed under hp|promoted and ad 2 under hp|reco. Each ad must come back tagged
        // with the key that lists it, and only ad 1 is flagged as promoted on the recommended
        // list.
        val api = FakeApi(
            firstPage = page(listOf("1", "2"), next = "https://api.example/next", sources = mapOf("hp|promoted" to listOf("1"), "hp|reco" to listOf("2"))),
            nextPage = page(listOf("3"), next = null),
        )
        val source = source(api)

        val first = source.load(refresh()) as PagingSource.LoadResult.Page
        // The source sent a null latitude for the first page.
        assertEquals(null, api.latitude)
        assertEquals("1234", api.sessionId)
        assertEquals(listOf("hp|promoted", "hp|reco"), first.data.map { it.campaignSource })
        assertEquals(listOf(true, false), first.data.map { it.isAdPromotedOnRecommendedList })
        assertEquals("https://api.example/next", first.nextKey)

        // An append keyed by the link. Its page's null next link ends paging, allAds now holds
        // both pages in order, and totalElements comes from the page metadata.
        val next = source.load(PagingSource.LoadParams.Append("https://api.example/next", 40, false)) as PagingSource.LoadResult.Page
        assertEquals(null, next.nextKey)
        assertEquals(listOf("1", "2", "3"), source.allAds.value.map { it.id })
        assertEquals(40, source.totalElements.value)
    }
}
