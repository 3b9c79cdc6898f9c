/*
 * Renders the pickup-point part of the checkout input page. It shows the chosen point's details if
 * there are any, then a button labelled "choose" or "change", then a required-field error when
 * flagged. The section keeps no state of its own. A click only sends LaunchPointPicker to the
 * caller, so the caller must pass new PickupPointSectionData to show a result.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Composable
fun PickupPointSection(
    pickupPoint: PickupPointSectionData,
    pickupPointUpdate: (PickupPointInput) -> Unit
) {
    // A null data means no point is chosen yet. That one check decides both whether details are
    // shown and which button label is used.
    val data = pickupPoint.data
    InputSectionLayout(title = stringResource(id = R.string.dlv_checkout_pickup_point_title)) {
        data?.let {
            PickupPointDescription(it)
            // This gap is added only together with the details, so with no point chosen the button
            // sits right under the title.
            Spacer(modifier = Modifier.height(35.dp))
        }

        // The click changes nothing here; picking a point and writing it back is up to whoever
        // handles pickupPointUpdate.
        OlxTertiaryButton(
            label = stringResource(
                id = if (data == null) {
                    R.string.dlv_checkout_choose_pickup_point
                } else {
                    R.string.dlv_checkout_change_pickup_point
                }
            ),
            mode = brandPrimaryColor(bold(P2)),
            onClick = { pickupPointUpdate(PickupPointInput.LaunchPointPicker) },
            paddings = PaddingValues(0.dp)
        )
        // The error shows whenever hasError is set, even when a point is already chosen.
        if (pickupPoint.hasError) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.dlv_checkout_pickup_point_section_error_required),
                style = P4.copy(tokens.text.textGlobalError)
            )
        }
    }
}

@Composable
fun PickupPointDescription(data: PickupPointData) {
    // Each shown line gets 8dp of space between it and the next.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = data.operatorTitle,
            style = bold(P3).copy(
                color = tokens.text.textGlobalSecondary
            )
        )
        Text(
            text = data.address,
            style = P3.copy(
                color = tokens.text.textBrandPrimary
            )
        )
        // An empty or all-whitespace description is skipped, so it leaves no blank line.
        if (data.description.isNotBlank()) {
            Text(
                text = data.description,
                style = P4.copy(
                    color = tokens.text.textGlobalSecondary
                )
            )
        }
        // A null or empty openHours leaves the block out. Otherwise the hours follow the label and
        // a colon on the next line.
        data.openHours?.let {
            if (it.isNotEmpty()) {
                val openingHoursLabel =
                    stringResource(id = R.string.dlv_checkout_pickup_point_opening_hours) + ":\n"
                Text(
                    text = openingHoursLabel + data.openHours,
                    style = P4.copy(
                        color = tokens.text.textGlobalSecondary
                    )
                )
            }
        }
    }
}

/**
 * Renders the section once for each value from PickupPointPreview, with a callback that does
 * nothing.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(PickupPointPreview::class) data: PickupPointSectionData
) {
    OlxTheme {
        PickupPointSection(
            pickupPoint = data,
            pickupPointUpdate = {}
        )
    }
}
