/*
 * Wraps the service's add and remove calls for observed searches, keeps a stored total count in
 * step, and broadcasts the results on two shared flows. On success, add and remove move the stored
 * total by one and emit an update event carrying true or false and the search id. On failure they
 * convert the error to ObservedSearchException, emit it on the error flow and return it as a
 * failed Result. totalCount, clear and setTotalCount go straight to the data store.
 */
package com.norravia.listing.favorites.search

import android.content.Context
import com.norravia.listing.favorites.FavoritesService
import com.norravia.listing.observed.ObservedSearchUpdateEvent
import com.norravia.listing.observed.ObservedSearchesManager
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
    private val favoritesService: FavoritesService,
    private val dataStore: ObservedSearchDataStore
) : ObservedSearchesManager {

    /**
     * With default settings there is no replay, so an event emitted while nothing collects is
     * lost; emit suspends until current collectors receive it.
     */
    private val _onUpdateEvent = MutableSharedFlow<ObservedSearchUpdateEvent>()
    override val onUpdateEvent: SharedFlow<ObservedSearchUpdateEvent> = _onUpdateEvent.asSharedFlow()

    private val _onErrorEvent = MutableSharedFlow<ObservedSearchException>()
    override val onErrorEvent: SharedFlow<ObservedSearchException> = _onErrorEvent.asSharedFlow()

    override suspend fun add(params: Map<String, String>): Result<String> = runCatching {
        val response = favoritesService.addObservedSearch(params)
        // A response without a searchId throws inside runCatching, which turns the add into a
        // failure.
        val searchId = checkNotNull(response.data?.searchId)
        // Takes only the current stored value; it is null if the flow ends without emitting.
        val currentTotal = totalCount.firstOrNull()

        // With no stored total yet, the count becomes 1; e.g. stored 4 becomes 5.
        dataStore.setTotalCount(currentTotal?.plus(1) ?: 1)

        searchId
    }.onSuccess { adId ->
        _onUpdateEvent.emit(ObservedSearchUpdateEvent(true, adId))
    }.let { result ->
        // Failures are reported and returned as ObservedSearchException
        if (result.isSuccess) {
            result
        } else {
            // requireNotNull cannot fail here, because a failed Result always holds its exception.
            val exception = requireNotNull(result.exceptionOrNull()).toObservedSearchException(context)
            _onErrorEvent.emit(exception)
            Result.failure(exception)
        }
    }

    override suspend fun clear() = dataStore.clear()

    override val totalCount: Flow<Int>
        get() = dataStore.getTotalCount()

    override suspend fun remove(searchId: String): Result<Unit> = runCatching {
        favoritesService.removeObservedSearch(searchId)

        val currentTotal = totalCount.firstOrNull()

        // The count never drops below 0: a stored 0 stays 0, and no stored value becomes 0.
        dataStore.setTotalCount(currentTotal?.minus(1)?.coerceAtLeast(0) ?: 0)
    }.onSuccess {
        // As with add, the event is sent only when the service call and the count update both
        // succeed.
        _onUpdateEvent.emit(ObservedSearchUpdateEvent(false, searchId))
    }.let { result ->
        // Failures are reported and returned as ObservedSearchException
        if (result.isSuccess) {
            result
        } else {
            val exception = requireNotNull(result.exceptionOrNull()).toObservedSearchException(context)
            _onErrorEvent.emit(exception)
            Result.failure(exception)
        }
    }

    override suspend fun setTotalCount(count: Int) = dataStore.setTotalCount(count)
}
