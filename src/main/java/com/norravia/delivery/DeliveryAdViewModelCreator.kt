/*
 * Creates the delivery ad view model from an ad given by the caller, plus nine dependencies taken
 * from the Koin scope.
 */
package com.norravia.delivery

import com.norravia.common.misc.delivery.BaseAd
import com.norravia.delivery.ui.buyer.ad.DeliveryAdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The second argument comes from the CURRENCY_MAP-qualified definition; the other eight get()
 * calls each resolve by the type of their constructor parameter.
 */
internal val deliveryAdViewModel: Scope.(DefinitionParameters) -> DeliveryAdViewModel =
    { (ad: BaseAd) ->
        DeliveryAdViewModel(ad,
            get(named("CURRENCY_MAP")),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
