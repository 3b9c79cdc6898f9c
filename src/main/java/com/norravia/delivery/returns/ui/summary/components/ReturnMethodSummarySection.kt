/*
 * Renders the return-method block of a returns summary screen: a fixed heading, the chosen
 * delivery method's title, and the parcel's dimensions and weight. Two previews cover the case
 * with a parcel and the case without one.
 */
package com.norravia.delivery.returns.ui.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.domain.model.DeliveryProductSelectionParcel
import com.norravia.delivery.returns.ui.components.PackageDimensions
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
internal fun ReturnMethodSummarySection(
    modifier: Modifier = Modifier, deliveryMethodTitle: String, parcel: DeliveryProductSelectionParcel?
) {
    // The caller's modifier comes first, and background is set before padding, so the background
    // also fills the 16dp padded border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.returns_overview_details_return_method_title),
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Start,
            style = h4.bold()
        )
        // The 12dp vertical padding spaces the method title from the heading above and the package
        // details below.
        Text(
            modifier = Modifier.padding(vertical = 12.dp),
            text = deliveryMethodTitle,
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Start,
            style = p3
        )
        // The first argument is always null. Safe calls pass null dimension and weight strings
        // when the parcel is null or lacks those values, and PackageDimensions receives them
        // unchanged.
        PackageDimensions(
            null,
            parcel?.dimensions?.toStringInCentimeters(),
            parcel?.weight?.toStringInKilograms()
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewReturnMethodSummarySection() {
    OlxTheme {
        // Light and dark variants use a default-constructed parcel.
        ReturnMethodSummarySection(
            deliveryMethodTitle = "Deliver to a parcel point",
            parcel = DeliveryProductSelectionParcel(),
        )
    }
}

@Preview
@Composable
private fun PreviewReturnMethodSummarySectionWithoutParcel() {
    OlxTheme {
        // A null parcel sends null for both measurement strings, so this preview shows that
        // layout.
        ReturnMethodSummarySection(
            deliveryMethodTitle = "Deliver to a parcel point",
            parcel = null,
        )
    }
}
