/*
 * A tracking-parameters callback that accepts any map and deliberately does nothing with it.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

object EmptyTrackEventParams : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {}
}
