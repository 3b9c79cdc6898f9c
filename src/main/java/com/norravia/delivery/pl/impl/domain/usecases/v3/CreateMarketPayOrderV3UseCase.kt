/*
 * Places a market-pay order for an offer through the delivery API and returns an Either: a
 * PaymentRedirect on success or an OrderError. run builds the remote call and hands it to
 * executeWithRetry, which executes it synchronously inside a suspend function and retries failures
 * that defaultShouldRetry accepts. run then maps whatever exception is left to an error case. Only
 * HTTP 409 and 400 responses are classified by reading the error body text, and everything else
 * becomes GenericError.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v3

import android.os.Parcelable
import com.norravia.common.util.Mockable
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.FormErrorResponseV3
import com.norravia.delivery.pl.impl.data.remote.getAsFormErrorsV3
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.v2.PaymentRedirect
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.extensions.bodyOrThrow
import com.norravia.delivery.pl.impl.extensions.defaultShouldRetry
import com.norravia.delivery.pl.impl.extensions.unitOrThrow
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

@ViewModelScoped
@Mockable
class CreateMarketPayOrderV3UseCase @Inject constructor(
    private val api: DeliveryApi,
) {

    companion object {
        private const val SELLER_ACCOUNT_BLOCKED = "SELLER_ACCOUNT_BLOCKED"
        private const val PAYMENT_ALREADY_EXISTS = "PAYMENT_ALREADY_EXISTS"
        private const val OFFER_ALREADY_ORDERED = "OFFER_ALREADY_ORDERED"

        /**
         * With attempt squared times 100 ms, the waits are 0 ms after the first failure and 100 ms
         * after the second, and the third failure is rethrown.
         */
        private const val MAX_ATTEMPTS = 3
        private const val INITIAL_RETRY_DELAY_MS = 100L
        /**
         * This limits only delays taken from a Retry-After header.
         */
        private const val MAX_RETRY_DELAY_MS = 5000L
    }

    sealed class OrderError {
        object GenericError : OrderError()
        object AccountBlockedError : OrderError()
        object OfferReservedError : OrderError()

        @Parcelize
        data class FormValidationError(val errors: List<FormErrorResponseV3.FieldErrorV3>?) : OrderError(), Parcelable
    }

    suspend fun run(params: Params): Either<OrderError, PaymentRedirect> {
        return try {
            Either.Right(api.createOrderV3(params.offerV3).executeWithRetry().bodyOrThrow())
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as GenericError.
            throw e
        } catch (e: Exception) {
            Either.Left(
                when (e) {
                    is HttpException -> {
                        // The body stream can be read only once, so it is captured here and reused
                        // by each check below.
                        val errorBody = e.response()?.errorBody()?.string()
                        when {
                            errorBody == null -> OrderError.GenericError
                            // The blocked-account check comes first, so a 409 body matching both
                            // strings yields AccountBlockedError, and a 409 matching neither falls
                            // through to GenericError.
                            e.code() == 409 && isSellerAccountBlocked(errorBody) -> OrderError.AccountBlockedError
                            e.code() == 409 && isOfferReserved(errorBody) -> OrderError.OfferReservedError
                            e.code() == 400 -> OrderError.FormValidationError(errorBody.getAsFormErrorsV3())
                            else -> OrderError.GenericError
                        }
                    }

                    else -> OrderError.GenericError
                }
            )
        }
    }

    // Executes the call up to MAX_ATTEMPTS times with quadratic backoff, honouring Retry-After on HTTP errors
    private suspend fun <T> Call<T>.executeWithRetry(): Response<T> {
        for (attempt in 0 until MAX_ATTEMPTS) {
            var delayMillis = attempt * attempt * INITIAL_RETRY_DELAY_MS
            try {
                // A Retrofit Call can be executed only once, so each retry runs a fresh clone.
                val call = if (isExecuted) clone() else this
                return call.execute().also { it.unitOrThrow() }
            } catch (e: Exception) {
                if (attempt == MAX_ATTEMPTS - 1 || !defaultShouldRetry(e)) {
                    throw e
                }
                if (e is HttpException) {
                    val retryAfter = e.response()?.headers()?.get("Retry-After")
                    if (!retryAfter.isNullOrEmpty()) {
                        try {
                            // For example, Retry-After "2" gives 2010 ms and "30" gives 30010 ms,
                            // which is capped to 5000. A non-numeric value keeps the quadratic
                            // delay.
                            delayMillis = (TimeUnit.SECONDS.toMillis(retryAfter.toLong()) + 10)
                                .coerceAtLeast(INITIAL_RETRY_DELAY_MS)
                                .coerceAtMost(MAX_RETRY_DELAY_MS)
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                }
                delay(delayMillis)
            }
        }
        // This is reached only if MAX_ATTEMPTS is not positive, because the last iteration either
        // returns or rethrows.
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }

    /**
     * This is a case-insensitive substring match anywhere in the raw body.
     */
    private fun isSellerAccountBlocked(body: String) = body.contains(SELLER_ACCOUNT_BLOCKED, ignoreCase = true)

    private fun isOfferReserved(body: String) =
        body.contains(PAYMENT_ALREADY_EXISTS, ignoreCase = true) ||
                body.contains(OFFER_ALREADY_ORDERED, ignoreCase = true)

    class Params(
        val offerV3: OfferV3
    )
}
