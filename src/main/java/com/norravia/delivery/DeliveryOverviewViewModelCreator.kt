/*
 * Creates the delivery overview view model from an optional selected ad id, resolving the
 * transactions use case, dispatchers and transaction utility from the scope.
 */
package com.norravia.delivery

import com.norravia.delivery.ui.overview.DeliveryOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A null ad id is accepted and passed through unchanged.
 */
internal val deliveryOverviewViewModel: Scope.(DefinitionParameters) -> DeliveryOverviewViewModel =
    { (selectedAdId: String?) ->
        DeliveryOverviewViewModel(
            selectedAdId,
            transactionsUseCase = get(),
            dispatchers = get(),
            transactionUtil = get()
        )
    }
