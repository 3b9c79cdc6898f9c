/*
 * Loads one offer's details for the string passed in. The API call goes through executeWithRetry
 * and then unwrapBody. Any Exception from these steps is returned as Failure instead of being
 * thrown.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.DeliveryResult
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.UseCase
import com.norravia.delivery.pl.impl.domain.models.OfferDetails
import com.norravia.delivery.pl.impl.extensions.unwrapBody

internal open class GetOfferUseCase(
    private val api: DeliveryApi
) : UseCase<String, DeliveryResult<OfferDetails>>() {

    /**
     * params goes to api.getOffer unchanged and is not checked here, so an empty string is sent as
     * it is.
     */
    override suspend fun run(params: String): DeliveryResult<OfferDetails> {
        return try { Success(executeWithRetry(api.getOffer(params)).unwrapBody()) } catch (e: Exception) { Failure(e) }
    }
}
