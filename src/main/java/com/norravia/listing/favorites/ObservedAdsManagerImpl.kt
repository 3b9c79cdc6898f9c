/*
 * Keeps the user's observed ad ids in a local data store in step with the favorites service and
 * reports outcomes as events. Add and remove change the local store first and then call the
 * service. On failure the server list is refetched: if the server already matches the intended
 * state the call still succeeds, otherwise the local change is undone. Successes go to
 * onUpdateEvent and failures to onErrorEvent.
 */
package com.norravia.listing.favorites

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norravia.common.util.BugTrackerInterface
import com.norravia.listing.observed.ObservedAdUpdateEvent
import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.responses.mapToModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

class ObservedAdsManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favoritesService: FavoritesService,
    private val dataStore: ObservedAdDataStore,
    private val bugTrackerInterface: BugTrackerInterface
) : ObservedAdsManager {

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and events
     * sent while nobody collects are dropped.
     */
    private val _onUpdateEvent = MutableSharedFlow<ObservedAdUpdateEvent>()
    override val onUpdateEvent = _onUpdateEvent.asSharedFlow()

    private val _onErrorEvent = MutableSharedFlow<ObservedAdsException>()
    override val onErrorEvent = _onErrorEvent.asSharedFlow()

    private val mutex = Mutex()

    @VisibleForTesting
    override suspend fun add(id: String): Result<Boolean> = kotlin.runCatching {
        checkNetwork(context)
        dataStore.insertAdId(id)
        favoritesService.observeAd(id)
        true
    }.recoverCatching {
        // A failed call, such as a timeout after the server stored the id, still succeeds when the
        // refetched list contains the id; a null refetch result rethrows the original error.
        if (checkObservedAdState(id) == true) {
            return@recoverCatching true
        }
        throw it
    }.onSuccess {
        _onUpdateEvent.emit(ObservedAdUpdateEvent(id, true))
    }.onFailure { throwable ->

        logHttpConflictError(throwable)
        // Undoes the early insert, so the size check below counts the stored ids without this one.
        dataStore.removeAdId(id)
        // A conflict while holding 150 observed ads means the limit was reached
        val isMaxLimitError =
            throwable.isHttpConflictError() && getAdIds().firstOrNull()?.size == 150
        val exception = throwable.toObservedAdsException(
            context = context,
            isLimitExceeded = isMaxLimitError
        )
        _onErrorEvent.emit(exception)
        // Returns from add itself, so callers get the mapped exception rather than the raw
        // throwable.
        return Result.failure(exception)
    }

    override fun getAdIds(): Flow<Set<String>> = dataStore.adIds

    override suspend fun refreshAdIds() {
        runCatching {
            checkNetwork(context)
            favoritesService.getUserObservedAdsIds().mapToModel().data
                ?.let {
                    setItems(it)
                }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            bugTrackerInterface.log(throwable)
            val exception = throwable.toObservedAdsException(
                context = context
            )
            _onErrorEvent.emit(exception)
        }
    }

    @VisibleForTesting
    override suspend fun remove(id: String): Result<Boolean> = kotlin.runCatching {
        checkNetwork(context)
        dataStore.removeAdId(id)
        favoritesService.removeObservedAd(id)
        false
    }.recoverCatching {
        if (checkObservedAdState(id) == false) {
            return@recoverCatching false
        }
        throw it
    }.onSuccess {
        _onUpdateEvent.emit(ObservedAdUpdateEvent(id, false))
    }.onFailure { throwable ->
        dataStore.insertAdId(id)
        // The insert just above restores the id that was removed before the service call.
        val exception = throwable.toObservedAdsException(context)
        _onErrorEvent.emit(exception)
        return Result.failure(exception)
    }

    override suspend fun removeAll() = dataStore.clearAdIds()

    override suspend fun setItems(ids: Collection<String>) = dataStore.setAdIds(ids)

    /**
     * The lock only covers toggle, so two toggles of the same ad run in turn and the second sees
     * the first's result; direct add or remove calls are not serialized.
     */
    override suspend fun toggle(id: String): Result<Boolean> = mutex.withLock {
        // A store with no emitted value gives an empty set, so the ad is added.
        if (dataStore.adIds.firstOrNull().orEmpty().contains(id)) {
            remove(id)
        } else {
            add(id)
        }
    }

    // Syncs the local ids with the server and tells whether the ad is observed there, or null when unknown
    private suspend fun checkObservedAdState(adId: String): Boolean? = runCatching {
        // A null data field throws here and, like any network error, ends as a logged null.
        val adIds = requireNotNull(
            favoritesService
                .getUserObservedAdsIds()
                .mapToModel()
                .data
        )
        // Replaces the whole local set with the server's, so other ids are resynced too.
        dataStore.setAdIds(adIds)
        adIds.contains(adId)
    }.onFailure {
        bugTrackerInterface.log(it)
    }.getOrNull()

    private suspend fun logHttpConflictError(throwable: Throwable) {
        if (throwable.isHttpConflictError().not()) {
            return
        }

        val size = getAdIds().firstOrNull().orEmpty().size
        val response = (throwable as? HttpException)?.response()
        val xRequestId = response?.headers()?.get("X-Request-Id") ?: ""
        // peek reads the body without consuming the source; a missing response or body becomes an
        // empty string.
        val errorBody = response?.errorBody()?.source()?.peek()?.readUtf8() ?: ""

        bugTrackerInterface.setParam("ObservedAdsCount", size)
        bugTrackerInterface.setParam("X-Request-Id", xRequestId)
        bugTrackerInterface.setParam("ErrorBody", errorBody)
        bugTrackerInterface.log(throwable)
    }
}
