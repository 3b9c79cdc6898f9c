/*
 * Returns the ViewModelStore of the owner resolved on first access through the lazy delegate;
 * later calls reuse that owner.
 */
package pl.norravia.myolx.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyOlxFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
