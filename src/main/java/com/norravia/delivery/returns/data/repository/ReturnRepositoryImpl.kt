/*
 * Forwards each repository call to the injected ReturnsApi inside runCatching, so any exception
 * the call throws comes back as a failed Result rather than propagating.
 */
package com.norravia.delivery.returns.data.repository

import com.norravia.delivery.returns.data.model.Payment
import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.SellerConfirmationPayload
import com.norravia.delivery.returns.data.remote.ReturnsApi
import com.norravia.delivery.returns.domain.ReturnRepository
import javax.inject.Inject

internal class ReturnRepositoryImpl @Inject constructor(
    private val api: ReturnsApi,
) : ReturnRepository {

    /**
     * Returns only the response's data field; an exception while reading it also becomes a
     * failure.
     */
    override suspend fun getPaymentLink(returnId: String): Result<Payment> =
        runCatching { api.getPaymentLink(returnId).data }

    override suspend fun getReturnDetails(returnId: String): Result<Return> =
        runCatching { api.getReturnDetails(returnId).data }

    /**
     * Success only means the call did not throw.
     */
    override suspend fun submitBuyerConfirmation(returnId: String): Result<Unit> =
        runCatching { api.submitBuyerConfirmation(returnId) }

    /**
     * The price is sent wrapped in a SellerConfirmationPayload.
     */
    override suspend fun submitSellerConfirmation(returnId: String, price: PriceComposite): Result<Unit> =
        runCatching { api.submitSellerConfirmation(returnId, SellerConfirmationPayload(price)) }
}
