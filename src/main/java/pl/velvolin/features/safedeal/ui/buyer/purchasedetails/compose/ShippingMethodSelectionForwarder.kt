/*
 * Forwards each selected shipping method unchanged to the wrapped callback; ShippingMethodsContent
 * remembers one instance keyed on that callback, giving every item a stable function object.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import pl.velvolin.features.safedeal.domain.model.Transaction

internal class ShippingMethodSelectionForwarder(
    private val onShippingMethodSelected: (Transaction.ShippingMethod) -> Unit
) : (Transaction.ShippingMethod) -> Unit {
    override fun invoke(method: Transaction.ShippingMethod) {
        onShippingMethodSelected(method)
    }
}
