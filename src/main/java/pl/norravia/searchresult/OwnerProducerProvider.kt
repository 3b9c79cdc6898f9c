/*
 * Casts whatever the producer returns to ViewModelStoreOwner, so a null or non-owner result throws
 * at the cast.
 */
package pl.norravia.searchresult

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
