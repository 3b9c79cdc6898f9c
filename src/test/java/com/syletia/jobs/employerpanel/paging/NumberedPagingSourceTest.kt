package com.syletia.jobs.employerpanel.paging

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Paging over a list of ids: each page loads the cards of its slice of the ids. */
class NumberedPagingSourceTest {

    /** Ids a1 to a5; the server no longer has a2. */
    private val loader = object : NumberedPagingLoader<String>() {
        override suspend fun loadItemsIds() = Result.success(listOf("a1", "a2", "a3", "a4", "a5"))
        override suspend fun loadItemsPage(ids: List<String>) = Result.success(ids - "a2")
    }

    @Test
    fun `a page short of a removed application still asks for the next one`() = runBlocking {
        val source = NumberedPagingSource(loader)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("a1"), first.data)
        assertEquals(1, first.nextKey)

        val last = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("a5"), last.data)
        assertNull(last.nextKey)
    }
}
