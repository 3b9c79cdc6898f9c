/*
 * Loads pages of observed searches for the Paging library and pushes each response's total count
 * into the shared ObservedSearchesManager. A null or empty key fetches the first page; any other
 * key is passed to the service as a URL, and the response's nextPage becomes the next key.
 */
package com.norravia.listing.favorites.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.listing.favorites.FavoritesService
import com.norravia.listing.favorites.responses.ObservedSearchesResponse
import com.norravia.listing.favorites.responses.mapToModel
import com.norravia.listing.observed.ObservedSearchesManager
import javax.inject.Inject

class ObservedSearchPagingSource @Inject constructor(
    private val observedSearchesManager: ObservedSearchesManager,
    private val favoritesService: FavoritesService
) : PagingSource<String, ObservedSearch>() {

    /**
     * Returning null means a refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ObservedSearch>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ObservedSearch> {
        val data = runCatching {
            params.key
                ?.takeIf(String::isNotEmpty)
                ?.let { favoritesService.getObservedSearchesWithUrl(it) }
                ?: favoritesService.getObservedSearches()
        }.mapCatching(ObservedSearchesResponse::mapToModel).getOrElse { error ->
            return LoadResult.Error(error)
        }

        // A missing total is stored as 0, so every successful load overwrites the manager's count.
        observedSearchesManager.setTotalCount(data.totalCount ?: 0)

        return LoadResult.Page(
            data = data.data,
            prevKey = null,
            nextKey = data.nextPage
        )
    }
}
