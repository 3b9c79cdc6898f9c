/*
 * Creates the checkout confirmation view model as a Koin definition, combining four values the
 * caller passes at request time with use cases, a formatter, a currency lookup and dispatchers
 * resolved from the scope the lambda runs in.
 */
package com.norravia.delivery

import com.norravia.common.misc.delivery.BaseAd
import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Destructuring reads the parameters by position, so callers must pass the ad, address, service
 * point and payment method in that order, and only the payment method may be null. The currency
 * lookup is resolved only from the definition registered under the CURRENCY_MAP qualifier.
 */
internal val checkoutConfirmationViewModel:
    Scope.(DefinitionParameters) -> CheckoutConfirmationViewModel =
    {
        (ad: BaseAd,
        address: Address,
        servicePoint: ServicePoint,
        paymentMethod: PaymentMethod?)
        ->
        CheckoutConfirmationViewModel(
            ad,
            userAddress = address,
            servicePoint = servicePoint,
            paymentMethod = paymentMethod,
            createOrderUseCase = get(),
            createMarketPayOrderUseCase = get(),
            orderPriceUseCase = get(),
            formatter = get(),
            getCurrencies = get(named("CURRENCY_MAP")),
            dispatchers = get()

        )
    }
