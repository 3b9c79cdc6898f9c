/*
 * Fetches service points for an operator from the delivery API, making up to three attempts, and
 * turns each returned entry into a map item holding its id and coordinates. findPointsOfService
 * builds one request and re-executes a clone of it on each retry. Between attempts it sleeps for
 * the time retryDelayMillis derives from the attempt number and any Retry-After header. An error
 * on the third attempt, or one that defaultShouldRetry rejects, reaches the caller unchanged.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.defaultShouldRetry
import com.norravia.delivery.ui.point.PointItem
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class MapItemsUseCase(
    private val api: DeliveryApi,
) {

    class Params(
        val express: Boolean,
        val cod: COD,
        val operator: String,
    )

    enum class COD {
        TRUE, FALSE, ANY
    }

    suspend fun findPointsOfService(params: Params): List<PointItem> {
        // The COD constant's name is lowercased before sending, so ANY goes out as "any".
        val servicePointsCall = api.getPointsOfService(
            operatorCode = params.operator,
            isExpressOnly = params.express,
            cod = params.cod.name.lowercase(),
        )
        for (attempt in 0 until 3) {
            val response = try {
                // A call object can run only once, so every retry after the first executes a fresh
                // clone of the same request.
                val call = if (servicePointsCall.isExecuted) {
                    servicePointsCall.clone()
                } else {
                    servicePointsCall
                }
                call.execute().bodyOrThrow()
            } catch (e: Exception) {
                // Attempts are numbered 0 to 2, so attempt 2 is the last one, and its exception
                // propagates.
                if (attempt == 2 || !e.defaultShouldRetry()) {
                    throw e
                } else {
                    delay(retryDelayMillis(e, attempt))
                }
                continue
            }
            return response.data
                .map {
                    PointItem(
                        pointId = it.pointId,
                        latitude = it.coordinates.latitude,
                        longitude = it.coordinates.longitude,
                    )
                }
        }
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    /**
     * Only attempts 0 and 1 reach this method, which gives base waits of 0 and 100 ms. A numeric
     * Retry-After of 2 gives 2010 ms, a value of 30 is cut to 5000 ms, and a non-numeric value
     * keeps the base.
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
