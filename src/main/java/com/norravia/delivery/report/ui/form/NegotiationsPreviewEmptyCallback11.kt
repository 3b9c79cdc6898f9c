/*
 * Stateless singleton usable as a () -> Unit callback whose call does nothing.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback11 : () -> Unit {
    override fun invoke() = Unit
}
