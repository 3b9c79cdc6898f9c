/*
 * Submits a market-pay contract through the delivery API, retrying failed calls, and maps the
 * outcome to a success or a typed failure. run tries the call up to three times; on a final HTTP
 * error it reads the error body once and classifies it with decodePaymentRedirect and
 * containsSellerIban, while any other exception becomes a generic failure.
 */
package com.norravia.delivery.domain.usecases.v2

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Contract
import com.norravia.delivery.domain.models.v2.MarketPayContract
import com.norravia.delivery.domain.models.v2.PaymentRedirect
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.defaultShouldRetry
import com.norravia.delivery.getDeliveryJson
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class MarketPayConfirmationUseCase(
    private val api: DeliveryApi
) {
    companion object

    /**
     * Returns null both for a missing body and for text that is not valid PaymentRedirect JSON, so
     * the result doubles as a test for the redirect case.
     */
    private fun decodePaymentRedirect(value: String?): PaymentRedirect? {
        if (value == null) return null
        return try {
            getDeliveryJson().decodeFromString(PaymentRedirect.serializer(), value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Case-insensitive substring match, so SELLERIBAN or sellerIban anywhere in the body both
     * match.
     */
    private fun containsSellerIban(value: String): Boolean = value.lowercase(Locale.getDefault()).contains(
        "sellerIban".lowercase(Locale.getDefault())
    )

    suspend fun run(contract: MarketPayContract): Either<ContractFailure, Contract> {
        return try {
            val call = api.createContractV2(contract)
            val times = 3
            val initialDelay = 100L
            // Retries with a quadratic backoff, honouring the Retry-After header when present
            for (attempt in 0 until times) {
                // Attempt 0 waits 0 ms and attempt 1 waits 100 ms before retrying; a third failure
                // is rethrown instead.
                var delayMillis = attempt * attempt * initialDelay
                val response = try {
                    // A Retrofit Call runs only once, so later attempts execute a clone.
                    val currentCall = if (call.isExecuted) call.clone() else call
                    currentCall.execute().bodyOrThrow()
                } catch (e: Exception) {
                    if (attempt == times - 1 || !defaultShouldRetry(e)) throw e
                    if (e is HttpException) {
                        val retryAfter = e.response()?.headers()?.get("Retry-After")
                        if (!retryAfter.isNullOrEmpty()) {
                            try {
                                // Retry-After is read as whole seconds: "2" gives 2010 ms, and
                                // "10" gives 10010, clamped to 5000; a non-numeric value keeps the
                                // backoff delay.
                                delayMillis = (TimeUnit.SECONDS.toMillis(retryAfter.toLong()) + 10)
                                    .coerceAtLeast(initialDelay)
                                    .coerceAtMost(5000L)
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                    }
                    delay(delayMillis)
                    continue
                }
                return Either.Success(response)
            }
            throw IllegalStateException("Unknown exception from executeWithRetry")
        } catch (e: Exception) {
            if (e !is HttpException) return Either.Failure(ContractFailure.GenericError)

            val content = e.response()?.errorBody()?.string()
                ?: return Either.Failure(ContractFailure.GenericError)
            val paymentRedirect = decodePaymentRedirect(content)

            // A 403 wins over any body content, and a redirect body wins over an IBAN mention.
            when {
                e.code() == 403 -> Either.Failure(ContractFailure.Forbidden)
                paymentRedirect != null -> Either.Failure(ContractFailure.Redirect(paymentRedirect.data.url))
                containsSellerIban(content) -> Either.Failure(ContractFailure.IbanRequired)
                else -> Either.Failure(ContractFailure.GenericError)
            }
        }
    }
}
