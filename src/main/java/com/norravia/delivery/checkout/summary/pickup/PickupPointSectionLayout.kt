/*
 * Renders the pickup-point summary section of checkout. The public entry point unwraps the
 * optional service point and passes it, with the read-only flag, to a private composable. That
 * composable builds a summary section whose edit action sends an Edit input to the caller's
 * callback. A preview shows light and dark variants with sample data.
 */
package com.norravia.delivery.checkout.summary.pickup

import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
fun PickupPointSectionLayout(pickupPoint: SummaryPickupPointData, input: (SectionInput) -> Unit) {
    // When data is null nothing is emitted, so the section is absent rather than shown empty.
    pickupPoint.data?.let {
        PickupPointSummary(pickupPoint = it, pickupPoint.readOnly, input = input)
    }
}

@Composable
private fun PickupPointSummary(
    pickupPoint: ServicePointData,
    readOnly: Boolean,
    input: (SectionInput) -> Unit
) {
    // This is remembered without keys, so the lambda from the first composition, and the input it
    // captured, is reused on every recomposition.
    val onPickupPointEditClick = remember { { input(PickupPointSummary.Edit) } }
    SummarySectionLayout(
        // No edit action is offered in read-only mode
        onEditClick = onPickupPointEditClick.takeUnless { readOnly },
        title = stringResource(R.string.dlv_checkout_pickup_point_title),
        content = {
            ServicePointDescription(pickupPoint)
        }
    )
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPickUpPoint() {
    OlxTheme {
        // readOnly keeps its default of false here, so the preview shows the edit action, and the
        // empty lambda ignores clicks.
        PickupPointSectionLayout(
            SummaryPickupPointData(
                ServicePointData(
                    operatorInfo = DeliveryOperator.POCZTA_POLSKA.buyerInfo,
                    "Kartuska 13\n80-017 Miechucino\nPickup point address line 3",
                    "Next to shopping mall centrum",
                    "Mo-Fri 8:00-20:00"
                )
            )
        ) { }
    }
}
