/*
 * Renders the pickup-point summary section. The public entry point draws nothing when data is
 * null. Otherwise it passes the data to a private composable that puts a service point description
 * inside a titled summary section with an edit action. Pressing edit sends PickupPointSummary.Edit
 * through the input callback. The preview shows the same layout with sample data in light and
 * night modes.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointDescription
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun PickupPointSectionLayout(data: ServicePointData?, input: (SectionInput) -> Unit) {
    // With null data nothing is emitted, so neither the title nor the edit action appears.
    data?.let {
        PickupPointSummary(it, input)
    }
}

@Composable
private fun PickupPointSummary(data: ServicePointData, input: (SectionInput) -> Unit) {
    // Remembered once, so the first received input callback is kept
    val onPickupPointEditClick = remember {
        {
            // Edit is a singleton with no payload, so this lambda needs nothing from data and can
            // be built once.
            input(PickupPointSummary.Edit)
        }
    }
    SummarySectionLayout(
        title = stringResource(R.string.dlv_checkout_pickup_point_title),
        onEditSection = onPickupPointEditClick
    ) {
        ServicePointDescription(data)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPickUpPoint() {
    // These are sample values only. The empty trailing lambda ignores edit clicks, and the two
    // previews differ only in ui mode.
    val pickupPointState = ServicePointData(
        deliveryInfo = DeliveryOperator.POCZTA_POLSKA.buyerInfo,
        rawAddress = "Example Street 1\n00-000 Sampletown\nPickup point address line 3",
        description = "Next to shopping mall centrum",
        businessHours = "Mo-Fri 8:00-20:00"
    )

    OlxTheme {
        PickupPointSectionLayout(pickupPointState) { }
    }
}
