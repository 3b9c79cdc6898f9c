/*
 * Adds and removes observed searches through the remote API, keeps a locally stored total count in
 * step, and broadcasts the outcomes as events. Add and remove each run the API call and then the
 * count update inside runCatching. On success they emit an update event carrying the search id. On
 * any failure they convert the throwable to an ObservedSearchException, emit it on the error
 * stream and return it as a failed Result.
 */
package com.norravia.listing.observed

import android.content.Context
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.search.ObservedSearchDataStore
import com.norravia.listing.observed.search.ObservedSearchException
import com.norravia.listing.observed.search.toObservedSearchException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull

internal class ObservedSearchesManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listingApiService: ListingApiService,
    private val dataStore: ObservedSearchDataStore
) : ObservedSearchesManager {

    /**
     * Has no replay or buffer, so emit waits for current subscribers and an event emitted with
     * none is lost.
     */
    private val _onUpdateEvent = MutableSharedFlow<ObservedSearchUpdateEvent>()
    override val onUpdateEvent: SharedFlow<ObservedSearchUpdateEvent> =
        _onUpdateEvent.asSharedFlow()

    private val _onErrorEvent = MutableSharedFlow<ObservedSearchException>()
    override val onErrorEvent: SharedFlow<ObservedSearchException> = _onErrorEvent.asSharedFlow()

    override suspend fun add(params: Map<String, String>): Result<String> {
        val result = kotlin.runCatching {
            // A response without a searchId throws here and takes the failure path, so the count
            // is left unchanged.
            val searchId = checkNotNull(listingApiService.addObservedSearch(params).data?.searchId)
            // An unknown count becomes 1 after the add
            dataStore.setTotalCount(totalCount.firstOrNull()?.inc() ?: 1)
            searchId
        }.onSuccess {
            _onUpdateEvent.emit(ObservedSearchUpdateEvent(observed = true, searchId = it))
        }
        if (result.isSuccess) return result
        // The success case returned above, so the exception is present here.
        val error = requireNotNull(result.exceptionOrNull()).toObservedSearchException(context)
        _onErrorEvent.emit(error)
        return Result.failure(error)
    }

    override suspend fun remove(searchId: String): Result<Unit> {
        val result = kotlin.runCatching {
            listingApiService.removeObservedSearch(searchId)
            // Runs only after the API call returns. A stored 3 becomes 2, a stored 0 stays 0
            // through the coercion, and no stored value gives 0.
            dataStore.setTotalCount(totalCount.firstOrNull()?.dec()?.coerceAtLeast(0) ?: 0)
        }.onSuccess {
            _onUpdateEvent.emit(ObservedSearchUpdateEvent(observed = false, searchId = searchId))
        }
        if (result.isSuccess) return result
        val error = requireNotNull(result.exceptionOrNull()).toObservedSearchException(context)
        _onErrorEvent.emit(error)
        return Result.failure(error)
    }

    override suspend fun clear() = dataStore.clear()

    /**
     * Add and remove read only the first value of this flow.
     */
    override val totalCount: Flow<Int>
        get() = dataStore.totalCount

    override suspend fun setTotalCount(count: Int) = dataStore.setTotalCount(count)

}
