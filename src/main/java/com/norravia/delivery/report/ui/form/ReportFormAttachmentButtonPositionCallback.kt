/*
 * Layout callback that copies a node's vertical offset from the root layout into a caller-owned
 * float state whenever Compose passes it coordinates.
 */
package com.norravia.delivery.report.ui.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ReportFormAttachmentButtonPositionCallback(
    private val attachmentButtonPosition: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only y is kept; each call overwrites the previous value, so readers see the latest
        // layout.
        attachmentButtonPosition.floatValue =
            coordinates
                .positionInRoot()
                .y
    }
}
