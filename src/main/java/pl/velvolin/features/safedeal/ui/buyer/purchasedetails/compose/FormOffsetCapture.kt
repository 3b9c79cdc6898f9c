/*
 * Stores the Y position of the reported layout, in pixels relative to the root, into a shared
 * float state so snapshot readers see each new offset.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class FormOffsetCapture(
    private val offset: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        offset.floatValue = coordinates.positionInRoot().y
    }
}
