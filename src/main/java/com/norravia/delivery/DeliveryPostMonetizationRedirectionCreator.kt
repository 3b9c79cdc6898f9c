/*
 * Provides the PostMonetizationRedirection interface by building the delivery implementation,
 * resolving an offer eligibility use case from the scope.
 */
package com.norravia.delivery

import com.norravia.common.monetization.PostMonetizationRedirection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The enabled flag is resolved only from the definition qualified DELIVERY_PL_ENABLED, not by type
 * alone.
 */
internal val deliveryPostMonetizationRedirectionCreator:
    Scope.(DefinitionParameters) -> PostMonetizationRedirection = {
    DeliveryPostMonetizationRedirection(
        offerEligibilityUseCase = get(),
        deliveryEnabled = get(named("DELIVERY_PL_ENABLED"))
    )
}
