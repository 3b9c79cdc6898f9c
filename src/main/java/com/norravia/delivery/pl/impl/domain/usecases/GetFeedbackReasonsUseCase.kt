/*
 * Fetches the feedback reasons from the delivery API and returns a DeliveryResult, so callers get
 * Success with the unwrapped body or Failure holding any Exception, never a thrown exception.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.DeliveryResult
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.models.FeedbackReasons
import com.norravia.delivery.pl.impl.extensions.unwrapBody

internal open class GetFeedbackReasonsUseCase(
    private val api: DeliveryApi
) {
    /**
     * Takes no parameters and, unlike the other use cases here, does not extend UseCase.
     */
    open suspend fun run(): DeliveryResult<FeedbackReasons> {
        return try {
            val response = executeWithRetry(api.getFeedbackReasons())
            Success(response.unwrapBody())
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
