/*
 * Loads the full details of one service point by its id and returns them as a Result. run issues
 * the same request up to three times, cloning it for each attempt after the first. Between tries
 * it pauses for the time retryDelayMillis gives, which combines quadratic backoff with a numeric
 * Retry-After header. The last attempt's error, or one that defaultShouldRetry refuses, is caught
 * by the outer try and returned as a Failure.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.defaultShouldRetry
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class PointOfServiceDetailUseCase(
    private val api: DeliveryApi,
) : UseCase<String, ServicePoint>() {

    override suspend fun run(pointId: String): Result<ServicePoint> = try {
        val call = api.getPointOfServiceDetails(pointId)

        (0..2).forEach { attempt ->

            val result = try {
                // A call that has already executed cannot run again, so later attempts use a clone
                // of it.
                val attemptCall = if (call.isExecuted) {
                    call.clone()
                } else {
                    call
                }
                attemptCall.execute().bodyOrThrow()
            } catch (e: Exception) {

                // On the third attempt, or for a non-retryable error, the exception is rethrown to
                // the outer catch, which returns Failure(e).
                if (attempt == 2 || !e.defaultShouldRetry()) {
                    throw e
                } else {
                    delay(retryDelayMillis(e, attempt))
                }
                return@forEach
            }
            return Success(result.servicePoint)
        }
        throw IllegalStateException("Unknown exception from executeWithRetry")
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * For an HttpException with a Retry-After of "1", the wait is the larger of 1010 ms and the
     * base, so 1010 ms. An empty or non-numeric header leaves the base of 100 × attempt² ms.
     */
    private fun retryDelayMillis(e: Exception, attempt: Int): Long {
        // Quadratic backoff; a Retry-After header raises it, capped at 5 seconds.
        var delayMillis = 100L * attempt * attempt
        if (e is HttpException) {
            e.response()?.headers()?.get("Retry-After")?.let { retryAfter ->
                if (retryAfter.isNotEmpty()) {
                    try {
                        val retryAfterSeconds = retryAfter.toLong()
                        delayMillis =
                            (TimeUnit.SECONDS.toMillis(retryAfterSeconds) + 10).coerceAtLeast(
                                delayMillis
                            ).coerceAtMost(5_000)
                    } catch (ignored: NumberFormatException) {
                        // Ignore
                    }
                }
            }
        }
        return delayMillis
    }
}
