package com.norravia.delivery.optin

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The delivery opt-in widget of the posting form with its view model, made per form by [Factory].
 */
interface DeliveryPostingProvider {

    val viewModel: PostDeliveryViewModel

    @Composable
    fun Widget()

    interface Factory {
        fun create(viewModelStoreOwner: ViewModelStoreOwner): DeliveryPostingProvider
    }
}
