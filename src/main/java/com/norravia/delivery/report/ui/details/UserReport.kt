/*
 * Renders one delivery report as a vertical card built from a role-dependent header, the mapped
 * reporting reason, the buyer's comment, a wrapping grid of attachment thumbnails and, for sellers
 * only, a privacy notice. A Report flows down from UserReport into private section composables,
 * while the isSeller flag picks which string resources the header and comment sections show. A
 * thumbnail tap travels up as an index from FilesAttached, and UserReport pairs it with the
 * report's full attachment list before calling its caller. Images load through Coil: a loader
 * passed to UserReport is shared by every thumbnail, otherwise each thumbnail builds its own.
 */
package com.norravia.delivery.report.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.norravia.delivery.report.domain.model.previewReport
import com.norravia.delivery.report.ui.components.placeholder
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

/**
 * Test tag put on every thumbnail, so UI tests can find all attachment items through this one
 * public value.
 */
const val ATTACHMENT_ITEM = "attachment_Item"

/**
 * Shows one attachment as a clipped, clickable Coil image, and uses the same placeholder drawable
 * while loading and when loading fails.
 */
@Composable
@Suppress("SpreadOperator")
private fun AttachmentItem(
    modifier: Modifier = Modifier,
    photoUrl: String,
    imageLoader: ImageLoader?,
    onClickAttachment: () -> Unit
) {
    // remember keeps the placeholder() result for as long as this item stays in composition, so it
    // is not recomputed on recomposition.
    val placeholderId = remember {
        placeholder()
    }

    // The request is rebuilt on each recomposition and reads the current Android context from the
    // composition.
    val placeholderImage = ImageRequest.Builder(context = LocalContext.current)
        .data(data = photoUrl)
        .placeholder(placeholderId)
        .error(placeholderId)
        .build()

    // Clip is applied before clickable, so the click indication is drawn inside the rounded 4dp
    // shape rather than in the square bounds.
    val defModifier = modifier
        .testTag(ATTACHMENT_ITEM)
        .clip(RoundedCornerShape(4.dp))
        .clickable { onClickAttachment() }

    // Falls back to a default loader when none is supplied
    val imageLoaderRequest = imageLoader ?: ImageLoader.Builder(LocalContext.current).build()

    // FillBounds stretches the image to the box; callers make it square, so non-square photos are
    // distorted rather than cropped. A null contentDescription leaves the image undescribed to
    // accessibility services.
    AsyncImage(
        modifier = defModifier,
        model = placeholderImage,
        imageLoader = imageLoaderRequest,
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}

/**
 * The title reads sd_buyer_comment when a seller views the report and sd_your_comment when the
 * buyer does; Kotlin's uppercase() is locale-invariant.
 */
@Composable
private fun BuyerComment(
    report: Report,
    isSeller: Boolean
) {
    Column {
        val title = stringResource(
            id = if (isSeller) {
                R.string.sd_buyer_comment
            } else {
                R.string.sd_your_comment
            }
        ).uppercase()
        Text(
            text = title,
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

/**
 * Lays out thumbnails in a FlowRow that wraps to new lines, each 60dp wide, square by aspect
 * ratio, with 4dp vertical padding and 8dp horizontal gaps. An empty list still shows the section
 * title above an empty row.
 */
@Composable
private fun FilesAttached(
    modifier: Modifier = Modifier,
    attachments: List<Attachment>,
    onClickAttachment: (Int) -> Unit,
    imageLoader: ImageLoader?
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.sd_files_attached).uppercase(),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold()
        )
        Spacer(modifier = Modifier.height(8.dp))
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each lambda captures its own index, so tapping the third thumbnail reports 2, which
            // is that item's position in attachments.
            attachments.forEachIndexed { index, item ->
                AttachmentItem(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .width(60.dp)
                        .aspectRatio(1f),
                    photoUrl = item.thumbnailUri,
                    imageLoader = imageLoader,
                    onClickAttachment = {
                        onClickAttachment.invoke(index)
                    }
                )
            }
        }
    }
}

/**
 * Title and subtitle both switch on isSeller: sellers see the buyer-report texts, buyers see their
 * own report and the note that it is shared with the seller.
 */
@Composable
private fun Header(isSeller: Boolean) {
    Column {
        Text(
            text = stringResource(
                id = if (isSeller) {
                    R.string.sd_buyer_report
                } else {
                    R.string.sd_your_report
                }
            ),
            color = tokens.text.textBrandPrimary,
            style = h4.bold()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                id = if (isSeller) {
                    R.string.sd_buyer_report_info
                } else {
                    R.string.sd_report_shared_with_seller
                }
            ),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}

/**
 * Design-time preview of the buyer's view, using sample report data and a no-op attachment
 * callback.
 */
@PreviewLightDark
@Composable
private fun PreviewBuyerReport() {
    OlxTheme {
        UserReport(report = previewReport, isSeller = false, onClickAttachment = { _, _ -> })
    }
}

/**
 * Same sample data as the buyer preview, shown from the seller's side so the privacy notice
 * appears.
 */
@PreviewLightDark
@Composable
private fun PreviewSellerReport() {
    OlxTheme {
        UserReport(report = previewReport, isSeller = true, onClickAttachment = { _, _ -> })
    }
}

/**
 * Top alignment keeps the 16dp info icon level with the first line when the notice text wraps.
 */
@Composable
private fun PrivacyNotice(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.olx_ic_myolx_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.sd_files_attached_info),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}

/**
 * Receives the already-resolved reason text, so mapping Reason values to strings stays in
 * UserReport.
 */
@Composable
private fun ReportingReason(
    reportingReasonStr: String
) {
    Column {
        Text(
            text = stringResource(id = R.string.sd_reporting_reason).uppercase(),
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

/**
 * Public entry point; leaving imageLoader null makes each thumbnail create its own loader.
 */
@Composable
fun UserReport(
    modifier: Modifier = Modifier,
    report: Report,
    isSeller: Boolean,
    imageLoader: ImageLoader? = null,
    onClickAttachment: (List<Attachment>, Int) -> Unit
) {
    // Only UNKNOWN yields an empty string, and the section then shows its title with a blank body.
    // The when is exhaustive, so a new Reason value will not compile until it is mapped here.
    val reportingReasonStr = when (report.reason) {
        Reason.EMPTY_PACKAGE -> stringResource(id = R.string.sd_report_reason_empty)
        Reason.WRONG_ITEM -> stringResource(id = R.string.sd_report_reason_wrong)
        Reason.DAMAGED_ITEM -> stringResource(id = R.string.claims_issue_damaged_item)
        Reason.INCOMPLETE_ITEM -> stringResource(id = R.string.claims_issue_incomplete_item)
        Reason.OTHER -> stringResource(id = R.string.claims_issue_other)
        Reason.UNKNOWN -> ""
    }
    // Background is applied before padding, so the colour also fills the 16dp inset; spacedBy puts
    // 16dp between sections.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Header(isSeller = isSeller)
        ReportingReason(reportingReasonStr = reportingReasonStr)
        OlxDivider()
        BuyerComment(report = report, isSeller = isSeller)
        OlxDivider()
        // FilesAttached only knows positions, so this wrapper adds the list itself; tapping the
        // first thumbnail calls onClickAttachment(report.attachments, 0).
        FilesAttached(
            attachments = report.attachments,
            onClickAttachment = { index ->
                onClickAttachment.invoke(report.attachments, index)
            },
            imageLoader = imageLoader
        )
        // Only sellers see the notice about attached files; its 8dp top padding adds to the 16dp
        // section spacing, giving 24dp above it.
        if (isSeller) {
            PrivacyNotice(modifier = Modifier.padding(top = 8.dp))
        }
    }
}
