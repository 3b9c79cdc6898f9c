/*
 * Resolves CheckoutViewModel through Koin for a given ViewModelStoreOwner, passing the stored
 * qualifier and parameters on each invoke, so the owner's ViewModelStore decides whether an
 * existing instance is reused.
 */
package com.norravia.delivery.ui.buyer.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CheckoutViewModelProvider(private val owner: ViewModelStoreOwner,
                                         private val qualifier: Qualifier?,
                                         private val parameters: ParametersDefinition?) {

    operator fun invoke(): ViewModel = owner.getViewModel(CheckoutViewModel::class, qualifier,
        parameters)
}
