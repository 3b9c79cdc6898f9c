/*
 * Wraps a lambda that produces an owner as a function object; every call runs the producer again.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import androidx.lifecycle.ViewModelStoreOwner

class JobAdFragmentViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
