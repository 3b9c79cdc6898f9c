/*
 * Forwards each invocation to the wrapped pickup point click callback.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

internal class PickupPointClickAction(
    private val onPickupPointClicked: () -> Unit
) : () -> Unit {
    override fun invoke() { onPickupPointClicked() }
}
