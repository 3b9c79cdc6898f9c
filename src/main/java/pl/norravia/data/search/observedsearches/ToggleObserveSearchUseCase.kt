/*
 * Adds or removes an observed search on the server and keeps a local counter in step with the
 * result. Listeners learn the outcome only from app broadcasts. The enabled flag sends execute
 * down the add path or the remove path. The add path collects extras into a map and sends one
 * broadcast. The remove path broadcasts only after the server reports success. Each broadcast sent
 * uses the BROADCAST action and carries a STATUS extra.
 */
package pl.norravia.data.search.observedsearches

import android.content.Context
import android.content.Intent
import com.norravia.common.network.error.AdapterError
import com.norravia.common.network.mappers.getErrorBodyAs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.norravia.cee.R
import pl.velvolin.data.ObservedSearchResponse
import pl.velvolin.extensions.addExtra
import pl.velvolin.helpers.managers.ObservedSearchesManager
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.services.ObservedSearchError
import retrofit2.HttpException

/**
 * Adds or removes an observed search and reports the outcome as a broadcast.
 */
class ToggleObserveSearchUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val restApi: RestApiService,
    private val observedSearchesManager: ObservedSearchesManager,
) {

    /**
     * Returns nothing. When enabled is true, params are sent to add a search; when false, searchId
     * is used to remove one.
     */
    suspend fun execute(
        enabled: Boolean,
        searchId: String? = null,
        params: Map<String, String>? = null,
    ) {
        // Any exception from either branch except cancellation is turned into an error broadcast, so
        // callers never see it thrown; non-Exception throwables would fail the cast below.
        runCatching {
            if (enabled) {
                addToObservedAndBroadcast(params)
            } else {
                removeFromObservedAndBroadcast(searchId)
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Unlike the add path, this broadcast carries only the STATUS and ERROR extras, with
            // no id or observed flag.
            prepareBroadcastIntent().apply {
                broadcastWithParams(
                    intent = this, paramsMap = mapOf(
                        STATUS to BROADCAST_ERROR, ERROR to createMessageForError(
                            throwable as Exception
                        )
                    )
                )
            }
        }
    }

    /**
     * A null or empty id returns early, so no broadcast of any kind is sent.
     */
    private suspend fun removeFromObservedAndBroadcast(searchId: String?) {
        if (searchId.isNullOrEmpty()) return
        restApi.removeObservedSearch(searchId).also {
            if (it.success) {
                // The local count drops only after the server confirms the removal.
                observedSearchesManager.decrementCount()
            } else {
                // A removal the server refuses fails into execute's error broadcast (the default
                // message), so the search stays observed.
                error("The server kept observed search $searchId")
            }
        }
        // The OK broadcast is sent only when the server reports success.
        broadcastWithParams(
            intent = prepareBroadcastIntentWithOkStatus(),
            paramsMap = mapOf(
                PARAMS_ID to searchId,
                OBSERVED_KEY to false,
            )
        )
    }

    /**
     * Every broadcast starts from this bare intent with the shared action set; extras are added
     * later through broadcastWithParams.
     */
    private fun prepareBroadcastIntent(): Intent {
        return Intent().apply { action = BROADCAST }
    }

    private fun prepareBroadcastIntentWithOkStatus(): Intent {
        return prepareBroadcastIntent().apply {
            putExtra(STATUS, BROADCAST_OK)
        }
    }

    /**
     * Sends exactly one broadcast whether the server accepts the search, rejects it in the body,
     * or throws an HttpException. Other exceptions skip this broadcast and reach execute's error
     * handler.
     */
    private suspend fun addToObservedAndBroadcast(params: Map<String, String>?) {
        mutableMapOf<String, Any>().apply {
            // Put first, so observed=true is present in both success and error broadcasts from
            // this path.
            put(OBSERVED_KEY, true)
            try {
                restApi.addObservedSearch(params = params).also { response ->
                    if (response.isValid()) {
                        // A valid response increments the local count and yields status OK. The
                        // new search id is added only when the response contains one.
                        observedSearchesManager.incrementCount()
                        put(STATUS, BROADCAST_OK)
                        response.data?.searchId?.let {
                            set(PARAMS_ID, it)
                        }
                    } else {
                        // A rejection inside a successful HTTP reply still produces an error
                        // broadcast, with the server's detail text when it is present.
                        put(STATUS, BROADCAST_ERROR)
                        response.error?.detail?.let {
                            set(ERROR, it)
                        }
                    }
                }
            } catch (e: HttpException) {
                // An HTTP error body without an error object leaves only the observed flag and the
                // error status in the map.
                put(STATUS, BROADCAST_ERROR)
                e.getErrorBodyAs(ObservedSearchError.serializer())?.also { errorResponse ->
                    errorResponse.error?.let { errorBody ->
                        errorBody["detail"]?.let {
                            put(ERROR, it)
                        }
                        // LIMIT is true only for status 400. A 400 reply with an error object
                        // gives limit=true; a 500 reply gives limit=false. The flag is set even
                        // when detail is missing.
                        put(LIMIT, e.code() == HTTP_CODE_BAD_REQUEST)
                    }
                }
            }
        }.also {
            broadcastWithParams(prepareBroadcastIntent(), paramsMap = it)
        }
    }

    /**
     * Each map entry becomes an intent extra through addExtra. The intent is then sent with the
     * application context's sendBroadcast.
     */
    private fun broadcastWithParams(intent: Intent, paramsMap: Map<String, Any>) {
        paramsMap.forEach { (key, value) ->
            intent.addExtra(key, value)
        }
        context.sendBroadcast(intent)
    }

    /**
     * Maps AdapterError to the connection error string and every other exception type to the
     * default error string.
     */
    private fun createMessageForError(e: Exception): String {
        return when (e) {
            is AdapterError -> {
                context.getString(R.string.connection_error)
            }

            else -> {
                context.getString(R.string.error_default)
            }
        }
    }

    /**
     * Receivers read the action strings and extra keys defined here to tell the outcomes apart.
     */
    companion object {
        const val BROADCAST = "pl.tablica.ObserveSearchService"
        const val BROADCAST_OK = "pl.tablica.ObserveSearchService.READY"
        const val BROADCAST_ERROR = "pl.tablica.ObserveSearchService.ERROR"

        private const val HTTP_CODE_BAD_REQUEST = 400

        const val PARAMS_ID = "id"
        const val PARAMS_KEY = "params"

        const val OBSERVED_KEY = "observed"
        const val STATUS = "status"
        const val ERROR = "error"
        const val LIMIT = "limit"
    }
}
