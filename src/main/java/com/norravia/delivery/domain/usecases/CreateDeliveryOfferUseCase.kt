/*
 * Sends an offer for an advert to the delivery API and returns an Either holding either the
 * response body or an OfferError that separates network failures from all other errors. The advert
 * id and attributes from the OfferRequest are copied into a new Offer whose first argument is null
 * before the call is made and retried through executeWithRetry.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.data.remote.NetworkErrors
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Offer
import com.norravia.delivery.domain.usecases.v2.OfferError
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

class CreateDeliveryOfferUseCase(private val api: DeliveryApi) {

    suspend fun run(
        request: OfferRequest
    ): Either<OfferError, Offer> = try {
        val response = api.createOffer(
            Offer(null, adId = request.advertId, attributes = request.attributes)
        ).executeWithRetry()
        Either.Success(response.bodyOrThrow())
    } catch (e: Exception) {
        // Any Exception from the call, its retries or reading the body ends up here, and only
        // those that NetworkErrors recognises map to Network.
        if (NetworkErrors.isNetworkError(e)) {
            Either.Failure(OfferError.Network)
        } else {
            Either.Failure(OfferError.Unknown)
        }
    }

    /**
     * Fields are given through the constructor and default to null.
     */
    class OfferRequest(advertId: String? = null, attributes: List<String>? = null) {
        var advertId: String? = advertId
            private set
        var attributes: List<String>? = attributes
            private set
    }
}
