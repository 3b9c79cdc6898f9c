/*
 * Groups the next-fulfillment data use case into one injectable holder.
 */
package com.norravia.delivery.returns.domain.usecase

import javax.inject.Inject

internal data class NextFulfillmentUseCase @Inject constructor(
    val getFulfillmentNextData: GetFulfillmentNextDataUseCase
)
