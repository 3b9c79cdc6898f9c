/*
 * Singleton no-argument callback that returns Unit with no effect when invoked.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewEmptyCallback3 : () -> Unit {
    override fun invoke() = Unit
}
