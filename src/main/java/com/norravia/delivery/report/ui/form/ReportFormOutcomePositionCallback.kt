/*
 * Callback that captures, on each layout update, the vertical position of an element relative to
 * the root into a mutable float state.
 */
package com.norravia.delivery.report.ui.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ReportFormOutcomePositionCallback(
    private val outcomePosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Overwrites the state with the latest y in pixels; the x coordinate is not stored.
        outcomePosition.floatValue =
            coordinates
                .positionInRoot()
                .y
    }
}
