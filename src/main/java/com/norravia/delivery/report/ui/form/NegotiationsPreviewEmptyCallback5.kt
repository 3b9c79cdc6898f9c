/*
 * Singleton empty action: calling it does nothing and returns Unit.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback5 : () -> Unit {
    override fun invoke() = Unit
}
