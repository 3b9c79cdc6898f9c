/*
 * Gets the confirmation view model from Koin, scoped to the given ViewModelStoreOwner so that
 * owner's store keeps it. The qualifier and parameters are passed through unchanged, and the
 * result is typed only as ViewModel.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CheckoutConfirmationViewModelProvider(
    private val activity: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return activity.getViewModel(CheckoutConfirmationViewModel::class, qualifier, parameters)
    }
}
