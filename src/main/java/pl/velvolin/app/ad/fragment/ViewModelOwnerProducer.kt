/*
 * Wraps an owner-producing lambda and calls it again on each invocation, caching nothing itself.
 */
package pl.velvolin.app.ad.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
