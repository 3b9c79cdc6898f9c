/*
 * Records the vertical position of a laid-out element, relative to the root, into a shared float
 * state the caller supplies.
 */
package com.norravia.delivery.report.ui.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ReportFormIssuePickerPositionCallback(
    private val issuePickerPosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each layout pass replaces the stored value; the horizontal component is discarded,
        // leaving a pixel y offset.
        issuePickerPosition.floatValue =
            coordinates
                .positionInRoot()
                .y
    }
}
