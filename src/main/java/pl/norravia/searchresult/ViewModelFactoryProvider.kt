/*
 * Chooses the ViewModel factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default. Reading the lazy owner here forces it to resolve.
 */
package pl.norravia.searchresult

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                (owner.defaultViewModelProviderFactory as? ViewModelProvider.Factory)
            } else {
                // Null here makes the elvis operator fall back to the fragment's factory.
                null
            }
        } ?: fragment.defaultViewModelProviderFactory
    }
}
