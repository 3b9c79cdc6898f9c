/*
 * Loads claim overviews from the returns API one zero-based page at a time for the Paging library,
 * mapping each item to the domain model. A load fetches the page named by its key, or page 0 when
 * the key is null, and derives the neighbouring keys from that page number.
 */
package com.norravia.delivery.returns.data

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.delivery.returns.data.mapper.toDomain
import com.norravia.delivery.returns.data.remote.ReturnsApi
import com.norravia.delivery.returns.domain.model.ClaimOverview

@StabilityInferred(parameters = 0)
class ReturnsPagingSource(
    private val returnsApi: ReturnsApi
) : PagingSource<Int, ClaimOverview>() {

    companion object {
        private const val STARTING_PAGE = 0
    }

    /**
     * Returning null makes every refresh load with a null key, which load turns into page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ClaimOverview>): Int? = null

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ClaimOverview> {
        val page = params.key ?: STARTING_PAGE
        // Only the network call is turned into an error result; mapping failures propagate.
        val response = try {
            returnsApi.getReturns(page = page, pageSize = params.loadSize)
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }

        // An empty page ends forward paging: a page 3 with items gives next key 4, while an empty
        // page 3 gives null.
        val nextKey = if (response.data.isEmpty()) null else page + 1
        // The previous key is page - 1; page 0 never offers a previous key.
        val prevKey = if (page == STARTING_PAGE) null else page - 1

        return LoadResult.Page(
            data = response.data.map { it.toDomain() },
            prevKey = prevKey,
            nextKey = nextKey
        )
    }
}
