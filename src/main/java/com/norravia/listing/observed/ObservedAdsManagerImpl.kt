package com.norravia.listing.observed

import android.content.Context
import com.norravia.common.network.isInternetConnected
import com.norravia.common.util.BugTrackerInterface
import com.norravia.listing.api.ListingApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

private const val BUGTRACKER_PARAM_OBSERVED_ADS_COUNT = "ObservedAdsCount"

// Throws UnknownHostException when there is no internet connection
internal fun checkNetwork(context: Context) {
    // A false connectivity check throws from check and is turned into UnknownHostException, so
    // callers see it as a network failure.
    if (runCatching {
            check(context.isInternetConnected())
        }.exceptionOrNull() != null) {
        throw UnknownHostException()
    }
}

/**
 * Observed ads: ids are changed locally first, then on the server; a failed request is checked
 * against the server's list and rolled back locally when the server did not take it.
 */
class ObservedAdsManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listingService: ListingApiService,
    private val dataStore: ObservedAdDataStore,
    private val bugTrackerInterface: BugTrackerInterface,
) : ObservedAdsManager {

    private val _onUpdateEvent = MutableSharedFlow<ObservedAdUpdateEvent>()
    override val onUpdateEvent = _onUpdateEvent.asSharedFlow()

    private val _onErrorEvent = MutableSharedFlow<ObservedAdsException>()
    override val onErrorEvent = _onErrorEvent.asSharedFlow()

    private val mutex = Mutex()

    override suspend fun add(id: String): Result<Boolean> = runCatching {
        checkNetwork(context)
        dataStore.insertAdId(id)
        listingService.observeAd(id)
        true
    }.recoverCatching {
        // The request may have reached the server all the same
        if (checkObservedAdState(id) == true) return@recoverCatching true
        throw it
    }.onSuccess {
        _onUpdateEvent.emit(ObservedAdUpdateEvent(id, true))
    }.onFailure { throwable ->
        logHttpConflictError(throwable)
        dataStore.removeAdId(id)
        // A conflict while holding the maximum of observed ads means the limit was reached
        val isLimit = throwable.isHttpConflictError() &&
            dataStore.getAdIds().firstOrNull()?.size == OBSERVED_ADS_LIMIT
        val exception = throwable.toObservedAdsException(context, isLimit)
        _onErrorEvent.emit(exception)
        return Result.failure(exception)
    }

    override suspend fun remove(id: String): Result<Boolean> = runCatching {
        checkNetwork(context)
        dataStore.removeAdId(id)
        listingService.removeObservedAd(id)
        false
    }.recoverCatching {
        if (checkObservedAdState(id) == false) return@recoverCatching false
        throw it
    }.onSuccess {
        _onUpdateEvent.emit(ObservedAdUpdateEvent(id, false))
    }.onFailure { throwable ->
        dataStore.insertAdId(id)
        val exception = throwable.toObservedAdsException(context)
        _onErrorEvent.emit(exception)
        return Result.failure(exception)
    }

    // Serialised, so two quick taps cannot both read the same state and race add against remove
    override suspend fun toggle(id: String): Result<Boolean> = mutex.withLock {
        if (dataStore.getAdIds().firstOrNull().orEmpty().contains(id)) remove(id) else add(id)
    }

    override fun getAdIds(): Flow<Set<String>> = dataStore.getAdIds()

    override suspend fun refreshAdIds() {
        runCatching {
            checkNetwork(context)
            fetchAdIds()?.let { setItems(it) }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            bugTrackerInterface.log(throwable)
            _onErrorEvent.emit(throwable.toObservedAdsException(context))
        }
    }

    override suspend fun removeAll() = dataStore.clearAdIds()

    override suspend fun setItems(ids: Collection<String>) = dataStore.setAdIds(ids)

    private suspend fun fetchAdIds(): List<String>? =
        listingService.getUserObservedAdsIds().data?.map(Int::toString)

    // Syncs the local ids with the server's and tells whether the ad is observed there, or null when unknown
    private suspend fun checkObservedAdState(adId: String): Boolean? = runCatching {
        val adIds = requireNotNull(fetchAdIds())
        dataStore.setAdIds(adIds)
        adIds.contains(adId)
    }.onFailure {
        bugTrackerInterface.log(it)
    }.getOrNull()

    private suspend fun logHttpConflictError(throwable: Throwable) {
        if (!throwable.isHttpConflictError()) return
        val response = (throwable as? HttpException)?.response()
        bugTrackerInterface.setParam(BUGTRACKER_PARAM_OBSERVED_ADS_COUNT, dataStore.getAdIds().firstOrNull().orEmpty().size)
        bugTrackerInterface.setParam("X-Request-Id", response?.headers()?.get("X-Request-Id") ?: "")
        bugTrackerInterface.setParam("ErrorBody", response?.errorBody()?.source()?.peek()?.readUtf8() ?: "")
        bugTrackerInterface.log(throwable)
    }

    private companion object {
        const val OBSERVED_ADS_LIMIT = 150
    }
}
