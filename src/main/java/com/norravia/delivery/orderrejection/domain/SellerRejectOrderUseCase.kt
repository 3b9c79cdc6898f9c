/*
 * Reuses RejectOrderUseCase's rejection submission, wired to the injected seller rejection API.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.SellerRejectionManagerApi
import javax.inject.Inject

class SellerRejectOrderUseCase @Inject constructor(
    sellerRejectionApi: SellerRejectionManagerApi
) : RejectOrderUseCase(sellerRejectionApi)
