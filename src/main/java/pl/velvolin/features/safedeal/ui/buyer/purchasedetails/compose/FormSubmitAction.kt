/*
 * Runs the submit callback, then marks the form as re-submitted; the flag is set only after the
 * callback returns.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.runtime.MutableState

internal class FormSubmitAction(
    private val onSubmitClicked: () -> Unit,
    private val formReSubmitted: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSubmitClicked()
        formReSubmitted.value = true
    }
}
