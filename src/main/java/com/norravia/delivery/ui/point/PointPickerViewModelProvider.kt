/*
 * Obtains PointPickerViewModel on demand through Koin, scoped to the given ViewModelStoreOwner,
 * with an optional qualifier and parameters.
 */
package com.norravia.delivery.ui.point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PointPickerViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The declared return type is plain ViewModel, so callers must cast it to reach
     * PointPickerViewModel's fields.
     */
    override operator fun invoke() = owner.getViewModel(
        PointPickerViewModel::class,
        qualifier,
        parameters
    )
}
