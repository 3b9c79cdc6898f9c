package com.norravia.delivery.ui.seller.optin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt

/**
 * A Single Abstract Method for Delivery Opt-In screen view model instantiation.
 * This lambda resolves the DeliveryOptInViewModel through Koin.
 */
class DeliveryOptInActivityViewModelLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: Function0<*>?,
) : Function0<ViewModel> {
    /**
     * Resolves DeliveryOptInViewModel through the owner's ViewModelStore, so it is scoped to that
     * owner rather than to this lambda.
     */
    override fun invoke(): ViewModel = ViewModelStoreOwnerExtKt.b(owner, DeliveryOptInViewModel::class, qualifier, parameters)
}
