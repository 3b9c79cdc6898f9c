package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.data.remote.NetworkErrors
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Offer
import com.norravia.delivery.domain.usecases.v2.OfferError
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

/**
 * Turns a delivery offer request into an Offer, reporting failures as OfferError instead of
 * throwing.
 */
class CreateDeliveryOfferUseCase(private val api: DeliveryApi) {

    suspend fun run(
        request: OfferRequest
    ): Either<OfferError, Offer> = try {
        // The id is sent as null.
        val response = api.createOffer(
            Offer(null, adId = request.advertId, attributes = request.attributes)
        ).executeWithRetry()
        Either.Success(response.bodyOrThrow())
    } catch (e: Exception) {
        // Only network failures map to Network; any other exception, including a failed body read,
        // becomes Unknown.
        if (NetworkErrors.isNetworkError(e)) {
            Either.Failure(OfferError.Network)
        } else {
            Either.Failure(OfferError.Unknown)
        }
    }

    /**
     * Fields can only be set inside this class, so callers outside it always pass nulls.
     */
    class OfferRequest {
        var advertId: String? = null
            private set
        var attributes: List<String>? = null
            private set
    }
}
