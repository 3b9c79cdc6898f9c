/*
 * Asks the delivery API to retry a KYC check and returns the resulting KycStatus on success. When
 * the call throws an HTTP error, its error body is decoded as a KycRedirect and its URL is
 * reported as a Redirect failure. Any other failure, or an error body that does not decode,
 * becomes GenericError.
 */
package com.norravia.delivery.domain.usecases.v2

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.v2.KycRedirect
import com.norravia.delivery.domain.models.v2.KycRetry
import com.norravia.delivery.domain.models.v2.KycStatus
import com.norravia.delivery.getDeliveryJson
import retrofit2.HttpException

class KycRetryUseCase(
    private val api: DeliveryApi,
) {
    sealed class KycResult {
        object GenericError : KycResult()
        class Redirect(val url: String) : KycResult()
    }


    /** Tries to parse a KycRedirect from HTTP error body. */
    private fun parseKycRedirect(ex: HttpException): KycRedirect? {
        // A missing response or error body yields null, as does any decoding exception below, so
        // run falls back to GenericError.
        val raw = ex.response()?.errorBody()?.string() ?: return null

        return try {
            getDeliveryJson().decodeFromString(KycRedirect.serializer(), raw)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun run(): Either<KycResult, KycStatus> {

        val body = KycRetry(originSchema = "https://delivery.example")

        return try {
            val rawStatus: KycStatus = api.retryKyc(body)

            Either.Success(rawStatus)

        } catch (ex: Exception) {

            // A failure that is not an HttpException is reported as a generic error
            if (ex !is HttpException) {
                return Either.Failure(KycResult.GenericError)
            }

            // Try to parse redirect
            return parseKycRedirect(ex)
                ?.let { Either.Failure(KycResult.Redirect(it.data.url)) }
                ?: Either.Failure(KycResult.GenericError)
        }
    }

    companion object
}
