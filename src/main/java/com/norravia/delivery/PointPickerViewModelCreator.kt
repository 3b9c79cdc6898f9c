/*
 * Creates the point picker view model from three caller-supplied values plus dispatchers and a map
 * items use case resolved from the Koin scope.
 */
package com.norravia.delivery

import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.ui.point.PointPickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so callers must pass the seller flag, the operator filter list
 * and the optional payment method in this order.
 */
internal val pointPickerViewModel: Scope.(DefinitionParameters) -> PointPickerViewModel =
    { (isSeller: Boolean, filterByOperator: List<String>, paymentMethod: PaymentMethod?) ->
        PointPickerViewModel(
            isSeller = isSeller,
            filterByOperator = filterByOperator,
            paymentMethod = paymentMethod,
            dispatchers = get(),
            mapItemsUseCase = get()
        )
    }
