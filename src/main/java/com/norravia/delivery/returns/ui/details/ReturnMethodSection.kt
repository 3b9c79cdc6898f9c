/*
 * Renders the return-method block of a return's details: a fixed title, a subtitle chosen by
 * whether the viewer is the seller, the pickup location name beside the product logo, an optional
 * package size, a divider and then the tracking section. Data flows one way from a Return.Delivery
 * into child composables, and the two click callbacks are only handed down to
 * TrackingNumberSection. Two previews render it with and without a parcel.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.norravia.delivery.returns.data.model.Logos
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.ui.components.PackageSizeSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Preview with a parcel set, shown as the buyer, so the package size block and the buyer subtitle
 * appear.
 */
@Preview
@Composable
private fun PreviewReturnsOverviewReturnMethodSection() {

    val deliveryModel = Return.Delivery(
        tracking = Return.Tracking(
            id = "FE1435ABCDEFE7",
            url = "https://tracking.example"
        ),
        parcel = Return.Parcel(
            label = "M",
            maxValue = "5 kg"
        ),
        product = Return.Product(
            name = "Courier Delivery + Drop-off Point",
            code = "DHLDROP",
            key = "check",
            logos = Logos(
                mainSvg = "https://logos.example",
                mainPng = "https://logos.example"

                )
        ),
        location = Return.Location(
            city = "Sampletown",
            name = "Pickup Point Shop",
            address1 = "Example Street 1",
            address2 = "00-000 Sampletown"
        )
    )

    OlxTheme {
        ReturnMethodSection(
            packageSizeDescriptionVisible = false,
            isSeller = false,
            delivery = deliveryModel, onClickTrackingId = {}, onClickDownloadLabel = {})
    }
}

/**
 * Same delivery data but with parcel null and isSeller true, showing the layout with the package
 * size block skipped and the seller subtitle.
 */
@Preview
@Composable
private fun PreviewReturnsOverviewReturnMethodSectionWithoutPackageSize() {

    val deliveryModel = Return.Delivery(
        tracking = Return.Tracking(
            id = "FE1435ABCDEFE7",
            url = "https://tracking.example"
        ),
        parcel = null,
        product = Return.Product(
            name = "Courier Delivery + Drop-off Point",
            code = "DHLDROP",
            key = "check",
            logos = Logos(
                mainSvg = "https://logos.example",
                mainPng = "https://logos.example"

            )
        ),
        location = Return.Location(
            city = "Sampletown",
            name = "Pickup Point Shop",
            address1 = "Example Street 1",
            address2 = "00-000 Sampletown"
        )
    )
    OlxTheme {
        ReturnMethodSection(
            packageSizeDescriptionVisible = false,
            isSeller = true,
            delivery = deliveryModel, onClickTrackingId = {}, onClickDownloadLabel = {})
    }
}

/**
 * Stateless: everything comes from the arguments. It never calls onClickTrackingId or
 * onClickDownloadLabel itself and passes both on unchanged to TrackingNumberSection.
 */
@Composable
fun ReturnMethodSection(
    packageSizeDescriptionVisible: Boolean,
    isSeller: Boolean,
    delivery: Return.Delivery,
    onClickTrackingId: (String) -> Unit,
    onClickDownloadLabel: (String) -> Unit
) {
    // The padding comes before background, so the 16dp side margin stays outside the painted area.
    // Each child adds its own 16dp, which puts content about 32dp from the screen edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .background(color = tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the subtitle depends on the role. The title above it is the same string for sellers
        // and buyers.
        val textTitle = if (isSeller) {
            stringResource(id = R.string.returns_overview_details_return_method_seller_text)
        } else stringResource(id = R.string.returns_overview_details_return_method_buyer_text)
        Text(
            text = stringResource(id = R.string.returns_overview_details_return_method_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Start,
            style = h4.bold()
        )
        Text(
            text = textTitle,
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp),
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Start,
            style = p4
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weights 1 and 0.4, the name takes about 71% of the row (1 / 1.4) and the logo
            // about 29%. A missing location or name gives an empty string, so the name slot keeps
            // its share of the width.
            Text(
                text = delivery.location?.name.orEmpty(),
                modifier = Modifier.weight(1F),
                textAlign = TextAlign.Start,
                style = p2.bold()
            )

            // The model is null when product or logos is missing. contentDescription is null, so
            // accessibility services skip the logo.
            AsyncImage(
                model = delivery.product?.logos?.mainSvg,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.4F)
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )

        }
        // The spacer and PackageSizeSection are added only for a non-null parcel. Inside apply,
        // label and maxValue are read from the parcel through this. Without a parcel, layout goes
        // straight to the 16dp spacer and the divider.
        delivery.parcel?.apply {
            Spacer(modifier = Modifier.height(16.dp))
            PackageSizeSection(
                label = this.label,
                maxValue = this.maxValue,
                packageSizeDescriptionVisible = packageSizeDescriptionVisible,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

        }
        Spacer(modifier = Modifier.height(16.dp))
        // The divider's own 16dp padding sits inside the column's 16dp, so it lines up with the
        // inset text rather than the column edge.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = tokens.border.bordersGlobalTertiary,
            thickness = 1.dp
        )

        // Gets the tracking and posting data from the same delivery, plus the role flag, so it can
        // make its own seller-or-buyer choices.
        TrackingNumberSection(
            isSeller = isSeller,
            tracking = delivery.tracking,
            posting = delivery.posting,
            onClickTrackingId = onClickTrackingId,
            onClickDownloadLabel = onClickDownloadLabel
        )
    }
}
