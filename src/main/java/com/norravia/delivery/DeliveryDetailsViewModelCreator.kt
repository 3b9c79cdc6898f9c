/*
 * Creates the delivery details view model from three scope-resolved dependencies and two values
 * that the caller passes when requesting it.
 */
package com.norravia.delivery

import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.ui.overview.details.DeliveryDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The transaction may be null, but a buyer delivery type string is required as the second
 * parameter; both go after the three injected dependencies.
 */
internal val deliveryDetailsViewModel:
    Scope.(DefinitionParameters) -> DeliveryDetailsViewModel =
    { (transaction: Transaction?, buyerDeliveryType: String) ->
        DeliveryDetailsViewModel(
            get(),
            get(),
            get(),
            transaction,
            buyerDeliveryType
        )
    }
