/*
 * Runs a suspending block until it returns, waiting between failed attempts; the timed variant
 * puts one deadline on the whole loop.
 */
package com.norravia.delivery.checkout.adpage.ad

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

suspend inline fun <T> retryUntilSuccess(
    delayMillis: Long = DefaultRetryDelay,
    crossinline block: suspend () -> T,
): T {
    while (true) {
        // Stop retrying as soon as the calling coroutine is cancelled
        coroutineContext.ensureActive()
        try {
            return block()
        } catch (e: Throwable) {
            // Cancellation, including an expired timeout, is rethrown so it ends the loop instead
            // of being retried.
            if (e is CancellationException) throw e
            delay(delayMillis)
        }
    }
}

suspend inline fun <T> retryUntilSuccessWithTimeout(
    delayMillis: Long = DefaultRetryDelay,
    timeoutMillis: Long,
    crossinline block: suspend () -> T,
): T = withTimeout(timeoutMillis) {
    retryUntilSuccess(delayMillis, block)
}

const val DefaultRetryDelay: Long = 1000
