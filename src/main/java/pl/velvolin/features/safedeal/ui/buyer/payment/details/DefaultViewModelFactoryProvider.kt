package pl.velvolin.features.safedeal.ui.buyer.payment.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default [ViewModelProvider.Factory] of the activity
 *
 * @param activity the activity that owns the viewModels,
 * will be used to provide the default [ViewModelProvider.Factory]
 */
internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Reads the factory at call time, so it is obtained only when a viewModel is first requested,
     * not when this provider is built.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
