/*
 * Stateless singleton usable as a (Boolean) -> Unit callback that ignores its argument.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewBooleanCallback12 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
