package com.norravia.listing.userads

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.openapi.Ad
import com.norravia.common.network.bodyOrThrow
import com.norravia.listing.api.ListingApiService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads a user's ads page by page for Paging, and also exposes the latest next-page key and every
 * ad loaded so far as state flows.
 */
class UserAdsPagingSource @AssistedInject constructor(
    private val listingApiService: ListingApiService,
    @Assisted private val userId: String,
) : PagingSource<String, Ad>() {

    /**
     * Holds the key last returned as nextKey.
     */
    private val _nextPage = MutableStateFlow<String?>(null)
    val nextPage: StateFlow<String?> = _nextPage.asStateFlow()

    private val _allAds = MutableStateFlow<List<Ad>>(emptyList())
    val allAds: StateFlow<List<Ad>> = _allAds.asStateFlow()

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ad> {
        return runCatching {
            // A null or empty key means the first page, which is fetched by user id; later pages
            // are fetched by the key alone, and any thrown error becomes LoadResult.Error.
            if (params.key.isNullOrEmpty()) {
                listingApiService.getUserAds(userId)
            } else {
                listingApiService.getAds(params.key.orEmpty()).bodyOrThrow()
            }
        }.fold(
            onSuccess = { response ->
                val data = response.data.orEmpty()
                // A keyed load appends to the ads collected so far; a first load replaces them
                _allAds.update { prevData ->
                    if (params.key.isNullOrEmpty()) {
                        data
                    } else {
                        prevData + data
                    }
                }
                _nextPage.update {
                    response.nextPage
                }
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = response.nextPage
                )
            },
            onFailure = { error ->
                LoadResult.Error(error)
            },
        )
    }

    /**
     * Refresh always restarts from the first page, which also replaces allAds.
     */
    override fun getRefreshKey(state: PagingState<String, Ad>): String? = null

    @AssistedFactory
    interface Factory {
        /**
         * The userId is supplied at creation, while the service comes from injection.
         */
        fun create(userId: String): UserAdsPagingSource
    }
}
