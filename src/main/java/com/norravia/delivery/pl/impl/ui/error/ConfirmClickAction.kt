/*
 * Forwards a confirm click, as a no-argument function, to the owning ErrorActivity's onConfirm.
 */
package com.norravia.delivery.pl.impl.ui.error

internal class ConfirmClickAction(private val activity: ErrorActivity) : () -> Unit {
    fun onConfirm() {
        activity.onConfirm()
    }

    override fun invoke() {
        onConfirm()
    }
}
