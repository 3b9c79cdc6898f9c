/*
 * Submits a MarketPay contract through the delivery API with retry and returns the created
 * Contract, or maps the failure to a DeliveryContractError. HTTP errors are classified in a fixed
 * order: status 403 means blocked, a body that decodes as PaymentRedirect means a KYC redirect, a
 * body that mentions the seller IBAN field means an IBAN error, and anything else is generic.
 * Coroutine cancellation is rethrown rather than mapped.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2

import com.norravia.common.extensions.getHttpErrorBody
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.models.v2.MarketPayContract
import com.norravia.delivery.pl.impl.domain.models.v2.PaymentRedirect
import com.norravia.delivery.pl.impl.extensions.bodyOrThrow
import com.norravia.delivery.pl.impl.extensions.executeWithRetry
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

@ViewModelScoped
class MarketPayConfirmationUseCase @Inject constructor(
    private val api: DeliveryApi,
) {

    companion object {
        private const val ERROR_CODE_403 = 403
        /**
         * This name is matched case-insensitively anywhere in the raw error body, not as a parsed
         * field.
         */
        const val FIELD_SELLER_IBAN = "sellerIban"
    }

    /**
     * Any decode failure yields null, so a malformed body falls through to the later checks.
     */
    private fun getAsPaymentRedirection(errorJson: String?): PaymentRedirect? {
        return if (errorJson == null) {
            null
        } else {
            try {
                deliveryJson.decodeFromString<PaymentRedirect>(errorJson)
            } catch (e: Throwable) {
                null
            }
        }
    }

    private fun isIbanError(errorJson: String?): Boolean {
        // Both sides are lowercased, so a body containing "SELLERIBAN" also matches.
        return errorJson?.lowercase()?.contains(FIELD_SELLER_IBAN.lowercase()) ?: false
    }

    /**
     * A non-null forceRedirectUrl replaces the URL taken from the redirect body. It has no effect
     * on any other error kind.
     */
    suspend fun run(
        contract: MarketPayContract,
        forceRedirectUrl: String? = null,
    ): Either<DeliveryContractError, Contract> {
        // Any throwable other than cancellation, including a missing body from bodyOrThrow, ends as
        // a Left rather than propagating.
        return try {
            val response = api.createContractV2(contract).executeWithRetry()
            Either.Right(response.bodyOrThrow())
        } catch (ex: CancellationException) {
            // Rethrown so that cancellation is not swallowed by the catch-all below.
            throw ex
        } catch (ex: Throwable) {
            if (ex is HttpException) {
                val errorJson = ex.getHttpErrorBody()
                val paymentRedirection = getAsPaymentRedirection(errorJson)
                // 403 is checked first, so a 403 whose body is a payment redirect still yields
                // Blocked.
                when {
                    // blocked users return 403 on creating a contract request
                    ex.code() == ERROR_CODE_403 -> Either.Left(DeliveryContractError.Blocked)
                    paymentRedirection != null -> Either.Left(
                        DeliveryContractError.KycRedirect(
                            forceRedirectUrl ?: paymentRedirection.data.url
                        )
                    )
                    isIbanError(errorJson) -> Either.Left(DeliveryContractError.IbanError)
                    else -> Either.Left(DeliveryContractError.GenericError)
                }
            } else {
                // Failures that are not HTTP errors have no error body to inspect, so they always
                // map to GenericError.
                Either.Left(DeliveryContractError.GenericError)
            }
        }
    }
}
