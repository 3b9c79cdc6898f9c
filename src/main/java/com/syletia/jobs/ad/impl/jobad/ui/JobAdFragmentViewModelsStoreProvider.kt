/*
 * Returns the ViewModelStore of an owner resolved lazily; the first call forces the Lazy, so the
 * owner must exist at that point.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class JobAdFragmentViewModelsStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
