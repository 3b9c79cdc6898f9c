/*
 * Stores the Y position of the reported layout, in pixels relative to the root, into the shipping
 * method section float state on every invocation.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ShippingMethodSectionOffsetCapture(
    private val shippingMethodSection: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        shippingMethodSection.floatValue = coordinates.positionInRoot().y
    }
}
