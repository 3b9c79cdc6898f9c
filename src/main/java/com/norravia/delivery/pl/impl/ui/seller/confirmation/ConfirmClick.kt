/*
 * Forwards a click to the fragment's onConfirm handler, as a no-argument function object.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal class ConfirmClick(private val fragment: ConfirmOrderSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.onConfirm()
    }
}
