/*
 * Extensions for Retrofit that turn an unsuccessful response into an HttpException, and that
 * execute a call synchronously up to a set number of attempts, waiting between them.
 * executeWithRetry checks each response's status, so a failed status can be retried.
 * fetchBodyWithRetry retries only exceptions thrown by execute, then converts the response to its
 * body. Both loops use the same wait rule.
 */
package com.norravia.delivery.extensions

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * A successful response yields its body, asserted non-null; any other status throws an
 * HttpException carrying the response.
 */
fun <T> Response<T>.bodyOrThrow(): T {
    if (isSuccessful) return body()!!
    throw HttpException(this)
}

fun <T> Response<T>.unitOrThrow() {
    if (!isSuccessful) {
        throw HttpException(this)
    }
}

/**
 * By default only a 503 status counts as retryable.
 */
fun defaultShouldRetry(exception: Exception): Boolean =
    exception is HttpException && exception.code() == 503

suspend fun <T> Call<T>.executeWithRetry(
    delayMillis: Long,
    times: Int,
    shouldRetry: (Exception) -> Boolean = ::defaultShouldRetry
): Response<T> {
    // With times of zero or less, no attempt runs and control falls through to the
    // IllegalStateException below.
    repeat(times) { attempt ->
        try {
            // A Call can be executed only once, so later attempts run a clone; unitOrThrow turns a
            // failed status into an exception so it reaches the retry check.
            return (if (isExecuted) clone() else this).execute().also { it.unitOrThrow() }
        } catch (e: Exception) {
            if (attempt == times - 1 || !shouldRetry(e)) {
                throw e
            } else {
                // Retry-After header of the response, if present -- in seconds
                var retryAfterMs: Long? = null

                val value = (e as? HttpException)?.response()?.headers()?.get("Retry-After")
                if (!value.isNullOrEmpty()) {
                    retryAfterMs = try {
                        // pad the server-provided value by 10 ms
                        TimeUnit.SECONDS.toMillis(value.toLong()) + 10
                    } catch (ignored: NumberFormatException) {
                        null
                    }
                }

                val exponentialBackoff = attempt * attempt * delayMillis
                // A Retry-After value wins, clamped between delayMillis and 5000 ms: "2" gives
                // 2010 ms, "10" gives 5000. Otherwise the wait is attempt squared times
                // delayMillis: with 200 ms, the waits are 0, 200, 800.
                val delay = retryAfterMs?.coerceAtLeast(delayMillis)?.coerceAtMost(5000)
                    ?: exponentialBackoff

                delay(delay)
            }
        }
    }
    throw IllegalStateException("Unknown exception from executeWithRetry")
}

suspend fun <T> Call<T>.fetchBodyWithRetry(
    delayMillis: Long,
    times: Int,
    shouldRetry: (Exception) -> Boolean = ::defaultShouldRetry
): T {
    repeat(times) { attempt ->
        // only failures of the call itself are retried, not an unsuccessful response
        val response = try {
            (if (isExecuted) clone() else this).execute()
        } catch (e: Exception) {
            if (attempt == times - 1 || !shouldRetry(e)) {
                throw e
            } else {
                // Retry-After header of the response, if present -- in seconds
                var retryAfterMs: Long? = null

                val value = (e as? HttpException)?.response()?.headers()?.get("Retry-After")
                if (!value.isNullOrEmpty()) {
                    retryAfterMs = try {
                        // pad the server-provided value by 10 ms
                        TimeUnit.SECONDS.toMillis(value.toLong()) + 10
                    } catch (ignored: NumberFormatException) {
                        null
                    }
                }

                val exponentialBackoff = attempt * attempt * delayMillis
                val delay = retryAfterMs?.coerceAtLeast(delayMillis)?.coerceAtMost(5000)
                    ?: exponentialBackoff

                delay(delay)
                // Skips reading a body and moves to the next attempt.
                return@repeat
            }
        }
        // An unsuccessful response throws here and is not retried.
        return response.bodyOrThrow()
    }
    throw IllegalStateException("Unknown exception from executeWithRetry")
}
