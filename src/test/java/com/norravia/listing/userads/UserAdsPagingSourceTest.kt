/*
 * Tests the seller's ads paging source against a strict mock of the API. A null key loads the
 * first page by seller id with getUserAds. Any other key is a link, loaded with getAds and added
 * after the ads already loaded. The source also publishes the accumulated ads and the next link as
 * state, and a failed load comes back as an error result.
 */
package com.norravia.listing.userads

import androidx.paging.PagingSource
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdListModel
import com.norravia.listing.Href
import com.norravia.listing.Pagination
import com.norravia.listing.api.ListingApiService
import io.mockk.coEvery
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/**
 * The seller's ads pages: the first by the seller's id, the next ones by the page's link, appended to the ads that the
 * ad page continues from; a failed page is an error that keeps what was loaded.
 */
class UserAdsPagingSourceTest {

    /**
     * Strict: any call that is not stubbed throws.
     */
    private val api = mockk<ListingApiService>()
    private val source = UserAdsPagingSource(api, "2002")

    /**
     * Each id becomes a bare Ad, and the next link goes into the pagination's Href, which may be
     * null.
     */
    private fun page(vararg ids: String, next: String?) =
        AdListModel(data = ids.map { Ad(id = it) }, pagination = Pagination(next = Href(next)))

    /**
     * Refresh params are used for every load; only the key chooses the first page or a linked one.
     * The load size is 40, without placeholders.
     */
    private fun load(key: String?) = PagingSource.LoadParams.Refresh(key, 40, false)

    @Test
    fun `the first page replaces the ads, the next follows the link and appends, the last ends the paging`() = runTest {
        coEvery { api.getUserAds("2002", any()) } returns page("1", "2", next = "offers/?user_id=2002&offset=2")
        coEvery { api.getAds("offers/?user_id=2002&offset=2") } returns Response.success(page("3", next = null))

        val first = source.load(load(null)) as PagingSource.LoadResult.Page
        assertEquals("offers/?user_id=2002&offset=2", first.nextKey)
        // The nextPage state follows the returned nextKey.
        assertEquals("offers/?user_id=2002&offset=2", source.nextPage.value)

        val last = source.load(load("offers/?user_id=2002&offset=2")) as PagingSource.LoadResult.Page
        assertNull(last.nextKey)
        assertNull(source.nextPage.value)
        // allAds accumulates across pages: 2 ads plus 1 gives 3.
        assertEquals(listOf("1", "2", "3"), source.allAds.value.map { it.id })

        // A new null-key load starts over, and allAds is back to the first page's two ads.
        source.load(load(null))
        assertEquals(listOf("1", "2"), source.allAds.value.map { it.id })
    }

    @Test
    fun `a failed page is an error and keeps the loaded ads`() = runTest {
        coEvery { api.getUserAds("2002", any()) } returns page("1", next = "next")
        coEvery { api.getAds("next") } throws IOException("offline")

        source.load(load(null))
        // The IOException comes back as an Error result, not a thrown exception, and allAds is
        // left untouched.
        assertTrue(source.load(load("next")) is PagingSource.LoadResult.Error)
        assertEquals(listOf("1"), source.allAds.value.map { it.id })
    }
}
