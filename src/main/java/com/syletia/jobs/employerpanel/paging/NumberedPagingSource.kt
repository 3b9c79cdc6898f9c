/*
 * Connects the loader to the Paging library with integer page keys. Page zero forces the ids to
 * reload, later pages reuse the cached ids, and paging only moves forward.
 */
package com.syletia.jobs.employerpanel.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syletia.jobs.employerpanel.paging.extensions.pagingErrorDefault

open class NumberedPagingSource<T : Any>(private val pagingLoader: NumberedPagingLoader<T>) :
    PagingSource<Int, T>() {

    /**
     * With no refresh key, each refresh starts again at STARTING_KEY and reloads the ids.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: STARTING_KEY
        return if (pagingLoader.loadIds(page == STARTING_KEY)) {
            // Paging stops once this page reaches the end of the ids; with 60 ids and a load size
            // of 25, page 1 gives 50, which is less than 60, so the next key is 2, while page 2
            // gives 75, so it is null.
            pagingLoader.loadPage(page, params.loadSize).fold(
                onSuccess = { newItems: List<T> ->
                    LoadResult.Page(
                        data = newItems,
                        prevKey = null,
                        nextKey = if ((page + 1) * params.loadSize >= pagingLoader.allItemsIdsFlow.value.orEmpty().size) null else page.inc(),
                    )
                },
                onFailure = { error: Throwable -> LoadResult.Error(error) },
            )
        } else {
            pagingErrorDefault<T>()
        }
    }

    companion object {
        const val PAGE_SIZE = 25
        const val STARTING_KEY = 0
    }
}
