package com.norravia.myolx.impl.data.cache

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/*
    This class is used to limit repeated calls of the service.

    - To make code that starts the async call occur at most once with a specific period, a mutex
    lock is used.
    - To make sure that once the async call is started, awaiting it inside a suspending function will
    result in the response of this call and not call it again, a Deferred object is used.
    - Deferred.await is used in getCachedResponse, which is used also to retrieve the response if the
    async call was started earlier.
    - To refresh cache after a certain time, a period is set.
 */
class ServiceCache<RESPONSE>(
    private val service: suspend () -> RESPONSE,
    private val timeProvider: () -> Long,
    private val isEnabled: () -> Boolean = { true },
    private val cacheTTLInMillis: Long = TimeUnit.SECONDS.toMillis(1),
) {
    // Zero until the first call completes; it is never read before then because the uninitialized
    // Deferred forces a fresh call.
    private var cacheTimestamp: Long = 0
    private lateinit var responseDeferred: Deferred<RESPONSE>
    private val mutex = Mutex()
    private suspend fun callService(): RESPONSE {
        return service.invoke()
    }

    private fun CoroutineScope.createAsync() = async {
        // Time is taken before the call, so the TTL counts from when the request started, not when
        // it returned.
        val timeStamp = timeProvider.invoke()
        callService().also {
            // If the service throws, the timestamp stays old, so once the failed Deferred is no
            // longer active a new call is made.
            mutex.withLock { cacheTimestamp = timeStamp }
        }
    }

    // The Deferred belongs to the scope of the caller that created it, so cancelling that caller
    // cancels it for every waiter.
    private suspend fun getCachedResponse() = coroutineScope {
        mutex.withLock {
            // A running call is always shared, even when the TTL has passed; a finished one is
            // reused only within the TTL.
            if (!isInitialized() || (!isActive() && isCacheExpired())) {
                responseDeferred = createAsync()
            }
            responseDeferred
        }.await()
    }

    private fun isActive() = responseDeferred.isActive

    private fun isCacheExpired() = timeProvider.invoke() > cacheTimestamp + cacheTTLInMillis

    private fun isInitialized() = ::responseDeferred.isInitialized

    // When disabled, each call goes straight to the service and the cache state is left untouched.
    suspend fun getData() = if (isEnabled.invoke()) {
        getCachedResponse()
    } else {
        callService()
    }
}
