/*
 * Creates a market-pay order for an offer and turns the outcome into either a payment redirect or
 * a typed failure. run builds the request from OrderParams and executes the Retrofit call in a
 * bounded retry loop. When the call finally throws, the exception is classified: non-HTTP errors
 * and missing error bodies become UnknownError, some 409 codes map to SellerBlocked or
 * AlreadyOrdered, and any other error body that decodes as a PaymentRedirect still counts as
 * success.
 */
package com.norravia.delivery.domain.usecases.v2

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.v2.MarketPayOrder
import com.norravia.delivery.domain.models.v2.PaymentRedirect
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.defaultShouldRetry
import com.norravia.delivery.getDeliveryJson
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class CreateMarketPayOrderUseCase(private val api: DeliveryApi) {

    /**
     * Failure cases returned by run; a successful order is carried as a PaymentRedirect instead.
     */
    sealed class CreateResult {
        object SellerBlocked : CreateResult()
        object UnknownError : CreateResult()
        object AlreadyOrdered : CreateResult()
    }

    suspend fun run(
        params: OrderParams
    ): Either<CreateResult, PaymentRedirect> {

        // Build the request body
        val body = MarketPayOrder(
            offerId = params.offerId,
            addressId = params.addressId,
            destinationStationId = params.destinationStationId,
            originSchema = "https://delivery.example"
        )

        // Every exception that escapes the retry loop, including the rethrow from the last
        // attempt, lands in the outer catch below for classification.
        try {
            // Create entity
            val call = api.createOrderV2(body)

            // Execute with retry: up to 3 attempts, backoff of attempt^2 * 100 ms,
            // or the server's Retry-After value (clamped to 100..5000 ms)
            val maxAttempts = 3
            val baseDelayMillis = 100L
            var attempt = 0
            while (true) {
                if (attempt >= maxAttempts) {
                    throw IllegalStateException("Unknown exception from executeWithRetry")
                }
                // Backoff grows with the attempt index: a failure at attempt 0 waits 0 ms and a
                // failure at attempt 1 waits 100 ms, while a failure at attempt 2 is rethrown
                // instead of delayed.
                var delayMillis = attempt * attempt * baseDelayMillis
                val response =
                    try {
                        val callClone =
                            if (call.isExecuted) call.clone() else call
                        callClone.execute().bodyOrThrow()
                    } catch (e: Exception) {
                        if (attempt == maxAttempts - 1 || !defaultShouldRetry(e)) {
                            throw e
                        }
                        if (e is HttpException) {
                            val retryAfter = e.response()?.headers()?.get("Retry-After")
                            if (!retryAfter.isNullOrEmpty()) {
                                try {
                                    // Example: a Retry-After of "2" gives 2010 ms, "0" gives 100
                                    // ms after the lower clamp, and "30" gives 5000 ms; a
                                    // non-numeric value such as an HTTP date keeps the computed
                                    // backoff.
                                    delayMillis = (TimeUnit.SECONDS.toMillis(retryAfter.toLong()) + 10)
                                        .coerceAtLeast(baseDelayMillis)
                                        .coerceAtMost(5000L)
                                } catch (ignored: NumberFormatException) {
                                    // keep the computed backoff
                                }
                            }
                        }
                        delay(delayMillis)
                        attempt++
                        continue
                    }
                // A successful body is returned as the payment redirect.
                return Either.Success(response)
                break
            }
        } catch (ex: Exception) {

            if (ex !is HttpException) return Either.Failure(
                CreateResult.UnknownError
            )

            // Reading the error body consumes it, so it is read once here and the same string is
            // reused by every check below.
            val errorBody = ex.response()?.errorBody()?.string()
            if (errorBody == null) {
                return Either.Failure(CreateResult.UnknownError)
            }

            //Seller blocked
            if (ex.code() == 409 && errorBody.lowercase().contains(
                    "SELLER_ACCOUNT_BLOCKED".lowercase()
                )
            ) {
                // Matching ignores case, and this check runs first, so a 409 body that contains
                // both this code and an already-ordered code yields SellerBlocked.
                return Either.Failure(CreateResult.SellerBlocked)
            }

            // Already ordered or payment exists
            if (ex.code() == 409 &&
                errorBody.lowercase().contains("PAYMENT_ALREADY_EXISTS".lowercase()) or
                errorBody.lowercase().contains("OFFER_ALREADY_ORDERED".lowercase())
            ) {
                return Either.Failure(CreateResult.AlreadyOrdered)
            }

            // Try to parse PaymentRedirect
            val redirect = parseRedirect(errorBody)
            if (redirect != null) {
                return Either.Success(redirect)
            }
        }

        // Fallback
        return Either.Failure(CreateResult.UnknownError)
    }

    /**
     * Returns null for a null input or for any decoding failure, so the caller only needs a null
     * check before treating the body as a redirect.
     */
    private fun parseRedirect(raw: String?): PaymentRedirect? {
        return raw?.let {
            try {
                getDeliveryJson().decodeFromString(PaymentRedirect.serializer(), it)
            } catch (e: Exception) {
                null
            }
        }
    }

    class OrderParams(
        val offerId: String,
        val addressId: String,
        val destinationStationId: String
    )

    companion object
}
