/*
 * Declares this feature's Koin bindings: a factory for OfferEligibilityUseCase built from an
 * injected deliveryApi, and singletons for DeliveryHelper and PostMonetizationRedirection that
 * both take that use case.
 */
package com.norravia.delivery.pl.impl

import com.norravia.common.misc.delivery.DeliveryHelper
import com.norravia.common.monetization.PostMonetizationRedirection
import com.norravia.delivery.pl.impl.domain.usecases.OfferEligibilityUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

private val deliveryModule = module {
    // As a factory, each get creates a new use case, so each singleton holds its own instance.
    factory<OfferEligibilityUseCase> {
        OfferEligibilityUseCase(
            deliveryApi = get()
        )
    }

    // override = true lets this replace an earlier DeliveryHelper definition instead of failing on
    // the duplicate.
    single<DeliveryHelper>(override = true) {
        DeliveryHelperImpl(
            offerEligibilityUseCase = get()
        )
    }

    single<PostMonetizationRedirection>(override = true) {
        DeliveryPostMonetizationRedirection(
            offerEligibilityUseCase = get(),
            isDeliveryEnabled = get(qualifier = qualifier("DELIVERY_PL_ENABLED"))
        )
    }
}

internal fun getModule(): Module = deliveryModule
