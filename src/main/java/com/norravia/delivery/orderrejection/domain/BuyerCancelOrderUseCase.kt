/*
 * Reuses RejectOrderUseCase's rejection submission, wired to the injected buyer cancellation API
 * instead of the seller one.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.BuyerCancellationManagerApi
import javax.inject.Inject

class BuyerCancelOrderUseCase @Inject constructor(
    sellerRejectionApi: BuyerCancellationManagerApi
) : RejectOrderUseCase(sellerRejectionApi)
