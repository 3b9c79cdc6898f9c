/*
 * Declares suspend calls that load a return's details and payment link and send seller or buyer
 * confirmation, each wrapped in Result; only the seller call carries a price.
 */
package com.norravia.delivery.returns.domain

import com.norravia.delivery.returns.data.model.Payment
import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.data.model.Return

interface ReturnRepository {
    suspend fun getReturnDetails(returnId: String): Result<Return>
    suspend fun getPaymentLink(returnId: String): Result<Payment>
    suspend fun submitSellerConfirmation(returnId: String, price: PriceComposite): Result<Unit>
    suspend fun submitBuyerConfirmation(returnId: String): Result<Unit>
}
