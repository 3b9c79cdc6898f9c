/*
 * Stateless String callback; the received value is dropped and nothing happens.
 */
package com.norravia.delivery.report.ui.form

private object NegotiationsPreviewStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
