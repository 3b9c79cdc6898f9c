/*
 * Loads observed searches forward only, keyed by a string page token from the use case. A null key
 * fetches the first page, and prevKey is always null. Each successful load also pushes the total
 * count to ObservedSearchesManager, with null treated as 0. A failure becomes LoadResult.Error.
 */
package pl.velvolin.app.observed.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import pl.norravia.data.search.observedsearches.ObservedSearchesUseCase
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.helpers.managers.ObservedSearchesManager

class ObservedSearchPagingSource @Inject constructor(
    private val useCase: ObservedSearchesUseCase, private val observedSearchesManager: ObservedSearchesManager
) : PagingSource<String, ObservedSearch>() {
    /**
     * When nextPage is null, Paging stops appending.
     */
    override suspend fun load(
        params: LoadParams<String>
    ): LoadResult<String, ObservedSearch> = useCase.execute(params.key)
        .fold(
            onSuccess = {
                observedSearchesManager.setCount(it.totalCount ?: 0)
                LoadResult.Page(
                    it.data,
                    prevKey = null,
                    nextKey = it.nextPage
                )
            },
            onFailure = { LoadResult.Error(it) }
        )

    /**
     * Returning null makes every refresh restart from the first page rather than from the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<String, ObservedSearch>): String? = null
}
