/*
 * Builds the return-method part of a returns overview screen from stateless composables. There are
 * two variants, one where a pick-up point is chosen and one where the delivery is already
 * selected. Both share the title, description and package-size blocks. The pick-up variant gets
 * the selected point and a click callback from its caller and holds no state of its own, so
 * choosing or changing a point always goes back through the caller and then recomposes this
 * section. The delivery-selected variant adds a divider and tracking-number texts.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.ImagesResponse
import com.norravia.delivery.returns.model.ServicePointAttributesResponse
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Emits its texts straight into the caller's layout with no container of its own, so they stack
 * only because both callers use a Column. A null size or max value is passed as an empty string
 * into the format resource, so the label still appears without a value.
 */
@Composable
fun PackageSizeSection(
    packageSize: String?,
    packageMaxValue: String?,
    descriptionVisible: Boolean
) {
    Text(
        text = stringResource(id = R.string.returns_overview_package_size, packageSize ?: ""),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = p3.bold()
    )

    Text(
        text = stringResource(
            id = R.string.returns_overview_package_max_size,
            packageMaxValue ?: ""
        ),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = p3,
    )
    // When the description is hidden, no bottom padding is added, so the next element sits right
    // under the max-size line.
    if (descriptionVisible) {
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_buyer_package_size_info),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            textAlign = TextAlign.Start,
            style = p4.copy(color = LocalOlxColors.current.olxGrey4Opaque)
        )
    }
}

/**
 * Shows a fixed title and description with no parameters. The large top padding separates it from
 * the card above in the pick-up variant.
 */
@Composable
fun PickUpPointSection() {
    Text(
        text = stringResource(id = R.string.sd_returns_confirmation_seller_pick_up_point_title),
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = h4.bold()
    )

    Text(
        text = stringResource(id = R.string.sd_returns_confirmation_seller_pick_up_point_description),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
        textAlign = TextAlign.Start,
        style = p4.copy(color = LocalOlxColors.current.olxGrey5Opaque)
    )
}

/**
 * Preview of the seller view with a selected point, which shows the address lines and the
 * change-point button text.
 */
@Preview
@Composable
private fun PreviewReturnsOverviewReturnMethodSection() {
    OlxTheme {
        ReturnsOverviewReturnMethodPickUpPointSection(
            "Brand name",
            "https://img.example/delivery_img/logo.jpg",
            "Package size: Wardrobe",
            "Max weight: 10 kg",
            true,
            true,
            choosePickUpPoint = {},
            pickUpPoint = ServicePointDetailed(
                ServicePointAttributesResponse(
                    "68376c65eb0ddc48b6f5dabb_123",
                    Address(
                        "Sample Shop",
                        "ul. Przykładowa 1",
                        "00-001",
                        "Sample City",
                        "Polen"
                    ),
                    "Rewe",
                    ImagesResponse("", "", "")
                )
            )
        )
    }
}

/**
 * Preview of the buyer view with no point, which hides the address block and shows the
 * choose-point button text.
 */
@Preview
@Composable
private fun PreviewReturnsOverviewReturnMethodWithEmptyDropOffPoint() {
    OlxTheme {
        ReturnsOverviewReturnMethodPickUpPointSection(
            "Brand name",
            "https://img.example/delivery_img/logo.jpg",
            "Package size: Wardrobe",
            "Max weight: 10 kg",
            true,
            false,
            choosePickUpPoint = {},
            pickUpPoint = null
        )
    }
}

/**
 * Like the other helpers, it relies on the caller's Column for vertical stacking.
 */
@Composable
fun ReturnMethodTitleAndDescriptionSection(isSeller: Boolean) {
    Text(
        text = stringResource(id = R.string.returns_overview_details_return_method_title),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal)
    )

    // Only the body text depends on the role; the title is the same for seller and buyer.
    Text(
        text = stringResource(
            id = if (isSeller) R.string.returns_overview_details_return_method_seller_text
            else R.string.returns_overview_details_return_method_buyer_text
        ),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = p4.copy(color = LocalOlxColors.current.olxGrey5Opaque)
    )
}

/**
 * Shows a bordered card for the single return method, followed by the pick-up point block, a
 * button and the package size. A null pickUpPoint both hides the address texts and switches the
 * button label, so one parameter drives both. Every nullable text falls back to an empty string
 * rather than being hidden.
 */
@Composable
fun ReturnsOverviewReturnMethodPickUpPointSection(
    locationName: String?,
    deliveryLogo: String?,
    packageSize: String?,
    packageMaxValue: String?,
    packageSizeDescriptionVisible: Boolean,
    isSeller: Boolean,
    choosePickUpPoint: () -> Unit,
    pickUpPoint: ServicePointDetailed?
) {

    // The white background covers the whole column, including the helper texts emitted inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite)
    ) {

        ReturnMethodTitleAndDescriptionSection(isSeller)

        // The card always has the primary-colour border, because this variant shows only the
        // method already in use.
        Card(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .background(LocalOlxColors.current.olxWhite)
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, LocalOlxColors.current.olxBluePrimary),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
            ) {
                // The radio button is always checked and gets no click handler, so it only marks
                // the method as selected.
                OlxRadioButton(
                    checked = true,
                    modifier = Modifier.padding(start = 24.dp)
                )
                // Weight 1 lets the name take the space left after the logo. Centering it
                // vertically lines it up with the radio button and logo even though the row aligns
                // to the top.
                Text(
                    text = locationName ?: "",
                    textAlign = TextAlign.Start,
                    style = p2.bold(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, end = 16.dp)
                        .align(Alignment.CenterVertically)
                )

                // The logo has no content description, so accessibility services skip it. The
                // model is passed as is, so a null logo leaves the image empty.
                AsyncImage(
                    model = deliveryLogo,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.2f)
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterVertically)
                        .padding(end = 24.dp)
                )
            }
        }

        PickUpPointSection()

        // The address block is drawn only when a point exists. Its street, postal code, city and
        // description are read without null fallbacks.
        if (pickUpPoint != null) {
            Text(
                text = pickUpPoint.attributes.address.street,
                textAlign = TextAlign.Start,
                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
            )

            // Postal code and city share one line with a single space between them, for example
            // "00-001" and "Sample City" become "00-001 Sample City".
            Text(
                text = pickUpPoint.attributes.address.postalCode + " " + pickUpPoint.attributes.address.city,
                textAlign = TextAlign.Start,
                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
            )

            Text(
                text = pickUpPoint.attributes.description,
                textAlign = TextAlign.Start,
                style = p4.copy(color = LocalOlxColors.current.olxGrey4Opaque),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
        }

        // The label is resolved on every recomposition, so it flips from choose to change as soon
        // as the caller supplies a point.
        val pickUpButtonText =
            stringResource(
                id = if (pickUpPoint == null) {
                    R.string.sd_returns_confirmation_seller_choose_pick_up_point
                } else {
                    R.string.sd_returns_confirmation_seller_change_pick_up_point
                }
            )

        // The click is forwarded without arguments. The caller must open its point picker and then
        // pass the result back as pickUpPoint.
        OlxTertiaryButton(
            text = pickUpButtonText,
            style = p2.bold(),
            onClick = { choosePickUpPoint() }
        )

        // Package size comes last here, after the pick-up controls, unlike the other variant where
        // it follows the method row directly.
        PackageSizeSection(packageSize, packageMaxValue, packageSizeDescriptionVisible)
    }
}

/**
 * Shows the method row without a card, radio button or pick-up controls, then the package size, a
 * divider and tracking texts. It takes no callback, so nothing in it is interactive.
 */
@Composable
fun ReturnsOverviewReturnMethodWithDeliverySelectedSection(
    locationName: String?,
    deliveryLogo: String?,
    packageSize: String?,
    packageMaxValue: String?,
    packageSizeDescriptionVisible: Boolean,
    isSeller: Boolean
) {
    // The horizontal padding is set on the column and again on each child, so content sits further
    // in than in the pick-up variant.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .background(LocalOlxColors.current.olxWhite)
    ) {

        ReturnMethodTitleAndDescriptionSection(isSeller)

        // The row is centered horizontally within the column, and its own padding adds to the
        // column's padding.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        ) {

            Text(
                text = locationName ?: "",
                textAlign = TextAlign.Start,
                style = p2.bold(),
                modifier = Modifier.weight(1f)
            )

            // The logo weight is 0.4 here, against 0.2 in the card variant, so the logo gets a
            // larger share of the row next to the name's weight of 1.
            AsyncImage(
                model = deliveryLogo,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.4f)
                    .size(24.dp, 24.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        PackageSizeSection(packageSize, packageMaxValue, packageSizeDescriptionVisible)

        // The divider separates the package details from the tracking texts below it.
        Divider(
            color = LocalOlxColors.current.olxGrey3,
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
        )

        // The same isSeller flag is passed on so the tracking text matches the role used for the
        // title text.
        TrackingNumberSection(isSeller)
    }
}

/**
 * Shows a fixed heading and one role-dependent detail text, stacked by the caller's Column.
 */
@Composable
fun TrackingNumberSection(isSeller: Boolean) {
    Text(
        text = stringResource(id = R.string.returns_overview_tracking_number),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        textAlign = TextAlign.Start,
        style = p2.bold()
    )

    // The mapping is crossed: the seller view picks the resource named for buyer tracking details,
    // and the buyer view picks the seller one.
    Text(
        text = stringResource(
            id = if (isSeller) R.string.returns_overview_tracking_buyer_details
            else R.string.returns_overview_tracking_seller_details
        ),
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        textAlign = TextAlign.Start,
        style = p3
    )
}
