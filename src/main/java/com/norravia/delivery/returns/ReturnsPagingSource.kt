/*
 * Loads all returns in one request, ignoring the load key and size, and returns a single page with
 * no previous or next key, so paging stops there.
 */
package com.norravia.delivery.returns

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.delivery.returns.data.ReturnsApi
import com.norravia.delivery.returns.model.Return

class ReturnsPagingSource(
    private val returnsApi: ReturnsApi
) : PagingSource<String, Return>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Return> {
        return kotlin
            .runCatching { returnsApi.getReturns() }
            .fold(
                onSuccess = {
                    LoadResult.Page(data = it.data, prevKey = null, nextKey = null)
                },
                onFailure = {
                    LoadResult.Error(it)
                })
    }

    /**
     * A null key makes each refresh reload from the start.
     */
    override fun getRefreshKey(state: PagingState<String, Return>): String? = null
}
