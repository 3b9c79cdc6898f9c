/*
 * Feeds pages of return overviews from the returns API to the Paging library. Keys are page
 * numbers held as strings, starting at 0. An empty page ends forward paging.
 */
package com.norravia.delivery.returns.overview.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.delivery.returns.data.remote.ReturnsApi
import com.norravia.delivery.returns.model.ReturnOverview

internal class ReturnsPagingSource(
    private val returnsApi: ReturnsApi
) : PagingSource<String, ReturnOverview>() {

    /**
     * No anchor key is derived, so a refresh does not resume from the position being viewed.
     */
    override fun getRefreshKey(state:
                               PagingState<String, ReturnOverview>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ReturnOverview> {
        // A missing key means page 0; for example, key "2" loads page 2 and links to keys "1" and
        // "3".
        val page = params.key?.toInt() ?: STARTING_PAGE
        val limit = params.loadSize
        return try {
            val returns = returnsApi.getReturns(page, limit)
            LoadResult.Page(
                data = returns.data,
                prevKey = if (page == STARTING_PAGE) null else (page - 1).toString(),
                nextKey = if (returns.data.isEmpty()) null else (page + 1).toString(),
            )
        } catch (e: Throwable) {
            // Any failure is returned to Paging as an error result instead of being thrown.
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val STARTING_PAGE = 0
    }
}
