/*
 * Koin definition that builds the delivery offer use case from a single scope dependency and
 * ignores any passed parameters.
 */
package com.norravia.delivery

import com.norravia.delivery.domain.usecases.CreateDeliveryOfferUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val createDeliveryOfferUseCase : Scope.(DefinitionParameters) -> CreateDeliveryOfferUseCase = {
    CreateDeliveryOfferUseCase(get())
}
