/*
 * Shows the tracking part of a return's details screen: a bold heading, then either a
 * role-specific empty-state message when no tracking exists, or the tracking id beside an
 * illustration as a clickable link. Buyers also get a download-label button when the tracking
 * state carries a label URL. Clicks are not handled here; the tracking URL and the label URL are
 * passed out through the two callbacks. The two previews cover a seller with tracking and a buyer
 * without it.
 */
package com.norravia.delivery.returns.ui.details.components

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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.ui.details.TrackingState
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * Seller case with full tracking, so the id row shows but the download button stays hidden because
 * it is buyer-only.
 */
@Preview
@Composable
fun PreviewTrackingNumberSection() {
    OlxTheme {
        TrackingNumberSection(
            isSeller = true,
            tracking = TrackingState(
                id = "NRU01234675090",
                url = "url",
                labelUrl = "labelUrl",
            ),
            onClickTrackingId = { },
            onClickDownloadLabel = { },
        )
    }
}

/**
 * Buyer case with no tracking, which renders only the heading and the buyer empty-state text.
 */
@Preview
@Composable
fun PreviewTrackingNumberSectionWithoutTracking() {
    OlxTheme {
        TrackingNumberSection(
            isSeller = false,
            tracking = null,
            onClickTrackingId = { },
            onClickDownloadLabel = { },
        )
    }
}

@Composable
fun TrackingNumberSection(
    modifier: Modifier = Modifier,
    isSeller: Boolean,
    tracking: TrackingState?,
    onClickTrackingId: (String?) -> Unit,
    onClickDownloadLabel: (String) -> Unit
) {
    // The empty-state wording depends only on the role. It is resolved before the layout even
    // though it is shown only when tracking is null.
    val trackingNumberEmptyStateDetails = if (isSeller) {
        stringResource(id = com.norravia.ui.R.string.returns_overview_tracking_seller_details)
    } else {
        stringResource(id = com.norravia.ui.R.string.returns_overview_tracking_buyer_details)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = com.norravia.ui.R.string.returns_overview_tracking_number),
            modifier = Modifier.padding(top = 10.dp),
            textAlign = TextAlign.Start,
            style = p2.bold()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // A null tracking state is the only trigger for the empty state. A non-null state always
        // shows the id row, whatever its URLs hold.
        if (tracking == null) {
            Text(
                text = trackingNumberEmptyStateDetails,
                textAlign = TextAlign.Start,
                style = p3
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_delivery_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // The callback takes a nullable string, so the tracking URL is passed as it stands
                // and any null is left for the caller to handle.
                Text(
                    text = tracking.id,
                    modifier = Modifier.clickable { onClickTrackingId(tracking.url) },
                    color = tokens.text.textBrandAlternative,
                    style = p3.link()
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Both conditions must hold: for a seller, or when labelUrl is null, nothing is drawn
            // after the 8dp spacer. The null check here lets the non-null label URL reach the
            // String callback.
            if (!isSeller && tracking.labelUrl != null) {
                // The negative x offset draws the button 16dp left of the column's start edge
                // without changing its measured width.
                OlxTertiaryButton(
                    modifier = Modifier.offset(x = (-16).dp),
                    text = stringResource(id = com.norravia.ui.R.string.download_the_label),
                    onClick = {
                        tracking.labelUrl.let {
                            // Receives the label URL checked non-null above, never the tracking
                            // URL.
                            onClickDownloadLabel(it)
                        }
                    },
                )
            }
        }
    }
}
