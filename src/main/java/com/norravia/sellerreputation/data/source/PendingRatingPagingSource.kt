package com.norravia.sellerreputation.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.sellerreputation.data.model.PendingRatingModel
import com.norravia.sellerreputation.data.repository.mapper.PendingRatingMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named

/**
 * Paging source keyed by item offset, not page number: each append or refresh key is the offset
 * passed to the service, the next key is offset plus load size, and the previous key is the
 * exclusive end offset of the page to prepend.
 */
internal class PendingRatingPagingSource @AssistedInject constructor(
    private val ratingsService: RatingsService,
    @Named("BRAND_NAME") private val brandName: String,
    private val mapper: PendingRatingMapper,
    @Assisted private val totalCountCallback: (Int) -> Unit
) : PagingSource<Int, PendingRatingModel>() {

    @AssistedFactory
    interface Factory {
        fun create(totalCountCallback: (Int) -> Unit): PendingRatingPagingSource
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PendingRatingModel> {
        // A null key means the initial load, which starts at offset 0.
        val currentPageIndex =
            if (params is LoadParams.Prepend) maxOf(params.key - params.loadSize, 0) else params.key ?: 0
        val pageSize =
            if (params is LoadParams.Prepend) params.key - currentPageIndex else params.loadSize
        // Any thrown exception, including network and parse failures, becomes LoadResult.Error
        // instead of propagating.
        return runCatching {
            // Load size can differ between the first load and later ones, so keys are derived from
            // the requested size, not a fixed page. For example, offset 20 with size 10 gives
            // prevKey 20 (the end of the page before it) and nextKey 30.
            ratingsService.getPendingRatings(
                siteCode = brandName,
                offset = currentPageIndex,
                limit = pageSize
            )
        }.fold(
            onSuccess = { response ->
                val totalCount = response.totalCount
                totalCountCallback(totalCount)
                val endIndex = currentPageIndex + pageSize
                val ratings = response.entries.map { mapper.map(it) }
                LoadResult.Page(
                    data = ratings,
                    prevKey = if (currentPageIndex == 0) null else currentPageIndex,
                    nextKey = if (totalCount > endIndex) endIndex else null
                )
            },
            onFailure = { e ->
                LoadResult.Error(e)
            }
        )
    }

    /**
     * Refreshes from the previous page's offset near the anchor, so the reload starts slightly
     * before the visible items; null falls back to offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PendingRatingModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.let {
                maxOf(it - state.config.pageSize, 0)
            }
        }
    }
}
