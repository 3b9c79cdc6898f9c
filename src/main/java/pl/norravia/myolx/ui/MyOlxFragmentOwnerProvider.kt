/*
 * Wraps an owner-producing lambda; each invocation calls the lambda again without caching the
 * result.
 */
package pl.norravia.myolx.ui

import androidx.lifecycle.ViewModelStoreOwner

class MyOlxFragmentOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
