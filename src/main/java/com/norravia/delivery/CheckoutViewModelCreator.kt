/*
 * Creates the checkout view model from an ad and an optional payment method given by the caller,
 * with the remaining dependencies taken from the Koin scope.
 */
package com.norravia.delivery

import com.norravia.common.misc.delivery.BaseAd
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.ui.buyer.checkout.CheckoutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The four unqualified get() calls each resolve by the type of the constructor parameter in that
 * position, and the last argument must come from the CURRENCY_MAP-qualified definition.
 */
internal val checkoutViewModel : Scope.(DefinitionParameters) -> CheckoutViewModel =
    { (ad: BaseAd, paymentMethod: PaymentMethod?) ->
        CheckoutViewModel(
            ad,
            paymentMethod,
            get(),
            get(),
            get(),
            get(),
            get(named("CURRENCY_MAP"))
        )
    }
