/*
 * Stateless no-argument callback object whose invocation does nothing.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback6 : () -> Unit {
    override fun invoke() = Unit
}
