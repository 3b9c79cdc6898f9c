/*
 * Stateless empty callback; each call returns Unit with nothing changed.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback8 : () -> Unit {
    override fun invoke() = Unit
}
