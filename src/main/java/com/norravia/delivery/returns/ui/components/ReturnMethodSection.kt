/*
 * Draws a Compose section that explains how an item is returned and shows the delivery method and
 * service point. A heading and a role-dependent message come first. A bordered card follows,
 * showing the delivery location name beside an always-selected radio button and the product logo.
 * Below it is the ServicePoint block. Everything shown comes from the parameters, and user actions
 * and layout positions go back to the caller through two callbacks. Three previews render the
 * section with a selected, a loading and an unselected service point.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Holds no state of its own, so the same inputs always give the same UI. The only outputs are
 * choosePickUpPoint, which is handed to ServicePoint as its click handler, and
 * setServicePointPosition, which receives layout measurements.
 */
@Composable
fun ReturnMethodSection(
    delivery: Return.Delivery,
    packageSizeDescriptionVisible: Boolean,
    choosePickUpPoint: () -> Unit,
    servicePointUiState: ServicePointUiState,
    isSeller: Boolean,
    setServicePointPosition: (Float) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the body message depends on isSeller, while the title below is the same string for
        // both roles.
        val message = if (isSeller) {
            stringResource(R.string.returns_overview_details_return_method_seller_text)
        } else {
            stringResource(R.string.returns_overview_details_return_method_buyer_text)
        }

        val title = stringResource(R.string.returns_overview_details_return_method_title)
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp),
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Start,
            style = h4.bold()
        )

        Text(
            text = message,
            modifier = Modifier
                .padding(top = 10.dp, start = 16.dp, end = 16.dp),
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Start,
            style = p4
        )

        // The card has no click handler and offers a single option, so it only displays the method
        // already set on the delivery.
        Card(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .background(tokens.global.backgroundGlobalPrimary)
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(
                1.dp,
                tokens.border.bordersGlobalHighlight
            ),
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only a modifier and selected = true are passed, so this button is shown selected
                // in every state of the section.
                OlxRadioButton(
                    modifier = Modifier.padding(start = 24.dp),
                    selected = true,
                )

                // When location or its name is null, no Text is emitted and the row holds just the
                // radio button and the logo.
                delivery.location?.name?.let {
                    // The text has weight 1f and the logo has weight 0.2f, so the width left after
                    // the radio button is split 1 to 0.2. For example, 300 dp becomes 250 dp for
                    // the name and 50 dp for the logo slot.
                    Text(
                        text = it,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp, end = 16.dp)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Start,
                        style = p2.bold()
                    )
                }

                // The model is null whenever product, its logos or mainSvg is null, as in all
                // three previews. A null contentDescription marks the logo as decorative for
                // accessibility services.
                AsyncImage(
                    model = delivery.product?.logos?.mainSvg,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.2f)
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterVertically)
                        .padding(end = 24.dp)
                )
            }
        }

        // This 16 dp gap sits above the ServicePoint block, so it is part of the y offset reported
        // below.
        Spacer(modifier = Modifier.height(16.dp))

        ServicePoint(
            // Reports the vertical offset of the service point block within this column
            modifier = Modifier.onGloballyPositioned {
                // The y value is in pixels, not dp. The callback runs after layout and again
                // whenever the position changes, so the caller may receive it several times.
                setServicePointPosition(it.positionInParent().y)
            },
            servicePointUiState = servicePointUiState,
            parcel = delivery.parcel,
            packageSizeDescriptionVisible = packageSizeDescriptionVisible,
            onChooseServicePointClick = choosePickUpPoint
        )
    }
}

/**
 * Previews the Selected state with the preview service point detail and a pick-up point type, so
 * the ServicePoint block shows full details.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewReturnMethodSection(
) {
    // Sets product, timeline and servicePoint to null, so only the location name and parcel feed
    // the UI and no logo is loaded.
    val delivery = Return.Delivery(
        status = "status",
        parcel = Return.Parcel("label", "maxValue"),
        location = Return.Location("location name"),
        product = null,
        timeline = null,
        servicePoint = null
    )

    OlxTheme {
        ReturnMethodSection(
            delivery = delivery,
            packageSizeDescriptionVisible = true,
            choosePickUpPoint = { },
            setServicePointPosition = { },
            servicePointUiState = ServicePointUiState.Selected(
                previewServicePointDetailed,
                ServicePointType.PICK_UP_POINT,
                selectedPeriod = "Monday",
                supportedPaymentMethodsLabel = "Label"
            ),
            isSeller = false
        )
    }
}

/**
 * Shows the same delivery while the service point is still loading, so only the ServicePoint block
 * differs from the first preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewReturnMethodSectionWithLoadingServicePoint(
) {
    val delivery = Return.Delivery(
        status = "status",
        parcel = Return.Parcel("label", "maxValue"),
        location = Return.Location("location name"),
        product = null,
        timeline = null,
        servicePoint = null
    )

    OlxTheme {
        ReturnMethodSection(
            delivery = delivery,
            packageSizeDescriptionVisible = true,
            choosePickUpPoint = { },
            setServicePointPosition = { },
            servicePointUiState = ServicePointUiState.Loading,
            isSeller = false
        )
    }
}

/**
 * Shows the state in which no service point has been picked yet for a pick-up point delivery.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewReturnMethodSectionWithoutSelectedServicePoint(
) {
    val delivery = Return.Delivery(
        status = "status",
        parcel = Return.Parcel("label", "maxValue"),
        location = Return.Location("location name"),
        product = null,
        timeline = null,
        servicePoint = null
    )

    OlxTheme {
        // Here choosePickUpPoint is an empty lambda, so clicks in the preview have no effect.
        ReturnMethodSection(
            delivery = delivery,
            packageSizeDescriptionVisible = true,
            choosePickUpPoint = { },
            setServicePointPosition = { },
            servicePointUiState = ServicePointUiState.NotSelected(ServicePointType.PICK_UP_POINT),
            isSeller = false
        )
    }
}
