/*
 * Stores the reported layout's Y position, measured in pixels from the root, into the pickup point
 * section float state on every invocation.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class PickupPointSectionOffsetCapture(
    private val pickupPointSection: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        pickupPointSection.floatValue = coordinates.positionInRoot().y
    }
}
