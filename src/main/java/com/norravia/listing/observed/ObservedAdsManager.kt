package com.norravia.listing.observed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The user's observed (favourite) ads: ids kept locally and synced with the server.
 */
interface ObservedAdsManager {

    val onUpdateEvent: SharedFlow<ObservedAdUpdateEvent>

    val onErrorEvent: SharedFlow<ObservedAdsException>

    suspend fun add(id: String): Result<Boolean>

    suspend fun remove(id: String): Result<Boolean>

    suspend fun toggle(id: String): Result<Boolean>

    fun getAdIds(): Flow<Set<String>>

    suspend fun refreshAdIds()

    suspend fun removeAll()

    suspend fun setItems(ids: Collection<String>)
}

/**
 * Gets the total amount of ads being observed
 */
val ObservedAdsManager.totalCount: Flow<Int>
    get() = getAdIds().map { it.size }

/**
 * Gets whether the ad is being observed
 * @param id Ad identifier
 */
suspend fun ObservedAdsManager.isObserved(id: String): Boolean {
    // Only the first emission is read, so this reflects the current id set; an empty flow yields
    // null and counts as not observed.
    return isObservedFlow(id).firstOrNull() == true
}

/**
 * Gets whether the ad is being observed
 * @param id Ad identifier
 */
fun ObservedAdsManager.isObservedFlow(id: String): Flow<Boolean> {
    return getAdIds().map { it.contains(id) }
}

/**
 * Creates a state flow based on the ad ids
 * @param scope Coroutine scope
 */
fun ObservedAdsManager.stateInAdIds(
    scope: CoroutineScope
): StateFlow<Set<String>> {
    // Collection starts immediately and never stops with subscribers; value starts as an empty set
    // until the first ids arrive.
    return getAdIds().stateIn(scope, SharingStarted.Eagerly, setOf())
}
