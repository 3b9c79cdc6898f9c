/*
 * Singleton no-argument action whose call has no effect.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback9 : () -> Unit {
    override fun invoke() = Unit
}
