/*
 * Singleton () -> Unit implementation that performs no work when called.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback7 : () -> Unit {
    override fun invoke() = Unit
}
