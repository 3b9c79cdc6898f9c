/*
 * Runs observed-search commands on a background intent service, choosing the command from the
 * "mode" int extra. It can add a saved search through the REST API, remove one from the local
 * ObservedSearchesManager, switch its notifications through the API, or reset its counter. Add,
 * remove and notify changes broadcast on ACTION_NAME, with a STATUS extra of STATUS_READY or
 * STATUS_ERROR plus ID, MODE or ERROR extras. Counter resets broadcast only if they throw. Any
 * exception thrown while a command runs becomes an error broadcast with a localized message. A
 * mode value that matches no branch is ignored without a broadcast.
 */
package pl.velvolin.services

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norravia.common.network.error.AdapterError
import com.norravia.common.util.ServiceHelper
import com.norravia.listing.observed.ObservedSearchesManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import pl.tablica.R
import pl.velvolin.extensions.putAnyExtra
import pl.velvolin.logic.api.OAuthUrlBuilder
import pl.velvolin.logic.connection.services.restapi.RestApiDataProvider

@AndroidEntryPoint
class ObserveSearchService : Hilt_ObserveSearchService(ObserveSearchService::class.java.simpleName) {

    @Inject
    lateinit var utils: ServiceHelper

    @Inject
    lateinit var observedSearchUseCase: ObservedSearchesManager

    companion object {
        /**
         * A null id is accepted here. Modes that need an id then throw in onHandleIntent, which
         * turns into an error broadcast with the default error text.
         */
        fun start(context: Context, mode: Int, id: String?) {
            val i = Intent(context, ObserveSearchService::class.java)
            i.putExtra("mode", mode)
            i.putExtra("id", id)
            ContextCompat.startForegroundService(context, i)
        }

        /**
         * HashMap is Serializable, which lets it travel as an extra. onHandleIntent reads it back
         * with getSerializableExtra and a Map cast.
         */
        fun startWithParams(
            context: Context,
            mode: Int,
            params: HashMap<String, String>,
            id: String?
        ) {
            val i = Intent(context, ObserveSearchService::class.java)
            i.putExtra("mode", mode)
            i.putExtra("params", params)
            i.putExtra("id", id)
            ContextCompat.startForegroundService(context, i)
        }

        /**
         * These codes are sent under the "mode" extra. The literal keys used by start and
         * startWithParams ("mode", "params", "id") equal MODE, PARAMS and ID.
         */
        const val MODE_ADD = 1001
        const val MODE_REMOVE = 1002
        const val MODE_ENABLE_NOTIFY = 1003
        const val MODE_DISABLE_NOTIFY = 1004
        const val MODE_CLICK = 1005
        const val MODE_RESET_COUNTER = 1006
        const val ACTION_NAME = "pl.tablica.ObserveSearchService"
        const val STATUS = "status"
        /**
         * Status values are built from ACTION_NAME, for example
         * "pl.tablica.ObserveSearchService.ERROR".
         */
        const val STATUS_ERROR = "${ACTION_NAME}.ERROR"
        const val STATUS_READY = "${ACTION_NAME}.READY"
        const val ERROR = "error"
        const val ID = "id"
        const val MODE = "mode"
        const val PARAMS = "params"
    }

    private fun addSearch(
        service: RestApiDataProvider,
        params: Map<String, String>?
    ) {
        // Collects broadcast extras. STATUS is always set, ID only when the server returns a
        // searchId, and ERROR only when an error detail exists.
        val list: MutableMap<String, String> = mutableMapOf()
        try {
            val response = service.addObservedSearch(params)
            if (response.isValid()) {
                list[STATUS] = STATUS_READY
                response.data?.searchId?.let{
                    list[ID] = it
                }
            } else {
                list[STATUS] = STATUS_ERROR
                response.error?.detail?.let {
                    list[ERROR] = it
                }
            }
        } catch (error: AdapterError) {
            // If the error body cannot be parsed into errors, the broadcast still goes out with the
            // error status.
            list[STATUS] = STATUS_ERROR
            // Only the "detail" entry of the parsed errors is forwarded as the ERROR extra.
            error.getBodyAs(ObservedSearchError.serializer())?.errors?.let {
                it["detail"]?.let { error ->
                    list[ERROR] = error
                }
            }
        }
        // The broadcast is sent after the try/catch, so both success and AdapterError outcomes
        // reach listeners. Other exceptions skip this and reach the handler in onHandleIntent.
        broadcastResult(createResultIntent(), list)
    }

    private fun broadcastResult(
        intent: Intent,
        paramsMap: Map<String, Any>
    ) {
        for ((key, value) in paramsMap) {
            // Each map entry becomes an extra on the same intent. A key already preset, such as
            // STATUS in createReadyIntent, is overwritten if the map also holds it.
            intent.putAnyExtra(key, value)
        }
        sendBroadcast(intent)
    }

    /**
     * An AdapterError gets the connection-error text, and any other exception the generic error
     * text.
     */
    private fun getErrorText(e: Exception) = if (e is AdapterError)
        getString(R.string.connection_error)
    else
        getString(R.string.error_default)

    private fun createResultIntent() = Intent().apply { action = ACTION_NAME }

    private fun createReadyIntent() = createResultIntent().apply {
        putExtra(STATUS, STATUS_READY)
    }

    private fun removeSearch(useCase: ObservedSearchesManager, paramsId: String) {
        // An empty id skips the local removal but still broadcasts READY with the empty id and
        // MODE_REMOVE.
        if (paramsId.isNotEmpty()) {
            runBlocking { useCase.remove(paramsId) }
        }
        broadcastResult(
            createReadyIntent(),
            mapOf(ID to paramsId, MODE to MODE_REMOVE)
        )
    }

    private fun resetCounter(service: RestApiDataProvider, searchId: String) {
        // The call's result is not inspected and no broadcast is sent on success. Only a thrown
        // exception produces a broadcast, through onHandleIntent's catch.
        service.resetObservedSearchCounter(searchId)
    }

    private fun setNotify(
        service: RestApiDataProvider,
        paramsId: String,
        notify: Boolean
    ) {
        // READY is broadcast whenever this call returns without throwing, whatever the response
        // contains. The MODE extra reports which direction was requested.
        service.setObservedSearchNotify(paramsId, notify)
        broadcastResult(
            createReadyIntent(),
            mapOf(ID to paramsId, MODE to (if (notify) MODE_ENABLE_NOTIFY else MODE_DISABLE_NOTIFY))
        )
    }

    override fun onCreate() {
        super.onCreate()
        utils.onServiceStarted(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // With the default 0, when the extra is missing, no branch matches and nothing
            // happens.
            val mode = it.getIntExtra(MODE, 0)
            try {
                val service = OAuthUrlBuilder.getRestApiDataProvider()
                when (mode) {
                    MODE_ADD -> {
                        addSearch(
                            service,
                            it.getSerializableExtra(PARAMS) as? Map<String, String>
                        )
                    }
                    MODE_REMOVE -> {
                        val paramsId = it.getStringExtra(ID)
                                ?: throw IllegalArgumentException("Required value was null.")
                        removeSearch(observedSearchUseCase, paramsId)
                    }
                    MODE_ENABLE_NOTIFY -> {
                        val paramsId = it.getStringExtra(ID)
                                ?: throw IllegalArgumentException("Required value was null.")
                        setNotify(service, paramsId, true)
                    }
                    MODE_DISABLE_NOTIFY -> {
                        val paramsId = it.getStringExtra(ID)
                            ?: throw IllegalArgumentException("Required value was null.")
                        setNotify(service, paramsId, false)
                    }
                    MODE_RESET_COUNTER -> {
                        val paramsId = it.getStringExtra(ID)
                            ?: throw IllegalArgumentException("Required value was null.")
                        resetCounter(service, paramsId)
                    }
                }
            } catch (error: Exception) {
                broadcastResult(
                    createResultIntent(),
                    mapOf(
                        STATUS to STATUS_ERROR,
                        ERROR to getErrorText(error)
                    )
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        utils.onServiceStarted(this)
        return super.onStartCommand(intent, flags, startId)
    }
}
