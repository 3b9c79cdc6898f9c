/*
 * Binds DeliveryHelper to DeliveryHelperImpl, built with one dependency from the scope, so lookups
 * by the interface type return this implementation.
 */
package com.norravia.delivery

import com.norravia.common.misc.delivery.DeliveryHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val deliveryHelperCreator : Scope.(DefinitionParameters) -> DeliveryHelper = {
    DeliveryHelperImpl(get())

}
