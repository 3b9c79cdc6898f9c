/*
 * Creates the reject order view model from a reject order use case and a dispatcher provider
 * resolved from the scope, taking no caller parameters.
 */
package com.norravia.delivery

import com.norravia.delivery.ui.overview.reject.RejectOrderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val rejectOrderViewModelCreator : Scope.(DefinitionParameters) -> RejectOrderViewModel = {
    RejectOrderViewModel(rejectOrderUseCase = get(), dispatcherProvider = get())
}
