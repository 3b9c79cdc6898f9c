/*
 * Passes the result of creating a MarketPay order, either a create result or a payment redirect,
 * straight to the activity's handler, keeping only the activity reference.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.v2.PaymentRedirect
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOrderUseCase

internal class MarketPayOrderCreatedHandler(
    private val activity: CheckoutConfirmationActivity,
) : (Either<CreateMarketPayOrderUseCase.CreateResult, PaymentRedirect>) -> Unit {

    override fun invoke(result: Either<CreateMarketPayOrderUseCase.CreateResult, PaymentRedirect>) {
        activity.onMarketPayOrderCreated(result)
    }
}
