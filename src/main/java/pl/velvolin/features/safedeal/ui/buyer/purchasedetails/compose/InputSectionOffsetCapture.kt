/*
 * Writes the reported layout's Y position, in pixels relative to the root, into the input section
 * float state each time it is invoked with coordinates.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class InputSectionOffsetCapture(
    private val inputSection: MutableFloatState
) : (LayoutCoordinates) -> Unit {
     override fun invoke(coordinates: LayoutCoordinates) {
         inputSection.floatValue = coordinates.positionInRoot().y
     }
}
