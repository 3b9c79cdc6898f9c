/*
 * Adapts the fragment into a function that returns its view lifecycle owner on each call.
 */
package pl.norravia.homefeed.ui

import androidx.lifecycle.LifecycleOwner

internal class AdsListLifecycleOwnerReference(private val receiver: HomeAdListFragment) :
    Function0<LifecycleOwner> {
    override fun invoke(): LifecycleOwner {
        return receiver.viewLifecycleOwner
    }
}
