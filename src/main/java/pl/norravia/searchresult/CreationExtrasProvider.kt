/*
 * Supplies CreationExtras for ViewModel creation; the lazy owner is only resolved when the
 * producer is missing or returns null.
 */
package pl.norravia.searchresult

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Explicit extras win; otherwise fall back to the owner's defaults
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without default-factory support yield empty extras, so this never
                    // returns null.
                    CreationExtras.Empty
                }
            }
    }
}
