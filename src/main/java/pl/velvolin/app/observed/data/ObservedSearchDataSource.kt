/*
 * Supplies a paged list of observed searches, keyed by string page tokens. loadInitial serves
 * cached items when the cache has any and otherwise fetches the first page. loadAfter fetches
 * later pages. Both use loadPage, which fills the shared cache and publishes list state and total
 * count through LiveData.
 */
package pl.velvolin.app.observed.data

import androidx.paging.PageKeyedDataSource

import app.main.listing.paging.state.ListState
import app.main.listing.paging.state.ObservedSearchesCache
import app.main.livedata.mutableLiveData
import app.shared.network.error.ApiError
import app.shared.observed.search.usecase.GetObservedSearchesUseCase

import pl.velvolin.data.net.responses.openapi.ObservedSearchesModel
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.domain.Result

class ObservedSearchDataSource(
    private val useCase: GetObservedSearchesUseCase,
    private val dataCache: ObservedSearchesCache
) : PageKeyedDataSource<String, ObservedSearch>() {

    val state = mutableLiveData<ListState>()
    val totalCount = mutableLiveData<Int>()

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ObservedSearch>) {
        loadPage(params.key) {
            callback.onResult(it.data, it.nextPage)
        }
    }

    /**
     * Backward paging is unsupported, which matches the null previous key passed in loadInitial.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ObservedSearch>) {}

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, ObservedSearch>) {
        if (dataCache.hasData()) {
            // The cache path posts neither state nor totalCount.
            callback.onResult(dataCache.cachedItems(), null, dataCache.cachedNextPage())
        } else {
            state.postValue(ListState.Loading)
            loadPage(null) {
                callback.onResult(it.data, null, it.nextPage)
            }
        }
    }

    private fun loadPage(
        page: String?,
        onPage: (data: ObservedSearchesModel) -> Unit
    ) {
        when (val result = useCase.fetch(page)) {
            is Result.Success -> {
                // A null key marks the first page, so the third argument is true only for
                // fetch(null).
                dataCache.store(result.value.data, result.value.nextPage, page == null)
                onPage(result.value)
                state.postValue(ListState.Loaded(result.value.data.isEmpty()))
                // A missing totalCount is published as 0.
                totalCount.postValue(result.value.totalCount ?: 0)
            }
            is Result.Error -> {
                // On failure the callback is not invoked, so no page is delivered and only Failed
                // is posted.
                state.postValue(ListState.Failed(ApiError(cause = result.error)))
            }
        }
    }
}
