/*
 * Renders a buyer's report on a delivery as a Compose card with a header, the reporting reason,
 * the buyer's comment, a grid of attachment thumbnails and a privacy notice, stacked top to
 * bottom. BuyerReport is the public entry point: it turns the report's reason into a localized
 * string and gives each section only the data it needs. A tap on a thumbnail goes back out through
 * onClickAttachment with that attachment's position in report.attachments. An optional ImageLoader
 * is passed down to every thumbnail, and when none is given each thumbnail builds its own.
 */
package com.norravia.delivery.report.ui.details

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.report.domain.model.Attachment
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.domain.model.Report
import com.norravia.delivery.report.ui.components.placeholder
import com.norravia.design.components.VerticalGrid
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Every thumbnail carries this same test tag, so UI tests find and count them by tag and tell them
 * apart only by order.
 */
const val ATTACHMENT_ITEM = "attachment_Item"

@Composable
private fun AttachmentItem(
    photoUrl: String,
    index: Int,
    imageLoader: ImageLoader?,
    size: Int,
    onClickAttachment: (index: Int) -> Unit
) {
    // Remembered so placeholder() runs once per item rather than on every recomposition; the same
    // resource serves loading and error, so a failed load looks like a pending one.
    val placeholderResId = remember { placeholder() }
    // Not remembered, so the request is rebuilt on each recomposition of the item.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoUrl)
        .placeholder(placeholderResId)
        .error(placeholderResId)
        .build()
    // Keyed on both the callback and the index, so the same lambda is kept until either changes;
    // without the index key, an item whose position changed would still report its old index.
    val onClickAttachmentItem = remember(onClickAttachment, index) {
        { onClickAttachment(index) }
    }
    // The thumbnail is a square of size dp, and FillBounds stretches the image to that square
    // whatever its aspect ratio; with a null imageLoader a new loader is built right here.
    AsyncImage(
        modifier = Modifier
            .testTag(ATTACHMENT_ITEM)
            .size(size.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClickAttachmentItem),
        model = imageRequest,
        contentDescription = null,
        imageLoader = imageLoader ?: ImageLoader.Builder(LocalContext.current).build(),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
private fun BuyerComment(report: Report) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.sd_buyer_comment).uppercase(),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The comment is shown verbatim, so an empty comment leaves only the label.
        Text(text = report.buyerComment, color = tokens.text.textBrandPrimary, style = p3)
    }
}

@Composable
fun BuyerReport(
    modifier: Modifier = Modifier,
    report: Report,
    imageLoader: ImageLoader? = null,
    onClickAttachment: (index: Int) -> Unit
) {
    // Because the when is used as a value, Kotlin requires every Reason case to be handled, so a
    // new case will not compile until it is mapped here; UNKNOWN yields an empty string, which
    // leaves the label above a blank line.
    val reportingReasonStr = when (report.reason) {
        Reason.UNKNOWN -> ""
        Reason.EMPTY_PACKAGE -> stringResource(id = R.string.sd_report_reason_empty)
        Reason.WRONG_ITEM -> stringResource(id = R.string.sd_report_reason_wrong)
        Reason.DAMAGED_ITEM -> stringResource(id = R.string.claims_issue_damaged_item)
        Reason.INCOMPLETE_ITEM -> stringResource(id = R.string.claims_issue_incomplete_item)
        Reason.OTHER -> stringResource(id = R.string.claims_issue_other)
    }

    // The children's order below is their on-screen order, with 16 dp between sections.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
    ) {
        Header()
        ReportingReason(reportingReasonStr)
        BuyerComment(report)
        FilesAttached(
            attachments = report.attachments,
            onClickAttachment = onClickAttachment,
            imageLoader = imageLoader
        )
        // The extra 8 dp top padding adds to the 16 dp spacing, giving 24 dp above the notice.
        PrivacyNotice(modifier = Modifier.padding(top = 8.dp))
    }
}

@Composable
private fun FilesAttached(
    modifier: Modifier = Modifier,
    attachments: List<Attachment>,
    onClickAttachment: (index: Int) -> Unit,
    imageLoader: ImageLoader?
) {
    // Used both as the grid's item width and as each thumbnail's side, in dp.
    val itemSize = 68
    // Kept in state so that the write in onSizeChanged triggers a recomposition with the new
    // column count.
    val columnWidth = remember {
        mutableStateOf(0)
    }
    // onSizeChanged reports pixels, so the width is converted to dp before it is compared against
    // 60. Before the first layout the width is 0, and maxOf keeps at least one column so the grid
    // never gets zero columns. Example: a 360 dp wide column gives 360 / 60 = 6 columns.
    val density = LocalDensity.current
    val noOfColumns = maxOf((with(density) { columnWidth.value.toDp() }.value / 60).toInt(), 1)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged {
                // This runs only after layout, so the first frame uses one column and the grid is
                // laid out again once the real width is known.
                columnWidth.value = it.width
            }
    ) {
        Text(
            text = stringResource(id = R.string.sd_files_attached).uppercase(),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With no attachments the label is still shown but no grid is drawn.
        if (attachments.isNotEmpty()) {
            VerticalGrid(
                itemWidth = itemSize.dp,
                columns = noOfColumns,
                spaceBetweenItems = 8.dp
            ) {
                // The index handed on is the position in attachments, which is what
                // onClickAttachment receives; only the thumbnailUri is loaded here.
                attachments.forEachIndexed { index, attachment ->
                    AttachmentItem(
                        photoUrl = attachment.thumbnailUri,
                        index = index,
                        imageLoader = imageLoader,
                        size = itemSize,
                        onClickAttachment = onClickAttachment
                    )
                }
            }
        }
    }
}

@Composable
private fun Header() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.sd_buyer_report),
            color = tokens.text.textBrandPrimary,
            style = h4
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.sd_buyer_report_info),
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
    }
}

@Preview
@Composable
private fun PreviewBuyerReport() {
    OlxTheme {
        // The preview renders only the reason section with a sample string, not the whole card.
        ReportingReason("Some questionable reason ")
    }
}

@Composable
private fun PrivacyNotice(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so it has no content description.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_myolx_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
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
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.sd_reporting_reason).uppercase(),
            color = tokens.text.textGlobalSecondary,
            style = ln2.bold
        )
        Spacer(modifier = Modifier.height(8.dp))

        // No fallback text is shown when reportingReasonStr is empty.
        Text(text = reportingReasonStr, color = tokens.text.textBrandPrimary, style = p3)
    }
}
