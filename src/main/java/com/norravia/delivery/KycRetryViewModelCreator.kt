/*
 * Creates the KYC retry view model from a retry use case and a dispatcher provider, both resolved
 * from the Koin scope, with no caller parameters.
 */
package com.norravia.delivery

import com.norravia.delivery.ui.overview.KycRetryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val kycRetryViewModelCreator : Scope.(DefinitionParameters) -> KycRetryViewModel = {
    KycRetryViewModel(retryUseCase = get(), dispatcherProvider = get())
}
