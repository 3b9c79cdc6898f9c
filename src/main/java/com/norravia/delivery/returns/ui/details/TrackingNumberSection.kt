/*
 * Renders the tracking-number block of a return's details screen in Jetpack Compose, with two
 * previews. A bold heading is always shown. With no tracking data it shows an explanatory text
 * chosen by role; otherwise it shows an illustration beside a tappable tracking id. Taps go up
 * through two callbacks that receive URLs, so the caller decides what opening them means. A
 * download-label button appears only for buyers whose posting carries a label URL.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.data.model.Return
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link

/**
 * Buyer with tracking shows the tracked layout, but posting is null, so the label button stays
 * hidden.
 */
@Preview
@Composable
fun PreviewTrackingNumberSection() {
    OlxTheme {
        TrackingNumberSection(
            isSeller = false,
            tracking = Return.Tracking("a", "a"),
            posting = null,
            onClickTrackingId = {},
            onClickDownloadLabel = {}
        )
    }
}

/**
 * Seller without tracking shows the fallback-text branch.
 */
@Preview
@Composable
fun PreviewTrackingNumberSectionWithoutTracking() {
    OlxTheme {
        TrackingNumberSection(
            isSeller = true,
            tracking = null,
            posting = null,
            onClickTrackingId = {},
            onClickDownloadLabel = {}
        )
    }
}

/**
 * The callbacks receive tracking.url and posting.labelUrl respectively; this composable performs
 * no navigation itself.
 */
@Composable
fun TrackingNumberSection(
    modifier: Modifier = Modifier,
    isSeller: Boolean,
    tracking: Return.Tracking?,
    posting: Return.Posting?,
    onClickTrackingId: (String) -> Unit,
    onClickDownloadLabel: (String) -> Unit
) {


    // Resolved on every composition, though it is read only in the null-tracking branch; isSeller
    // selects between the seller and buyer wording.
    val sectionText =
        stringResource(
            if (isSeller)
                com.norravia.ui.R.string.returns_overview_tracking_seller_details
            else
                com.norravia.ui.R.string.returns_overview_tracking_buyer_details

        )

    // The 16dp horizontal padding applies to every child, which the label button's offset below
    // counteracts.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(com.norravia.ui.R.string.returns_overview_tracking_number),
            textAlign = TextAlign.Start,
            style = P2.bold(),
            modifier = Modifier
                .padding(top = 10.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Without tracking there is neither an id to display nor a URL to open, so only the
        // role-specific text is shown.
        if (tracking == null) {
            Text(
                text = sectionText,
                textAlign = TextAlign.Start,
                style = P3
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_delivery_illustration),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The visible text is tracking.id, but a tap passes tracking.url, so the two
                // Tracking fields serve different purposes.
                Text(
                    text = tracking.id,
                    modifier = Modifier
                        .clickable(onClick = { onClickTrackingId(tracking.url) }),
                    color = tokens.text.textBrandAlternative,
                    style = P3.link()
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Only buyers get the option to download the shipping label
            if (!isSeller && posting?.labelUrl != null) {
                // The button is shifted left by the same 16dp as the column's horizontal padding.
                // The null check in the condition lets the lambda pass posting.labelUrl as a
                // non-null String.
                OlxTertiaryButton(
                    modifier = Modifier
                        .offset(x = (-16).dp),
                    text = stringResource(com.norravia.ui.R.string.download_the_label),
                    onClick = { onClickDownloadLabel(posting.labelUrl) }
                )
            }

        }

        // This bottom spacing follows both branches, so the section ends with the same gap with or
        // without tracking.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
