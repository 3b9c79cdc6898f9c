/*
 * Keeps the set of observed ad ids in local storage and keeps it in step with the server through
 * RestApi. A toggle first checks connectivity, then updates local storage, broadcasts the change,
 * and finally calls the server on the background dispatcher. When offline, a toggle broadcasts an
 * error message instead. A server refresh replaces the local set only when the response has ids.
 */
package pl.velvolin.helpers.managers

import android.content.Context
import android.content.Intent
import common.kit.core.dispatchers.AppDispatchers
import common.kit.core.network.NetworkUtils
import common.kit.core.tracking.BugTracker
import data.local.observed.ads.ObservedAdsStorage
import data.remote.api.rest.observed.ads.RestApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import pl.tablica.R
import pl.velvolin.app.adslist.data.AdsIdsModel

open class ObservedAdsManager(
        private val context: Context,
        private val restApi: RestApi,
        private val dispatchers: AppDispatchers,
        private val bugTracker: BugTracker
) {

    private val observedStore = ObservedAdsStorage(context)

    private suspend fun add(id: String) {
        // Local storage and the broadcast change before the server call, so listeners see the new
        // state even if the server call then fails; that failure is caught by withLogging in
        // toggle.
        observedStore.add(id)
        sendChangedBroadcast(true, id)
        withContext(dispatchers.background()) {
            restApi.setAdObserved(true, id)
        }
    }

    private suspend fun remove(id: String) {
        observedStore.remove(id)
        sendChangedBroadcast(false, id)
        withContext(dispatchers.background()) {
            restApi.setAdObserved(false, id)
        }
    }

    open val size: Int
        get() = observedStore.getIds().size

    open val idsAsString: String
        get() = observedStore.getIds().joinToString(",")

    /**
     * Reads the ids from storage on every call, and toggle relies on this to choose between add
     * and remove.
     */
    open fun isObserved(id: String): Boolean =
            observedStore.getIds().contains(id)

    open fun clear() {
        observedStore.clear()
    }

    open suspend fun refresh() {
        refreshIdsFromServer()
    }

    open suspend fun refreshIdsFromServer() = withLogging {
        restApi.getObservedAdIds().run {
            // When hasIds() is false, the local set is left unchanged rather than cleared.
            if (hasIds()) setItemsFromModel(this)
        }
    }

    open suspend fun setItems(newItems: List<String>) = withLogging {
        // The whole stored set is replaced, and toHashSet drops duplicates, so ["5","5","7"] is
        // stored as {"5","7"}.
        observedStore.setIds(newItems.toHashSet())
    }

    open suspend fun setItemsFromModel(adsIdsModel: AdsIdsModel) {
        // Each id arrives as a number and is truncated to Int, so 12.0 becomes "12". A null adIds
        // list skips setItems entirely.
        adsIdsModel.adIds?.map { (it as Number).toInt().toString() }?.let {
            setItems(it)
        }
    }

    open suspend fun toggle(id: String) = runIfOnline {
        withLogging {
            if (!isObserved(id)) add(id)
            else remove(id)
        }
    }

    private suspend fun runIfOnline(block: suspend () -> Unit) {
        // Connectivity is checked once, before the block runs.
        if (NetworkUtils.isConnected(context)) {
            block()
        } else {
            sendErrorBroadcast(context.getString(R.string.error_no_internet))
        }
    }

    private fun sendChangedBroadcast(isAdded: Boolean, id: String) = Intent().apply {
        action = ACTION_OBSERVED_CHANGED
        putExtra(IS_ADDED_TO_OBSERVED, isAdded)
        putExtra(CHANGED_AD_ID, id)
    }.let { context.sendBroadcast(it) }

    private fun sendErrorBroadcast(message: String) =
            Intent(BROADCAST_ERROR_MESSAGE).apply {
                putExtra(OBSERVED_ERROR_MESSAGE, message)
            }.let { context.sendBroadcast(it) }

    // Failures are reported to the bug tracker instead of being rethrown.
    private suspend fun withLogging(block: suspend () -> Unit) {
        try {
            block()
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating rather than
            // being logged as a failure.
            throw cancellation
        } catch (throwable: Throwable) {
            bugTracker.logException(ObservedAdsException(throwable))
        }
    }

    companion object {
        const val IS_ADDED_TO_OBSERVED = "isAddedToObserved"
        const val CHANGED_AD_ID = "changed_ad_id"
        const val ACTION_OBSERVED_CHANGED = "pl.velvolin.ad_observed_changed"
        const val BROADCAST_ERROR_MESSAGE = "pl.velvolin.ad_observed_changed_error"
        const val OBSERVED_ERROR_MESSAGE = "error_message"
    }

    class ObservedAdsException(cause: Throwable) : Exception("Observed Ads exception", cause)
}
