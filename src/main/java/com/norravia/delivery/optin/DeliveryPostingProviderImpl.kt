/*
 * Exposes the delivery opt-in widget and its view model, fetched lazily from the store owner so
 * the widget and callers share one instance.
 */
package com.norravia.delivery.optin

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norravia.delivery.optin.ui.DeliveryOptInWidget

internal class DeliveryPostingProviderImpl(private val viewModelStoreOwner: ViewModelStoreOwner) :
    DeliveryPostingProvider {
    @Composable
    override fun Widget() {
        // The cast holds because the lazy getter below only returns DeliveryOptInViewModel.
        DeliveryOptInWidget(viewModel as DeliveryOptInViewModel)
    }

    override val viewModel: PostDeliveryViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(DeliveryOptInViewModel::class.java)
    }
}
