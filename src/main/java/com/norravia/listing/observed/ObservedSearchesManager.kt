package com.norravia.listing.observed

import com.norravia.listing.observed.search.ObservedSearchException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user's observed (saved) searches: adds and removes them on the server and keeps their total
 * count locally.
 */
interface ObservedSearchesManager {

    val onUpdateEvent: SharedFlow<ObservedSearchUpdateEvent>

    val onErrorEvent: SharedFlow<ObservedSearchException>

    val totalCount: Flow<Int>

    /**
     * Saves the search given by its parameters; returns the new search id.
     */
    suspend fun add(params: Map<String, String>): Result<String>

    suspend fun remove(searchId: String): Result<Unit>

    suspend fun clear()

    suspend fun setTotalCount(count: Int)
}
