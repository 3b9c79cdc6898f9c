/*
 * Feeds Compose previews three PickupPointSectionData states: no point and idle, no point with an
 * operation in progress, and a filled point that is idle.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PickupPointPreview : PreviewParameterProvider<PickupPointSectionData> {
    override val values: Sequence<PickupPointSectionData>
        get() = sequenceOf(
            PickupPointSectionData(
                data = null,
                operationInProgress = false
            ),
            PickupPointSectionData(
                data = null,
                operationInProgress = true
            ),
            PickupPointSectionData(
                data = PickupPointData(
                    operatorTitle = "InPost",
                    address = """
                        Sportowa 1
                        41-800 Zabrze
                    """.trimIndent(),
                    description = "SKLEP ABC",
                    openHours = "Mon-Tue, Thu-Fri 08:00 - 22:00 "
                ),
                operationInProgress = false
            ),
        )

}
