/*
 * Wraps a no-argument callback in a class, forwarding every invocation.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

internal class BottomSectionSubmitAction(
    private val onSubmitClicked: () -> Unit
) : () -> Unit {
    override fun invoke() { onSubmitClicked() }
}
