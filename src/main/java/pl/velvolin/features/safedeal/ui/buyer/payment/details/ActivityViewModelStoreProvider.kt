package pl.velvolin.features.safedeal.ui.buyer.payment.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Lazily provides [ViewModelStore] that is obtained from the activity
 * that owns the viewModels via [activity].viewModelStore
 *
 * @param activity the activity that owns the viewModels
 */
internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * The store is read when invoked, so the activity must be created by then; viewModels survive
     * configuration changes through this store.
     */
    override fun invoke() = activity.viewModelStore
}
