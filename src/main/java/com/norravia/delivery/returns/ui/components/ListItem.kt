/*
 * Draws one order item as a Compose card: ListItem stacks the ad photo, title and price from
 * AdDetails, then an optional status, report widget and action buttons, then a divider and an info
 * link. Each optional block is picked from a flag or nullable field on ListItemState. Callbacks
 * pass straight to their controls. The nullable onClickAdDetails also decides whether the photo
 * and title react to taps and whether a chevron is drawn. previewListItemState and
 * ReturnItemPreview supply sample data for the design-time preview.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.pub.ReportWidget
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.ui.overview.state.previewReportWidgetState
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark

/**
 * Attached to the confirm-details button through testTag, so tests that look the button up must
 * use this same string.
 */
const val CONFIRM_DETAILS_BUTTON = "CONFIRM_DETAILS_BUTTON"

/**
 * Sample state for the preview. Because isReport is true, the info link shows the report text. The
 * confirm button is shown and the pay-for-return button is hidden.
 */
val previewListItemState = ListItemState(
    imageUrl = null,
    title = "Purse with strap",
    formattedPrice = "55 zł",
    statusUiState = ListItemStatusState(
        title = com.norravia.ui.R.string.sd_reviewing_buyer_report,
        descriptionState = DescriptionState(
            resId = com.norravia.ui.R.string.sd_reviewing_buyer_report_description,
            args = listOf(
                "25th April",
                "14:00"
            )
        ),
        color = StatusColor.YELLOW
    ),
    orderId = "orderId",
    reportState = previewReportWidgetState,
    isConfirmDetailsButtonVisible = true,
    isSeller = true,
    isReport = true,
    isPayForReturnButtonVisible = false
)

/**
 * Only onClickConfirmDetails and onClickInfo are required. When onClickPayForReturn or
 * onClickReadReport is null, its control is still drawn if the state asks for it, but taps do
 * nothing. A null onClickAdDetails instead removes the click handling and the chevron from
 * AdDetails.
 */
@Composable
fun ListItem(
    state: ListItemState,
    widget: ReportWidget? = null,
    onClickConfirmDetails: () -> Unit,
    onClickInfo: () -> Unit,
    onClickAdDetails: (() -> Unit)? = null,
    onClickPayForReturn: (() -> Unit)? = null,
    onClickReadReport: (() -> Unit)? = null,
) {
    // Only the label changes with isReport; the link calls onClickInfo in both cases.
    val infoTextId = if (state.isReport) com.norravia.ui.R.string.olx_checkout_ad_safety_package_description_link else com.norravia.ui.R.string.sd_how_return_works

    // Padding comes before background, so the 16 dp side margins stay outside the coloured area.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()
    ) {
        // orEmpty turns a null imageUrl into a non-null url for AdPhoto. The placeholder id is
        // computed once and kept across recompositions.
        AdDetails(
            photo = AdPhoto(url = state.imageUrl.orEmpty()),
            placeholderResourceId = remember { placeholder() },
            state = state,
            onClick = onClickAdDetails
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (state.statusUiState != null) {
                ListItemStatus(state = state.statusUiState)
            }

            // Both the state and a widget instance are needed. The preview sets reportState but
            // passes no widget, so no report block appears there. The lambda wrapper gives the
            // widget a non-null callback even when onClickReadReport is null.
            if (state.reportState != null && widget != null) {
                widget.Widget(
                    Modifier,
                    isSeller = state.isSeller,
                    orderId = state.orderId,
                    reportMessage = state.reportState.message,
                    attachmentFileNames = state.reportState.attachmentFileNames,
                    onClickReadReport = { onClickReadReport?.invoke() }
                )
                // Each optional block adds its own trailing 16 dp spacer, so a hidden block leaves
                // no gap before the divider.
                Spacer(modifier = Modifier.height(16.dp))
            }

            if (state.isConfirmDetailsButtonVisible) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .testTag(CONFIRM_DETAILS_BUTTON),
                    text = stringResource(com.norravia.ui.R.string.sd_returns_confirm_details),
                    onClick = onClickConfirmDetails
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Nothing excludes both flags being true, so the confirm and pay buttons can stack one
            // above the other.
            if (state.isPayForReturnButtonVisible) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = stringResource(com.norravia.ui.R.string.sd_retry_payment),
                    onClick = { onClickPayForReturn?.invoke() }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            Divider()

            Spacer(modifier = Modifier.height(16.dp))

            // Shifts the button 16 dp left into this column's padding, moving it toward the card's
            // padded edge.
            OlxTertiaryButton(
                modifier = Modifier.offset(x = (-16).dp),
                text = stringResource(infoTextId),
                iconRes = R.drawable.ic_question_mark,
                onClick = onClickInfo
            )
        }
    }
}

/**
 * The photo and the title row share one click modifier, while the price text sits outside it and
 * does not react to taps.
 */
@Composable
private fun AdDetails(
    photo: AdPhoto,
    placeholderResourceId: Int,
    state: ListItemState,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Built once and applied to both clickable areas, so they always share the same callback or
    // are both inert.
    val clickModifier = if (onClick != null) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The same resource id serves as the loading placeholder, the error image and the fallback
        // for null data. The photo is requested at the SMALL scale that PhotoSize computes for
        // this context, then cropped to a 150 dp square.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(photo.getUrlFor(PhotoSize.of(context, PhotoSize.Scale.SMALL)))
                .error(placeholderResourceId)
                .fallback(placeholderResourceId)
                .placeholder(placeholderResourceId)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(150.dp)
                .then(clickModifier),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .then(clickModifier),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = state.title,
                    style = p3,
                )
                // The chevron appears only when the row is clickable. The weighted spacer takes
                // the leftover width, pushing the chevron to the row's end.
                if (onClick != null) {
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_chevron_right_thin),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            Text(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                text = state.formattedPrice,
                style = p2.bold()
            )
        }
    }
}

/**
 * Passes no widget and none of the optional callbacks, so the preview shows no report widget and
 * the ad details are not clickable.
 */
@PreviewLightDark
@Composable
private fun ReturnItemPreview() {
    OlxTheme {
        ListItem(
            state = previewListItemState,
            onClickConfirmDetails = {},
            onClickInfo = {}
        )
    }
}
