/*
 * Runs a suspending block repeatedly until it returns, pausing between failed attempts, and can
 * limit the whole loop with a timeout. Errors other than cancellation are retried with no attempt
 * limit.
 */
package com.norravia.delivery.checkout.adpage

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

internal const val DefaultRetryDelay = 1000L

internal suspend inline fun <T> retryUntilSuccess(
    delayMillis: Long = DefaultRetryDelay,
    crossinline block: suspend () -> T
): T {
    do {
        // Ends the loop once the caller is cancelled, even when the block keeps failing quickly.
        currentCoroutineContext().ensureActive()
        try {
            return block()
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancellation ends the loop instead of counting as a failed attempt.
            throw cancellationException
        } catch (throwable: Throwable) {
            // Any other failure is retried after the delay
        }
        delay(delayMillis)
    } while (true)
}

internal suspend fun <T> retryUntilSuccessWithTimeout(
    delayMillis: Long = DefaultRetryDelay,
    timeoutMillis: Long,
    block: suspend () -> T,
): T {
    // The timeout covers all attempts and delays together. Its exception is a
    // CancellationException, so the loop rethrows it instead of retrying.
    return withTimeout(timeoutMillis) {
        retryUntilSuccess(delayMillis, block)
    }
}
