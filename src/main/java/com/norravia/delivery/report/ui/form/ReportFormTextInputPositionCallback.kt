/*
 * Copies the root-relative y position from the layout coordinates it receives into a float state
 * that other code can read.
 */
package com.norravia.delivery.report.ui.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ReportFormTextInputPositionCallback(
    private val textInputPosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call replaces the stored float, so it always tracks the most recent vertical
        // position; x is dropped.
        textInputPosition.floatValue =
            coordinates
                .positionInRoot()
                .y
    }
}
