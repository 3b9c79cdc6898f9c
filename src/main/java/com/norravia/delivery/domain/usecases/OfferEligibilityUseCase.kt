/*
 * Asks the delivery API whether an offer can be delivered for a category and region, and wraps the
 * answer in the domain Result. run makes up to three attempts of one request, cloning it once it
 * has run. Between attempts it waits for the time retryDelayMillis computes from the attempt
 * number and any Retry-After header. Any exception, including one passed on from the last attempt,
 * is turned into a Failure.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.defaultShouldRetry
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class OfferEligibilityUseCase(
    private val api: DeliveryApi,
) : UseCase<EligibilityRequest, Boolean>() {

    override suspend fun run(params: EligibilityRequest): Result<Boolean> = try {
        val call = api.getOfferDeliveryEligibility(
            offerId = params.offerId,
            categoryId = params.category,
            regionId = params.region,
        )

        (0..2).forEach { attempt ->

            val response = try {
                // Each retry after the first needs a clone, because a call object executes only
                // once.
                val attemptCall = if (call.isExecuted) call.clone() else call
                attemptCall.execute().bodyOrThrow()
            } catch (e: Exception) {

                if (attempt == 2 || !e.defaultShouldRetry()) {
                    throw e
                } else {
                    delay(retryDelayMillis(e, attempt))
                }
                // forEach is inline, so this labelled return moves on to the next attempt, while
                // the plain return below leaves run with a Success.
                return@forEach
            }
            return Success(response.isEligible)
        }

        throw IllegalStateException("Unknown exception from executeWithRetry")
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * The wait is 0 ms after attempt 0 and 100 ms after attempt 1, unless a numeric Retry-After
     * raises it. For example, 3 seconds gives 3010 ms, and the result never exceeds 5000 ms.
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
