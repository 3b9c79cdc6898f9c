/*
 * Creates the seller's order confirmation view model from one transaction passed by the caller,
 * resolving dispatchers and four use cases from the Koin scope.
 */
package com.norravia.delivery

import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.ui.seller.confirmation.ConfirmOrderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The transaction must be the first parameter supplied when this definition is requested, because
 * destructuring reads it by position.
 */
internal val confirmOrderViewModel: Scope.(DefinitionParameters) -> ConfirmOrderViewModel =
    { (transaction: Transaction) ->
        ConfirmOrderViewModel(
            transaction = transaction,
            dispatchers = get(),
            userContactUseCase = get(),
            confirmOrderUseCase = get(),
            marketPayConfirmationUseCase = get(),
            createAddressUseCase = get()
        )
    }
