/*
 * Singleton (String) -> Unit callback that ignores the text it is given.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewStringCallback1 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
