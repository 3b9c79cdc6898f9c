/*
 * Supplies three sample section states for Compose previews: one empty with no error, one empty
 * with an error, and one filled with a sample point and its opening hours.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.domain.DeliveryOperator

public class ServicePointPreview : PreviewParameterProvider<ServicePointSectionData> {
    /**
     * The getter builds a new sequence on each read. All three samples share the same
     * servicePointSectionInfo, so only data and hasError differ between them.
     */
    override val values: Sequence<ServicePointSectionData>
        get() = sequenceOf(
            ServicePointSectionData(
                data = null,
                hasError = false,
                sectionInfo = servicePointSectionInfo
            ),
            ServicePointSectionData(
                data = null,
                hasError = true,
                sectionInfo = servicePointSectionInfo
            ),
            ServicePointSectionData(
                data = ServicePointData(
                    deliveryOperatorInfo = DeliveryOperator.INPOST.buyerInfo,
                    address = "Sportowa 1\n41-800 Zabrze",
                    description = "SKLEP ABC",
                    openHours = "Mon-Tue, Thu-Fri 08:00 - 22:00 ",
                ),
                hasError = false,
                sectionInfo = servicePointSectionInfo
            )
        )
}
