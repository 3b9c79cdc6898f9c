/*
 * Wraps Retrofit calls so that HTTP failures surface as HttpException and blocking calls can be
 * retried inside a coroutine. executeWithRetry uses unitOrThrow to push error responses into its
 * catch block. Both retry loops wait a quadratically growing delay between attempts, which a
 * clamped Retry-After value in seconds replaces, and they ask shouldRetry whether to try again.
 */
package com.norravia.delivery.pl.impl.extensions

import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A successful response with a null body is also treated as an error, so the returned value is
 * non-null.
 */
fun <T> Response<T>.bodyOrThrow() = when {
    !isSuccessful -> throw toException()
    body() != null -> body()!!
    else -> throw toException()
}

fun <T> Response<T>.unitOrThrow() = if (!isSuccessful) throw toException() else Unit

fun <T> Response<T>.toException() = HttpException(this)

/**
 * By default only an HttpException with status 503 is retried; an IOException or any other
 * exception returns false.
 */
fun defaultShouldRetry(exception: Exception): Boolean {
    return when (exception) {
        is HttpException -> exception.code() == RETRY_ERROR_CODE
        else -> false
    }
}

private const val RETRY_ERROR_CODE = 503

@Throws(IOException::class)
suspend inline fun <T> Call<T>.executeWithRetry(
    defaultDelay: Long = 100,
    maxAttempts: Int = 3,
    shouldRetry: (exception: Exception) -> Boolean = ::defaultShouldRetry,
): Response<T> {
    // The wait grows with the square of the failed attempt index. With the defaults, a failure on
    // attempt 0 waits 0 ms, attempt 1 waits 100 ms, and a failure on attempt 2 is rethrown.
    repeat(maxAttempts) { attempt ->
        var currentDelay = attempt * attempt * defaultDelay
        try {
            // A Retrofit Call can be executed only once, so later attempts run on a clone.
            val call = if (isExecuted) clone() else this
            return call.execute().also { it.unitOrThrow() }
        } catch (e: Exception) {
            val currentAttempt = (attempt + 1)
            val shouldRetryCall = currentAttempt != maxAttempts && shouldRetry(e)
            if (!shouldRetryCall) {
                throw e
            }

            // Honour the server's Retry-After header, clamped to [defaultDelay, MAX_RETRY_DELAY]
            if (e is HttpException) {
                val retryOn503 = e.response()?.headers()?.get("Retry-After")
                if (!retryOn503.isNullOrEmpty()) {
                    try {
                        // A Retry-After of "2" gives 2010 ms, and "30" gives 30010 ms, which is
                        // capped at 5000. A value that is not a whole number of seconds keeps the
                        // quadratic delay.
                        val seconds = retryOn503.toLong()
                        val timeFromServer =
                            TimeUnit.SECONDS.toMillis(seconds) + DELAY_EXTRA
                        currentDelay = timeFromServer.coerceAtLeast(defaultDelay)
                            .coerceAtMost(MAX_RETRY_DELAY)
                    } catch (ignore: NumberFormatException) {
                    }
                }
            }
            delay(currentDelay)
        }
    }
    // Reached only when maxAttempts is zero or negative, because otherwise every attempt either
    // returns or throws.
    error("Unknown exception from executeWithRetry")
}

@Throws(IOException::class)
suspend inline fun <T> Call<T>.fetchBodyWithRetry(
    firstDelay: Long = 100,
    maxAttempts: Int = 3,
    shouldRetry: (exception: Exception) -> Boolean = ::defaultShouldRetry,
): T {
    repeat(maxAttempts) { attempt ->
        var currentDelay = attempt * attempt * firstDelay
        val response = try {
            val call = if (isExecuted) clone() else this
            call.execute()
        } catch (e: Exception) {
            val currentAttempt = (attempt + 1)
            val shouldRetryCall = currentAttempt != maxAttempts && shouldRetry(e)
            if (!shouldRetryCall) {
                throw e
            }

            // Honour the server's Retry-After header, clamped to [firstDelay, MAX_RETRY_DELAY]
            if (e is HttpException) {
                val retryOn503 = e.response()?.headers()?.get("Retry-After")
                if (!retryOn503.isNullOrEmpty()) {
                    try {
                        val seconds = retryOn503.toLong()
                        val timeFromServer =
                            TimeUnit.SECONDS.toMillis(seconds) + DELAY_EXTRA
                        currentDelay = timeFromServer.coerceAtLeast(firstDelay)
                            .coerceAtMost(MAX_RETRY_DELAY)
                    } catch (ignore: NumberFormatException) {
                    }
                }
            }
            delay(currentDelay)
            return@repeat
        }
        // An error status or a null body throws here, outside the try, so it is not retried; only
        // exceptions from execute() lead to another attempt.
        return response.bodyOrThrow()
    }
    error("Unknown exception from executeWithRetry")
}

const val MAX_RETRY_DELAY = 5_000L
const val DELAY_EXTRA = 10
