/*
 * Checks whether an offer can be delivered for a given buyer and seller, and reduces the API's
 * eligibility response to one Boolean inside a DeliveryResult. Any Exception from the call,
 * executeWithRetry or unwrapBody becomes Failure. Success(false) therefore comes only from a
 * response body whose isEligible is false, never from a failed request.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.DeliveryResult
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.UseCase
import com.norravia.delivery.pl.impl.domain.models.OfferEligibility
import com.norravia.delivery.pl.impl.extensions.unwrapBody

internal class OfferEligibilityUseCase(
    private val api: DeliveryApi
) : UseCase<EligibilityParams, Boolean>() {

    override suspend fun run(
        params: EligibilityParams
    ): DeliveryResult<Boolean> {
        return try {
            // The arguments are positional, so they must stay in the order offerId, buyerId,
            // sellerId to match getOfferDeliveryEligibility.
            val response = executeWithRetry(
                api.getOfferDeliveryEligibility(
                    params.offerId, params.buyerId, params.sellerId
                )
            )
            // The explicit type argument fixes the body type as OfferEligibility, because nothing
            // else here lets it be inferred.
            val responseBody = response.unwrapBody<OfferEligibility>()
            Success(responseBody.isEligible)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
