/*
 * Stateless () -> Unit object; invoking it has no side effect.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback4 : () -> Unit {
    override fun invoke() = Unit
}
