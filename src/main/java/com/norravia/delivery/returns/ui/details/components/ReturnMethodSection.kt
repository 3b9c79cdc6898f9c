/*
 * Renders the "return method" card of a return's details screen in Compose. ReturnMethodSection is
 * the entry point. It picks seller or buyer copy, then hands off to DeliveryMethod for the method
 * title, the door-to-door address block and the package limits, and to TrackingNumberSection for
 * tracking. Every link tap, whether a tracking id, a label download or a DPD point, goes into the
 * one onClickUrl callback. Door-to-door details split into a seller view and a buyer view. The
 * buyer view tags an underlined phrase with DPD_POINT_TAG, so only taps on that phrase reach the
 * callback.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.domain.model.DeliveryMethod
import com.norravia.delivery.returns.ui.components.PackageDimensions
import com.norravia.delivery.returns.ui.details.DeliveryState
import com.norravia.design.components.underline
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Annotation tag shared by the underline() call and the getStringAnnotations lookup in
 * BuyerDoorToDoorInfo. Both must use this same value, or no tap ever matches.
 */
const val DPD_POINT_TAG = "DPD_POINT"

/**
 * Stacks the title, the role-specific explanation, the delivery method, a divider and the tracking
 * section in one column. The modifier applies only to that outer column.
 */
@Composable
fun ReturnMethodSection(
    modifier: Modifier = Modifier,
    isSeller: Boolean,
    delivery: DeliveryState,
    onClickUrl: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the explanation text differs by role. The title resource is the same for seller and
        // buyer.
        val textId = if (isSeller) {
            R.string.returns_overview_details_return_method_seller_text
        } else {
            R.string.returns_overview_details_return_method_buyer_text
        }
        Text(
            text = stringResource(R.string.returns_overview_details_return_method_title),
            style = h4.bold(),
            color = tokens.text.textBrandPrimary,
        )

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(textId),
            style = p4,
            color = tokens.text.textGlobalSecondary,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(16.dp))
        DeliveryMethod(
            delivery = delivery,
            isSeller = isSeller,
            onClickDpdPoint = onClickUrl,
        )

        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            color = tokens.border.bordersGlobalTertiary,
            thickness = 1.dp,
            modifier = Modifier.fillMaxWidth(),
        )
        // onClickTrackingId takes a nullable value; a null tracking id is dropped here, so
        // onClickUrl only ever receives non-null strings.
        TrackingNumberSection(
            isSeller = isSeller,
            tracking = delivery.tracking,
            onClickTrackingId = { it?.let(onClickUrl) },
            onClickDownloadLabel = onClickUrl,
        )
    }
}

@Composable
private fun DeliveryMethod(
    modifier: Modifier = Modifier,
    delivery: DeliveryState,
    isSeller: Boolean,
    onClickDpdPoint: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = delivery.title,
            style = p2.bold(),
            color = tokens.text.textBrandPrimary,
        )
        // The address block needs both conditions. A point-to-point return, or a door-to-door
        // return with no address yet, shows only the method title before the package info.
        if (delivery.deliveryMethod == DeliveryMethod.DOOR_TO_DOOR && delivery.address != null) {
            Spacer(modifier = Modifier.height(8.dp))
            if (isSeller) {
                SellerDoorToDoorInfo(delivery = delivery)
            } else {
                BuyerDoorToDoorInfo(delivery = delivery, onClickDpdPoint = onClickDpdPoint)
            }
        }

        // False only for a seller on a door-to-door return, so that case shows no package
        // dimensions. For example, DOOR_TO_DOOR with isSeller true gives false; DOOR_TO_DOOR with
        // a buyer, or POINT_TO_POINT for either role, gives true.
        val showTitle = !(
            delivery.deliveryMethod == DeliveryMethod.DOOR_TO_DOOR && isSeller
            )
        if (showTitle) {
            Spacer(modifier = Modifier.height(16.dp))
            PackageDimensions(
                size = if (delivery.deliveryMethod == DeliveryMethod.DOOR_TO_DOOR) {
                    null
                } else {
                    delivery.packageInfo.size
                },
                dimensions = delivery.packageInfo.maxDimensions,
                weight = delivery.packageInfo.maxWeight,
                showHint = delivery.deliveryMethod != DeliveryMethod.DOOR_TO_DOOR ||
                    delivery.address != null,
            )
        }
    }
}

/**
 * Within this file it is called only when address is non-null. The empty-string fallback just
 * keeps the Text non-null if a caller passes a state without an address.
 */
@Composable
fun SellerDoorToDoorInfo(delivery: DeliveryState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sd_return_details_delivery_address),
            color = tokens.text.textGlobalPrimary,
            style = p3.bold(),
        )
        Text(
            text = delivery.address ?: "",
            color = tokens.text.textGlobalPrimary,
            style = p3,
        )
    }
}

/**
 * Shows the pick-up address, then either a waiting message or the posting window plus a tappable
 * DPD point line. The choice depends on whether postingWindow is set.
 */
@Composable
private fun BuyerDoorToDoorInfo(delivery: DeliveryState, onClickDpdPoint: (String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sd_return_details_pick_up_address),
            color = tokens.text.textGlobalPrimary,
            style = p3.bold(),
        )
        Text(
            text = delivery.address ?: "",
            color = tokens.text.textGlobalPrimary,
            style = p3,
        )
        Text(
            text = stringResource(R.string.sd_return_details_pick_up_date_time),
            color = tokens.text.textGlobalPrimary,
            style = p3.bold(),
        )

        // With no posting window yet, the waiting text replaces both the window and the DPD point
        // line.
        if (delivery.postingWindow == null) {
            Text(
                text = stringResource(R.string.sd_return_details_d2d_waiting_pick_up_time),
                color = tokens.text.textGlobalPrimary,
                style = p3,
            )
        } else {
            Text(
                text = delivery.postingWindow,
                color = tokens.text.textGlobalPrimary,
                style = p3,
            )
            // The underline phrase is matched case-sensitively (ignoreCase = false) inside the
            // full sentence. If the two string resources stop matching exactly, no span carries
            // the tag, and taps then do nothing.
            val dpdText =
                underline(
                    text = stringResource(R.string.sd_return_details_d2d_pick_up_not_home),
                    ignoreCase = false,
                    underlinePhrase = listOf(stringResource(R.string.sd_return_details_d2d_pick_up_not_home_underline)),
                    tags = listOf(DPD_POINT_TAG),
                )
            ClickableText(
                text = dpdText,
                style = p4.copy(color = tokens.text.textGlobalSecondary),
                onClick = { offset ->
                    // Only taps on the underlined DPD point part open its link
                    if (dpdText.getStringAnnotations(tag = DPD_POINT_TAG, start = offset, end = offset).isNotEmpty()) {
                        // A tap on the tagged span with a null dpdPointUrl is silently ignored.
                        delivery.dpdPointUrl?.let { onClickDpdPoint.invoke(it) }
                    }
                },
            )
        }
    }
}

/**
 * Preview of the buyer point-to-point state with a no-op click handler. The trailing {} is passed
 * positionally as onClickUrl.
 */
@PreviewLightDark
@Composable
private fun PreviewReturnMethodSection() {
    OlxTheme {
        ReturnMethodSection(
            modifier = Modifier,
            isSeller = false,
            delivery = DeliveryState.getFakeBuyerState(DeliveryMethod.POINT_TO_POINT),
            {},
        )
    }
}

/**
 * Preview of the buyer door-to-door layout, which covers the address block and the pick-up branch.
 */
@Preview
@Composable
private fun PreviewBuyerReturnMethodSectionDoorToDoor() {
    OlxTheme {
        ReturnMethodSection(
            modifier = Modifier,
            isSeller = false,
            delivery = DeliveryState.getFakeBuyerState(DeliveryMethod.DOOR_TO_DOOR),
            {},
        )
    }
}

/**
 * Preview of the seller view. With a door-to-door seller state, the package dimensions are left
 * out, per showTitle.
 */
@Preview
@Composable
private fun PreviewSellerReturnMethodSectionDoorToDoor() {
    OlxTheme {
        ReturnMethodSection(
            modifier = Modifier,
            isSeller = true,
            delivery = DeliveryState.getFakeSellerState(),
            {},
        )
    }
}
