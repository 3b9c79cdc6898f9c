/*
 * Renders the checkout pickup-point section in Compose: a shared ServicePointInfo bundles the
 * string resources, and ServicePointSection draws the section layout, shows the chosen point
 * through ServicePointDescription when one exists, then offers a button that sends
 * LaunchPointPicker to the caller's callback. Nothing is drawn when sectionInfo is null, and the
 * required-field error appears under the button only while hasError is set.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.ServicePointInfo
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

/**
 * The five resource ids are passed by position, so each one's role comes from the order of the
 * ServicePointInfo parameters.
 */
internal val servicePointSectionInfo =
    ServicePointInfo(
        R.string.dlv_checkout_pickup_point_title,
        R.string.dlv_checkout_choose_pickup_point,
        R.string.dlv_checkout_change_pickup_point,
        R.string.dlv_checkout_pickup_point_section_error_required,
        R.string.dlv_checkout_pickup_point_opening_hours
    )

@Composable
internal fun ServicePointDescription(data: ServicePointData) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.deliveryOperatorInfo.title(),
            style = bold(P3).copy(color = tokens.text.textGlobalSecondary)
        )
        Text(
            text = data.address,
            style = P3.copy(color = tokens.text.textBrandPrimary)
        )
        // A blank or whitespace-only description is skipped, so no empty Text takes a slot in the
        // 8dp spacing.
        if (data.description.isNotBlank()) {
            Text(
                text = data.description,
                style = P4.copy(color = tokens.text.textGlobalSecondary)
            )
        }
        // Both a null and an empty openHours hide this block; otherwise the localized label, a
        // colon and a line break come before the hours.
        if (!data.openHours.isNullOrEmpty()) {
            Text(
                text = "${stringResource(id = R.string.dlv_checkout_pickup_point_opening_hours)}:\n" +
                    data.openHours,
                style = P4.copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}

@Composable
internal fun ServicePointSection(
    servicePoint: ServicePointSectionData,
    servicePointUpdate: (ServicePointInput) -> Unit
) {
    // With no sectionInfo there are no texts to show, so nothing is emitted, and the later
    // non-null uses of sectionInfo depend on this check.
    if (servicePoint.sectionInfo == null) return
    with(servicePoint) {
        InputSectionLayout(
            title = servicePoint.sectionInfo.title(),
            subtitle = servicePoint.sectionInfo.subtitle()
        ) {
            data?.let {
                ServicePointDescription(it)
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The label reads "choose" until data exists and "change" after, but both states send
            // the same LaunchPointPicker event.
            OlxTertiaryButton(
                text = if (data == null)
                    servicePoint.sectionInfo.chooseServicePoint() else servicePoint.sectionInfo.changeServicePoint(),
                textStyle = brandPrimaryColor(bold(P2)),
                contentPadding = PaddingValues(0.dp),
                onClick = { servicePointUpdate.invoke(ServicePointInput.LaunchPointPicker) }
            )
            if (hasError) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = servicePoint.sectionInfo.emptyError(),
                    style = P4.copy(color = tokens.text.textGlobalError)
                )
            }
        }
    }
}

/**
 * Each ServicePointPreview sample is shown inside OlxTheme with a no-op callback, so clicks do
 * nothing.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(ServicePointPreview::class) data: ServicePointSectionData
) {
    OlxTheme {
        ServicePointSection(data) {}
    }
}
