/*
 * Creates the seller opt-in view model from a referrer string passed by the caller and two
 * dependencies from the scope.
 */
package com.norravia.delivery

import com.norravia.delivery.ui.seller.optin.DeliveryOptInViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The referrer is read as the first parameter and must be a non-null String.
 */
internal val deliveryOptInViewModel: Scope.(DefinitionParameters) -> DeliveryOptInViewModel =
    { (referrer: String) ->
        DeliveryOptInViewModel(referrer, get(), get())
    }
