/*
 * Watches trader API responses as they pass through OkHttp and mirrors the returned trader data
 * into DataCollectionStore. intercept matches the exact request path and passes matching responses
 * either to a store step or, for the trader profile endpoints, to a handler that also logs
 * authorization errors and clears the store on 404. Body parsing and store writes run on a
 * background IO scope, so the response is returned to the caller before they finish.
 */
package com.norravia.useraccounts.data

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.useraccounts.bugtracker.TraderBugTracker
import com.norravia.useraccounts.bugtracker.TraderBugTrackerExceptions
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DataCollectionTraderInfoInterceptor @Inject constructor(
    dispatchers: AppCoroutineDispatchers,
    private val dataCollectionStore: DataCollectionStore,
    private val bugTracker: TraderBugTracker,
) : Interceptor {
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    private val scope = CoroutineScope(dispatchers.io)

    private fun getPath(request: Request) = request.url.encodedPath

    /**
     * Returns null when the body is not valid TraderInfo JSON, so nothing is stored for that
     * response.
     */
    private fun getTraderInfo(responseBody: String) = runCatching {
        return@runCatching json.decodeFromString<TraderInfo>(responseBody)
    }.getOrNull()

    /**
     * A 404 clears the store; any other status goes on to storeSuccessfulResponse, which ignores
     * codes outside the 2xx range.
     */
    private fun handleTraderMeResponse(response: Response) {
        if (isAuthorizationError(response)) {
            bugTracker.logAuthorizationErrorCode(response.code)
            bugTracker.log(TraderBugTrackerExceptions.UnauthorizedTrader)
        }

        // A missing trader profile invalidates the locally stored data
        if (isNotFoundCode(response)) {
            scope.launch {
                bugTracker.log("Clearing store")
                dataCollectionStore.clearTrader()
            }
        } else {
            storeSuccessfulResponse(response)
        }
    }

    private fun isAuthorizationError(response: Response) =
        response.code == 400 || response.code == 500

    private fun isNotFoundCode(response: Response) = response.code == 404

    private fun storeSuccessfulResponse(response: Response) {
        if (response.isSuccessful) {
            // peekBody reads a copy of the body without consuming it, so the caller can still read
            // the returned response.
            response.peekBody(Long.MAX_VALUE).string().also {
                scope.launch {
                    getTraderInfo(it)?.apply {
                        bugTracker.log("Storing ${dumpData()}")
                        dataCollectionStore.storeTrader(this)
                    }
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val path = getPath(request)

        // Only these exact encoded paths are acted on; any other request passes through with no
        // side effects.
        when (path) {
            "/api/v2/uacc/trader/refresh" -> {
                storeSuccessfulResponse(response)
            }

            "/api/v2/uacc/trader/acknowledge" -> {
                storeSuccessfulResponse(response)
            }

            "/api/v2/uacc/trader/me" -> {
                handleTraderMeResponse(response)
            }

            "/api/v2/uacc/trader" -> {
                storeSuccessfulResponse(response)
            }

            "/api/v1/uacc/trader/me" -> {
                handleTraderMeResponse(response)
            }

            "/api/v1/uacc/trader" -> {
                storeSuccessfulResponse(response)
            }
        }

        return response
    }
}
