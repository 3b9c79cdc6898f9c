/*
 * Writes a node's root-relative y coordinate into the given float state on each invocation with
 * layout coordinates.
 */
package com.norravia.delivery.report.ui.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ReportFormOffsetCallback(
    private val offset: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The new y value overwrites the old one, and x is ignored, so one float holds the latest
        // offset.
        offset.floatValue =
            coordinates
                .positionInRoot()
                .y
    }
}
