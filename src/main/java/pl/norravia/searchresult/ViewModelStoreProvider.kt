/*
 * Returns the lazily resolved owner's store; the first call triggers resolution, and later calls
 * reuse the same owner.
 */
package pl.norravia.searchresult

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
