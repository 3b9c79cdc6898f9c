/*
 * Draws one return as a tappable card with the ad photo, title and formatted price, a coloured
 * status banner, an optional description, action buttons and a closing "how returns work" button.
 * Every value shown comes from the ReturnOverview and the flags and strings the caller passes in.
 * Taps go back out through the callback lambdas, and tapping anywhere on the card calls
 * onClickDetails. Which buttons appear depends on the status, on whether the viewer is the seller,
 * and on isPayForReturnButtonVisible.
 */
package com.norravia.delivery.returns.overview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.model.ReturnStatus
import com.norravia.delivery.returns.ui.mapper.toColor
import com.norravia.delivery.returns.ui.mapper.toString
import com.norravia.delivery.returns.ui.placeholder
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

/**
 * Test tag put on the confirm-details button so UI tests can find it, which is why it is public
 * rather than private.
 */
const val CONFIRM_DETAILS_BUTTON = "CONFIRM_DETAILS_BUTTON"

/**
 * Buyer view with status AWAITING_EXTENDED_DELIVERY_OPTIONS: showConfirmDetails is false because a
 * buyer gets it only for AWAITING_RESPONSES, and the pay button is off, so only the
 * how-returns-work button is drawn.
 */
@Preview
@Composable
private fun PreviewReturnItem() {
    OlxTheme {
        ReturnItem(
            returnItem = ReturnOverview.getDefault()
                .copy(status = ReturnStatus.AWAITING_EXTENDED_DELIVERY_OPTIONS),
            returnDescription = "Possible returns through DPD, therefore there may be delays",
            isSeller = false,
            isPayForReturnButtonVisible = false,
            onClickConfirmDetails = {},
            onClickHowReturnsWork = { _, _ -> },
            onClickDetails = {},
            formatPrice = { _ -> "20 zł" }
        )
    }
}

/**
 * Buyer view with AWAITING_RESPONSES plus the pay flag on, so the confirm and retry-payment
 * buttons both show; onClickPayForReturn keeps its null default, so tapping retry here does
 * nothing.
 */
@Preview
@Composable
private fun PreviewReturnItemWithConfirmDetailsButton() {
    OlxTheme {
        ReturnItem(
            returnItem = ReturnOverview.getDefault()
                .copy(status = ReturnStatus.AWAITING_RESPONSES),
            returnDescription = "Possible returns through DPD, therefore there may be delays",
            isSeller = false,
            isPayForReturnButtonVisible = true,
            onClickConfirmDetails = {},
            onClickHowReturnsWork = { _, _ -> },
            onClickDetails = {},
            formatPrice = { _ -> "20 zł" }
        )
    }
}

/**
 * onClickPayForReturn may be null; the retry button is still drawn whenever
 * isPayForReturnButtonVisible is true, and a tap then does nothing. formatPrice runs on each
 * recomposition to build the price text.
 */
@Composable
internal fun ReturnItem(
    returnItem: ReturnOverview,
    returnDescription: String?,
    isSeller: Boolean,
    isPayForReturnButtonVisible: Boolean,
    onClickConfirmDetails: (ReturnOverview) -> Unit,
    onClickHowReturnsWork: (String, String) -> Unit,
    onClickDetails: (ReturnOverview) -> Unit,
    onClickPayForReturn: (() -> Unit)? = null,
    formatPrice: (com.norravia.delivery.returns.model.Price) -> String,
) {
    // Remembered so placeholder() is not called again on recomposition; the same id serves as the
    // loading, error and fallback image.
    val placeholderId = remember { placeholder() }
    val size = PhotoSize.of(LocalContext.current, PhotoSize.Scale.SMALL)
    // A null ad image becomes an empty string here, so the photo object is always built; the URL
    // is then chosen for the small size computed above.
    val photo = AdPhoto(0, 0, returnItem.adInfo.image.orEmpty())

    // The confirm button depends on role: a seller sees it only when the status is
    // BUYER_RESPONDED, and a buyer only when it is AWAITING_RESPONSES. For example, a seller
    // viewing AWAITING_RESPONSES gets false.
    val showConfirmDetails = when {
        isSeller -> returnItem.status == ReturnStatus.BUYER_RESPONDED
        else -> returnItem.status == ReturnStatus.AWAITING_RESPONSES
    }

    // clickable comes before padding, so the horizontal padding strip also responds to taps;
    // background comes after padding, so that strip is not filled with the background colour.
    Column(
        modifier = Modifier
            .clickable { onClickDetails.invoke(returnItem) }
            .padding(horizontal = 16.dp)
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil shows placeholderId while loading, on error, and as fallback when the data is
            // null. The 150dp square with FillBounds stretches the photo to fit without keeping
            // its aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photo.getUrlFor(size))
                    .error(placeholderId)
                    .fallback(placeholderId)
                    .placeholder(placeholderId)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .size(150.dp)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        text = returnItem.adInfo.title,
                        style = p3,
                    )
                    // The weighted spacer takes up the free width, pushing the icon to the end of
                    // the title row.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        modifier = Modifier.Companion
                            .padding(top = 16.dp, end = 16.dp)
                            .align(Alignment.Companion.CenterVertically),
                        painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_shape),
                        contentDescription = null
                    )
                }
                Text(
                    modifier = Modifier.Companion.padding(start = 16.dp, top = 4.dp),
                    text = formatPrice(returnItem.adInfo.price),
                    style = p2.bold
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clip runs before background so the status colour gets rounded corners; both the
            // colour and the label below depend on status and isSeller.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(returnItem.status.toColor(isSeller))
                    .padding(horizontal = 16.dp, vertical = 7.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = returnItem.status.toString(
                        LocalContext.current,
                        isSeller
                    ),
                    color = tokens.text.textGlobalPrimary,
                    style = p3.bold
                )
            }
            // Only null hides this row; an empty description still draws the info icon with blank
            // text.
            if (returnDescription != null) {
                Row(
                    modifier = Modifier.padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_info_shape),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                        text = returnDescription,
                        style = p4,
                    )
                }
            }

            // The spacer is inside the if, so no gap is left when the button is hidden.
            if (showConfirmDetails) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .testTag(CONFIRM_DETAILS_BUTTON),
                    text = stringResource(id = com.norravia.ui.R.string.sd_returns_confirm_details),
                    onClickListener = {
                        onClickConfirmDetails.invoke(returnItem)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Checked apart from showConfirmDetails, so the confirm and retry buttons can appear
            // stacked together.
            if (isPayForReturnButtonVisible) {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = stringResource(id = com.norravia.ui.R.string.sd_retry_payment),
                    onClickListener = remember(onClickPayForReturn) {
                        { onClickPayForReturn?.invoke() }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The divider and spacer always separate the conditional content above from the
            // how-returns-work button.
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
            // Passes the ad id converted to a string and the seller id, so the callback gets two
            // strings whatever the role or status.
            HowReturnsWorkButton {
                onClickHowReturnsWork(
                    returnItem.adInfo.id.toString(),
                    returnItem.sellerInfo.id
                )
            }
        }
    }
}
