/*
 * Pages through placed ratings for Paging 3, using item offsets as keys and optionally filtering
 * by the deleted flag. Each load fetches one slice from RatingsService, reports the server's total
 * count through the assisted callback, maps the entries and derives the neighbouring keys from
 * offsets. The factory binds the filter and the callback to each instance.
 */
package com.norravia.sellerreputation.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.sellerreputation.data.model.PlacedRatingModel
import com.norravia.sellerreputation.data.repository.mapper.PlacedRatingMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named

internal class PlacedRatingPagingSource @AssistedInject constructor(
    private val ratingsService: RatingsService,
    @Named("BRAND_NAME") private val brandName: String,
    private val mapper: PlacedRatingMapper,
    @Assisted private val filterByDeleted: Boolean?,
    @Assisted private val totalCountCallback: (Int) -> Unit
) : PagingSource<Int, PlacedRatingModel>() {

    @AssistedFactory
    interface Factory {
        fun create(
            filterByDeleted: Boolean?,
            totalCountCallback: (Int) -> Unit
        ): PlacedRatingPagingSource
    }

    /**
     * Example: an append with key 40 and load size 20 asks for 20 items at offset 40. A totalCount
     * of 100 gives prevKey 40 and nextKey 60, while a totalCount of 60 ends paging.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlacedRatingModel> {
        // A null key means the initial load, which starts at offset 0.
        // A prepend key is the end offset of the page to load, so the page ends where the
        // following one starts.
        val currentPageIndex = if (params is LoadParams.Prepend) maxOf(params.key - params.loadSize, 0) else params.key ?: 0
        // A prepend with key 20 and load size 30 starts at 0 and requests only 20 items, so the
        // page stops where the loaded one begins.
        val pageSize = if (params is LoadParams.Prepend) params.key - currentPageIndex else params.loadSize
        return runCatching {
            ratingsService.getPlacedRatings(brandName, currentPageIndex, pageSize, filterByDeleted = filterByDeleted)
        }.fold(
            onSuccess = { response ->
                val totalCount = response.totalCount
                totalCountCallback(totalCount)
                val endIndex = currentPageIndex + pageSize
                val items = response.entries.map {
                    mapper.map(it)
                }
                LoadResult.Page(
                    data = items,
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
     * Refresh resumes at the start offset of the page nearest the anchor, or at 0 when that page
     * has no prevKey.
     */
    override fun getRefreshKey(state: PagingState<Int, PlacedRatingModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }
}
