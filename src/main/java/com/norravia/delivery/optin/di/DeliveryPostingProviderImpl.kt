/*
 * Supplies the delivery opt-in view model and its Compose widget, both bound to the given
 * ViewModelStoreOwner. The view model is created on first access and then reused.
 */
package com.norravia.delivery.optin.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norravia.delivery.optin.DeliveryOptInViewModel
import com.norravia.delivery.optin.DeliveryPostingProvider
import com.norravia.delivery.optin.PostDeliveryViewModel
import com.norravia.delivery.optin.ui.DeliveryOptInWidget

internal class DeliveryPostingProviderImpl(
    private val viewModelStoreOwner: ViewModelStoreOwner
): DeliveryPostingProvider {
    override val viewModel: PostDeliveryViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[DeliveryOptInViewModel::class.java]
    }

    @Composable
    override fun Widget() {
        // The cast holds because the lazy getter only ever returns a DeliveryOptInViewModel.
        val viewModel = viewModel as DeliveryOptInViewModel
        DeliveryOptInWidget(viewModel = viewModel)
    }
}
