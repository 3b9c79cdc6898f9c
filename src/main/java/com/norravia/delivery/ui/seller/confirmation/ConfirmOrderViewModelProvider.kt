/*
 * Supplies the confirmation view model through Koin, scoped to the given ViewModelStoreOwner, so
 * calls for the same owner get that owner's stored instance; the optional qualifier and parameters
 * go to Koin unchanged.
 */
package com.norravia.delivery.ui.seller.confirmation

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfirmOrderViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConfirmOrderViewModel> {
    override fun invoke() =
        owner.getViewModel<ConfirmOrderViewModel>(qualifier, parameters)
}
