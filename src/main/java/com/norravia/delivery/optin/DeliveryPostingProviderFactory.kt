/*
 * Injectable factory that makes a DeliveryPostingProviderImpl for a given ViewModelStoreOwner,
 * bound to DeliveryPostingProvider.Factory in DeliveryOptInModule.
 */
package com.norravia.delivery.optin

import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject

class DeliveryPostingProviderFactory @Inject constructor() : DeliveryPostingProvider.Factory {
    override fun create(viewModelStoreOwner: ViewModelStoreOwner): DeliveryPostingProvider {
        // Each call returns a new provider, and this factory keeps no cache.
        return DeliveryPostingProviderImpl(viewModelStoreOwner)
    }
}
