/*
 * Renders a report summary card: a heading chosen by the viewer's role, a tappable row with an
 * optional thumbnail of the first attachment, up to three lines of the report text and a chevron,
 * then a full-width button. The row and the button both call the same onClickReadReport callback.
 * ReportWidget passes the attachment list and the caller's ImageLoader down to AttachmentPreview,
 * which draws nothing for an empty list. The two tag constants let UI tests find the thumbnail and
 * the count badge.
 */
package com.norravia.delivery.report.ui.reportWidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.ImageLoader
import coil.request.ImageRequest
import com.norravia.delivery.report.domain.model.Attachment
import com.norravia.delivery.report.ui.components.placeholder
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Test tag on the thumbnail image, present only when there is at least one attachment.
 */
const val ATTACHMENT_PREVIEW = "ATTACHMENT_PREVIEW"
/**
 * Test tag on the count badge, present only when there are two or more attachments.
 */
const val ATTACHMENT_COUNTER = "ATTACHMENT_COUNTER"

@Composable
fun ReportWidget(
    modifier: Modifier = Modifier,
    isSeller: Boolean,
    reportMessage: String,
    attachments: List<Attachment>,
    imageLoader: ImageLoader,
    onClickReadReport: () -> Unit
) {
    // The background is chained after the caller's modifier, so a padding passed in by the caller
    // falls outside the painted background.
    val modifierReport = Modifier
        .background(tokens.global.backgroundGlobalPrimary)

    Surface(modifier = modifier then modifierReport) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // isSeller picks sd_buyer_report, otherwise sd_your_report, so the same card serves
            // both sides of the report.
            Text(
                text = stringResource(
                    id = if (isSeller) R.string.sd_buyer_report else R.string.sd_your_report
                ),
                color = tokens.text.textBrandPrimary,
                style = p4.bold(),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The whole row is clickable and fires the same callback as the button below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClickReadReport),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                AttachmentPreview(attachments, imageLoader)

                // weight(1f) gives the text whatever width is left after the fixed children and
                // gaps. With an attachment that is 60dp thumbnail + 16dp chevron + two 16dp gaps =
                // 108dp. With none, AttachmentPreview emits nothing, so only one gap remains and
                // 32dp is taken. Longer text is cut to three lines with an ellipsis.
                Text(
                    text = reportMessage,
                    modifier = Modifier.weight(1f),
                    color = tokens.text.textGlobalSecondary,
                    style = p3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Decorative chevron with no content description, centred vertically while the
                // other children stay top-aligned.
                Image(
                    painter = painterResource(R.drawable.olx_ic_chevron_right_thick),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            OlxPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sd_read_report),
                variant = ButtonVariant.BIG,
                onClick = onClickReadReport
            )
        }
    }
}

/**
 * Shows only the first attachment's thumbnail, with the total count overlaid when there is more
 * than one. It emits no layout at all for an empty list, which also removes its slot from the
 * parent row's spacing.
 */
@Composable
private fun AttachmentPreview(attachments: List<Attachment>, imageLoader: ImageLoader) {
    if (attachments.isNotEmpty()) {
        // remember keeps the same placeholder object across recompositions instead of creating a
        // new one each time.
        val placeholder = remember { placeholder() }
        // The same placeholder is used while loading and on failure, so a missing or broken
        // thumbnailUri still fills the 60dp square.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(attachments.first().thumbnailUri)
            .placeholder(placeholder)
            .error(placeholder)
            .build()

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to the 60dp square without keeping its aspect ratio.
            AsyncImage(
                model = imageRequest,
                imageLoader = imageLoader,
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .testTag(ATTACHMENT_PREVIEW),
                contentScale = ContentScale.FillBounds
            )

            // The badge shows the total count, so three attachments show "3" and a single
            // attachment shows no badge.
            if (attachments.size > 1) {
                // Padding comes before size, so the 15dp badge sits 4dp in from the thumbnail's
                // bottom-end corner. The 30dp corner radius is more than half the badge's side,
                // which gives a round badge.
                Text(
                    text = attachments.size.toString(),
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.BottomEnd)
                        .size(15.dp)
                        .clip(RoundedCornerShape(30.dp))
                        .background(tokens.global.backgroundBrandPrimary)
                        .testTag(ATTACHMENT_COUNTER),
                    color = tokens.text.textGlobalInverse,
                    style = p4,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Seller view with a single attachment: shows the buyer heading and a thumbnail without a badge.
 */
@Preview
@Composable
private fun ReportWidgetBuyerPreview() {
    OlxTheme {
        ReportWidget(
            modifier = Modifier,
            isSeller = true,
            reportMessage = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. Ab, officia! Pariatur dolore explicabo illum nostrum aliquid. Eaque, vel? Asperiores perferendis natus ipsam illo distinctio nobis vero sint quae quibusdam ratione?",
            imageLoader = ImageLoader(LocalContext.current),
            attachments = listOf(Attachment("", "")),
            onClickReadReport = {},
        )
    }
}

/**
 * Seller view with no attachments: checks that the text takes the thumbnail's place.
 */
@Preview
@Composable
private fun ReportWidgetPreviewNoAttachments() {
    OlxTheme {
        ReportWidget(
            modifier = Modifier,
            isSeller = true,
            reportMessage = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. Ab, officia! Pariatur dolore explicabo illum nostrum aliquid. Eaque, vel? Asperiores perferendis natus ipsam illo distinctio nobis vero sint quae quibusdam ratione?",
            imageLoader = ImageLoader(LocalContext.current),
            attachments = emptyList(),
            onClickReadReport = {},
        )
    }
}

/**
 * Buyer view with one attachment, rendered in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ReportWidgetPreview() {
    OlxTheme {
        ReportWidget(
            modifier = Modifier,
            isSeller = false,
            reportMessage = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. Ab, officia! Pariatur dolore explicabo illum nostrum aliquid. Eaque, vel? Asperiores perferendis natus ipsam illo distinctio nobis vero sint quae quibusdam ratione?",
            imageLoader = ImageLoader(LocalContext.current),
            attachments = listOf(Attachment("", "")),
            onClickReadReport = {},
        )
    }
}
