/*
 * Returns creation extras: the optional producer's non-null result if present, otherwise the
 * lazily resolved owner's default extras, or CreationExtras.Empty when that owner has no default
 * factory support.
 */
package pl.norravia.myolx.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MyOlxFragmentCreationExtrasCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        if (extras != null) {
            return extras
        }

        // Touching the lazy value here resolves the owner on first use only.
        val owner = ownerDelegate.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras

        } else {
            CreationExtras.Empty
        }
    }
}
