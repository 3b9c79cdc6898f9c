/*
 * Renders a delivery report's details as one Compose column: a header, the reason label, the
 * buyer's comment, a wrapping grid of attachment thumbnails and, for sellers only, a privacy
 * notice. UserReport is the only public entry point. It maps the report's Reason to a string
 * resource and passes pieces of the report to the private section composables. The isSeller flag
 * switches titles and subtitles between the seller's view and the buyer's own view. A tap on an
 * attachment reports only its index upward, and UserReport pairs that index with the full
 * attachment list before calling its caller's callback.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.report.domain.model.Attachment
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.domain.model.Report
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.util.Locale

/**
 * Test tag set on every attachment thumbnail, so UI tests can find and count them.
 */
const val ATTACHMENT_ITEM = "attachment_Item"

@Composable
private fun AttachmentItem(
    modifier: Modifier = Modifier,
    photoUrl: String,
    imageLoader: ImageLoader?,
    onClickAttachment: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so recompositions reuse one placeholder, and the same one serves both the loading
    // and the error state, so a failed load still shows it.
    val placeholder =
        remember { com.norravia.delivery.report.ui.components.placeholder() }
    val imageRequest = ImageRequest.Builder(context)
        .data(photoUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .build()

    // FillBounds stretches the image to the size the modifier gives, which FilesAttached makes a
    // 60dp square, so a non-square thumbnail is stretched rather than cropped. Without a supplied
    // imageLoader, a default loader is built from the current context.
    AsyncImage(
        modifier = modifier
            .testTag(ATTACHMENT_ITEM)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClickAttachment() },
        contentScale = ContentScale.FillBounds,
        model = imageRequest,
        imageLoader = imageLoader ?: ImageLoader.Builder(context).build(),
        contentDescription = null,
    )
}

@Composable
private fun BuyerComment(report: Report, isSeller: Boolean) {
    Column {
        // The title depends on isSeller. Uppercasing with Locale.ROOT keeps the result the same
        // whatever the device locale is.
        Text(
            text = stringResource(id = if (isSeller) R.string.sd_buyer_comment else R.string.sd_your_comment)
                .uppercase(Locale.ROOT),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold()
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        Text(
            text = report.buyerComment,
            color = tokens.text.textBrandPrimary,
            style = p3
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilesAttached(
    modifier: Modifier = Modifier,
    attachments: List<Attachment>,
    onClickAttachment: (index: Int) -> Unit,
    imageLoader: ImageLoader?,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.sd_files_attached).uppercase(Locale.ROOT),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold(),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // With maxItemsInEachRow set to Int.MAX_VALUE, rows wrap only when the available width
        // runs out, and each 60dp item is followed by 8dp of spacing.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // Iterates by index so each thumbnail's click passes its position. For example,
            // tapping the third thumbnail calls onClickAttachment(2). With an empty list, the
            // section title is still drawn but no thumbnails appear.
            repeat(attachments.size) { index ->
                AttachmentItem(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .width(60.dp)
                        .aspectRatio(1f),
                    photoUrl = attachments[index].thumbnailUri,
                    imageLoader = imageLoader,
                    onClickAttachment = {
                        onClickAttachment(index)
                    }
                )
            }
        }
    }
}

@Composable
private fun Header(isSeller: Boolean) {
    // Both the title and the subtitle switch on isSeller: the seller sees the buyer's report, and
    // the buyer sees their own report and a note that it is shared with the seller.
    Column {
        Text(
            text = stringResource(id = if (isSeller) R.string.sd_buyer_report else R.string.sd_your_report),
            color = tokens.text.textBrandPrimary,
            style = h4.bold()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = if (isSeller) R.string.sd_buyer_report_info else R.string.sd_report_shared_with_seller),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewBuyerReport() {
    // No imageLoader is passed, so each thumbnail falls back to a default loader. The click
    // handler ignores its arguments.
    OlxTheme {
        UserReport(
            report = UserReportSamples.createDefaultBuyerReport(),
            isSeller = false,
            onClickAttachment = { _, _ -> },
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewSellerReport() {
    OlxTheme {
        UserReport(
            report = UserReportSamples.createDefaultSellerReport(),
            isSeller = true,
            onClickAttachment = { _, _ -> },
        )
    }
}

@Composable
private fun PrivacyNotice(modifier: Modifier = Modifier) {
    // Top alignment keeps the 16dp info icon level with the first line of text when the notice
    // wraps onto several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.olx_ic_myolx_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.sd_files_attached_info),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}

@Composable
private fun ReportingReason(reportingReasonStr: String) {
    Column {
        Text(
            text = stringResource(id = R.string.sd_reporting_reason).uppercase(Locale.ROOT),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = reportingReasonStr,
            color = tokens.text.textBrandPrimary,
            style = p3
        )
    }
}

@Composable
fun UserReport(
    modifier: Modifier = Modifier,
    report: Report,
    isSeller: Boolean,
    imageLoader: ImageLoader? = null,
    onClickAttachment: (List<Attachment>, Int) -> Unit,
) {
    // Because this when is used as a value, it must cover every Reason, so a new Reason constant
    // will not compile until it is mapped here. UNKNOWN maps to R.string.empty.
    val reportingStr = when (report.reason) {
        Reason.EMPTY_PACKAGE -> R.string.claims_issue_empty_package
        Reason.WRONG_ITEM -> R.string.claims_issue_wrong_item
        Reason.DAMAGED_ITEM -> R.string.claims_issue_damaged_item
        Reason.INCOMPLETE_ITEM -> R.string.claims_issue_incomplete_item
        Reason.OTHER -> R.string.claims_issue_other
        Reason.UNKNOWN -> R.string.empty
    }
    // spacedBy(16dp) puts 16dp between every section, including on both sides of each divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Header(isSeller)
        
        ReportingReason(reportingReasonStr = stringResource(id = reportingStr))

        OlxDivider()
        
        BuyerComment(report = report, isSeller = isSeller)

        OlxDivider()
        
        FilesAttached(
            attachments = report.attachments,
            onClickAttachment = { index -> onClickAttachment(report.attachments, index) },
            imageLoader = imageLoader
        )

        // Only the seller sees the privacy notice. Its 8dp top padding adds to the column's 16dp
        // spacing, giving 24dp above it.
        if (isSeller) {
            PrivacyNotice(Modifier.padding(top = 8.dp))
        }
    }
}
